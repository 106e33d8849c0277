/*
 * Describes a selectable option: a numeric code, a display name, optional extra text and a
 * selection flag. Gson maps it from snake_case JSON keys, and it can pass through Java
 * serialization. The companion object builds four fixed option lists: rest reasons, measurement
 * units, borrowing purposes and record types. Each builder call creates new instances in a fresh
 * mutable list, so a screen can flip isSelected on its own copy without changing what another
 * caller gets.
 */
package com.seltatra.recordimpl.bean

import com.google.gson.annotations.SerializedName

import com.seltatra.recordimpl.constance.RecordConstance

import java.io.Serializable

/**
 * The companion's two-argument calls rely on these defaults, leaving typeExtraInfo empty and
 * isSelected false. Because this is a data class, isSelected takes part in equals and hashCode, so
 * a toggled item no longer equals a fresh copy.
 */
data class ResetTypeBean(
    @SerializedName("type_code")
    var typeCode: Int? = 0,
    @SerializedName("type_name")
    var typeName: String? = "",
    @SerializedName("type_extra_info")
    var typeExtraInfo: String? = "",
    @SerializedName("is_selected")
    var isSelected: Boolean = false,
) : Serializable {
    /**
     * Only TYPE_CODE_OTHER is public, so outside code can test for the catch-all reason but cannot
     * name the other rest codes.
     */
    companion object {
        /**正常休息*/
        private const val TYPE_CODE_NORMAL_REST = 1

        /**天气原因 */
        private const val TYPE_CODE_WEATHER_CHANGE = 2

        /**材料不全 */
        private const val TYPE_CODE_LACK_MATERIAL = 3

        /**生病 */
        private const val TYPE_CODE_SICK = 4

        /**放假 */
        private const val TYPE_CODE_HOLIDAY = 5

        /**调休 */
        private const val TYPE_CODE_ADJUST_VACATION = 6

        /**个人请假 */
        private const val TYPE_CODE_DAY_OFF = 7

        /**其他 */
        const val TYPE_CODE_OTHER = 8

        /**
         * Returns the eight rest reasons in code order 1 to 8, ending with the catch-all
         * TYPE_CODE_OTHER.
         */
        fun getResetTypeList(): MutableList<ResetTypeBean> {
            val list = mutableListOf<ResetTypeBean>()
            list.add(ResetTypeBean(TYPE_CODE_NORMAL_REST, "正常休息"))
            list.add(ResetTypeBean(TYPE_CODE_WEATHER_CHANGE, "天气原因"))
            list.add(ResetTypeBean(TYPE_CODE_LACK_MATERIAL, "材料不全"))
            list.add(ResetTypeBean(TYPE_CODE_SICK, "生病"))
            list.add(ResetTypeBean(TYPE_CODE_HOLIDAY, "放假"))
            list.add(ResetTypeBean(TYPE_CODE_ADJUST_VACATION, "调休"))
            list.add(ResetTypeBean(TYPE_CODE_DAY_OFF, "个人请假"))
            list.add(ResetTypeBean(TYPE_CODE_OTHER, "其他"))
            return list
        }

        /**
         * Unit codes are plain literals with no named constants, and each code equals its
         * one-based position, from 1 to 17.
         */
        fun getUnitTypeList(): MutableList<ResetTypeBean> {
            val list = mutableListOf<ResetTypeBean>()
            list.add(ResetTypeBean(1, "平方米"))
            list.add(ResetTypeBean(2, "立方米"))
            list.add(ResetTypeBean(3, "吨"))
            list.add(ResetTypeBean(4, "米"))
            list.add(ResetTypeBean(5, "寸"))
            list.add(ResetTypeBean(6, "个"))
            list.add(ResetTypeBean(7, "次"))
            list.add(ResetTypeBean(8, "天"))
            list.add(ResetTypeBean(9, "块"))
            list.add(ResetTypeBean(10, "组"))
            list.add(ResetTypeBean(11, "天"))
            list.add(ResetTypeBean(12, "台"))
            list.add(ResetTypeBean(13, "捆"))
            list.add(ResetTypeBean(14, "宗"))
            list.add(ResetTypeBean(15, "项"))
            list.add(ResetTypeBean(16, "株"))
            list.add(ResetTypeBean(17, "户"))
            return list
        }

        /**
         * Borrowing purposes use literal codes 1 to 12 that match their one-based position, and
         * code 12 is the catch-all entry.
         */
        fun getBorrowTypeList(): MutableList<ResetTypeBean> {
            val list = mutableListOf<ResetTypeBean>()
            list.add(ResetTypeBean(1, "工资"))
            list.add(ResetTypeBean(2, "生活费"))
            list.add(ResetTypeBean(3, "住宿费"))
            list.add(ResetTypeBean(4, "住宿补贴"))
            list.add(ResetTypeBean(5, "伙食费"))
            list.add(ResetTypeBean(6, "伙食补贴"))
            list.add(ResetTypeBean(7, "奖励"))
            list.add(ResetTypeBean(8, "买材料"))
            list.add(ResetTypeBean(9, "车费"))
            list.add(ResetTypeBean(10, "工程款"))
            list.add(ResetTypeBean(11, "零花钱"))
            list.add(ResetTypeBean(12, "其他"))
            return list
        }

        /**
         * These five codes come from RecordConstance.RecordType rather than literals, so the
         * entries follow whatever values that class defines.
         */
        fun getRecordTypeList(): MutableList<ResetTypeBean> {
            val list = mutableListOf<ResetTypeBean>()
            list.add(ResetTypeBean(RecordConstance.RecordType.HOUR_WORKER_INT, "点工"))
            list.add(ResetTypeBean(RecordConstance.RecordType.CONSTRACTOR_INT_DAY, "包工"))
            list.add(ResetTypeBean(RecordConstance.RecordType.CONSTRACTOR_INT_QUANTITY, "工量"))
            list.add(ResetTypeBean(RecordConstance.RecordType.BORROWING_INT, "借支"))
            list.add(ResetTypeBean(RecordConstance.RecordType.SALARY_BALANCE_INT, "结算"))
            return list
        }
    }
}
