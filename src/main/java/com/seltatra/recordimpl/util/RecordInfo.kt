/*
 * Decides which rows a record detail shows and which label each row gets. getRecordInfoList builds
 * the ordered row list for a record type as RecordBean pairs of style and item id.
 * getRecordItemTitle maps an item id back to its label. Both read the same ITEM_ constants, so
 * adding a row type means changing both methods.
 */
package com.seltatra.recordimpl.util

import com.seltatra.recordimpl.constance.RecordConstance

//功能描述 流水显示信息
class RecordInfo {
    companion object {
        @Volatile
        private var INSTANCE: RecordInfo? = null
        val instance: RecordInfo
            get() = INSTANCE ?: synchronized(this) {
                INSTANCE ?: RecordInfo().also { INSTANCE = it }
            }

        //每个item的样式
        const val ITEM_TYPE_DEFAULT = 1
        /**
         * Only the amount row uses this style; every other row gets ITEM_TYPE_DEFAULT.
         */
        const val ITEM_TYPE_AMOUNT = 2

        //流水项对应的标题
        const val ITEM_AMOUNT = 1 //金额
        const val ITEM_DATE = 2 //日期
        const val ITEM_PRO = 3 //项目
        const val ITEM_ROLE = 4 //身份
        const val ITEM_BUDGET = 5 //借支类别
        const val ITEM_WORK_TIME = 6 //上班工时
        const val ITEM_OVER_TIME = 7 //加班工时
        const val ITEM_UNIT_PRICE = 8 //单价
        const val ITEM_QUANTITY = 9 //工程量
        const val ITEM_REMARK_TEXT = 10 //备注
        /**
         * getRecordInfoList never adds ITEM_ROLE. ITEM_REMARK_IMG has no title, so
         * getRecordItemTitle returns an empty string for it.
         */
        const val ITEM_REMARK_IMG = 11 //备注图片
    }

    /**
     * 获取流水显示的项目
     */
    fun getRecordInfoList(recordType: Int = RecordConstance.RecordType.HOUR_WORKER_INT): MutableList<RecordBean> {
        val recordBeanList: MutableList<RecordBean> = mutableListOf()
        // Amount, date and project always lead, and the two remark rows always close the list, so
        // an unknown type yields 5 rows. The quantity contract type and the hour or day types add
        // two rows each, giving 7; borrowing adds one, giving 6.
        recordBeanList.add(RecordBean(ITEM_TYPE_AMOUNT, ITEM_AMOUNT))
        recordBeanList.add(RecordBean(ITEM_TYPE_DEFAULT, ITEM_DATE))
        recordBeanList.add(RecordBean(ITEM_TYPE_DEFAULT, ITEM_PRO))
        if (recordType == RecordConstance.RecordType.CONSTRACTOR_INT_QUANTITY) {
            recordBeanList.add(RecordBean(ITEM_TYPE_DEFAULT, ITEM_QUANTITY))
            recordBeanList.add(RecordBean(ITEM_TYPE_DEFAULT, ITEM_UNIT_PRICE))
        } else if (recordType == RecordConstance.RecordType.BORROWING_INT) {
            recordBeanList.add(RecordBean(ITEM_TYPE_DEFAULT, ITEM_BUDGET))
        } else if (recordType == RecordConstance.RecordType.HOUR_WORKER_INT || recordType == RecordConstance.RecordType.CONSTRACTOR_INT_DAY) {
            recordBeanList.add(RecordBean(ITEM_TYPE_DEFAULT, ITEM_WORK_TIME))
            recordBeanList.add(RecordBean(ITEM_TYPE_DEFAULT, ITEM_OVER_TIME))
        }
        recordBeanList.add(RecordBean(ITEM_TYPE_DEFAULT, ITEM_REMARK_TEXT))
        recordBeanList.add(RecordBean(ITEM_TYPE_DEFAULT, ITEM_REMARK_IMG))
        return recordBeanList
    }

    /**
     * 根据流水显示项的ID获取对应的标题
     */
    fun getRecordItemTitle(itemType: Int): String {
        return when (itemType) {
            ITEM_AMOUNT -> "金额："
            ITEM_DATE -> "日期："
            ITEM_PRO -> "项目："
            ITEM_ROLE -> "身份："
            ITEM_BUDGET -> "借支类别："
            ITEM_WORK_TIME -> "上班时间："
            ITEM_OVER_TIME -> "加班时间："
            ITEM_UNIT_PRICE -> "单价："
            ITEM_QUANTITY -> "工程量："
            ITEM_REMARK_TEXT -> "备注："
            else -> ""
        }
    }
}
