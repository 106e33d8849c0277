/*
 * Fills a generic title/content row in the record detail dialog. RecordInfo supplies the title for
 * the row's itemType, and getRecordText supplies the content. getRecordText picks one field of the
 * shared RecordDetailInfoBean for each item type and formats it, usually falling back to an empty
 * string or a fixed placeholder when the bean or field is null.
 */
package com.seltatra.recordimpl.ui.dialog.adapter.detail

import androidx.viewbinding.ViewBinding
import com.seltatra.record.common.utils.ByteDateUtil
import com.seltatra.record.impl.databinding.RecordItemDetailBinding
import com.seltatra.record.scaffold.viewholder.ViewBindingHolder
import com.seltatra.recordimpl.bean.RecordDetailInfoBean
import com.seltatra.recordimpl.bean.ResetTypeBean
import com.seltatra.recordimpl.util.RecordBean
import com.seltatra.recordimpl.util.RecordInfo

class RecordDetailDefaultHolder(viewBindings: RecordItemDetailBinding) : ViewBindingHolder<ViewBinding>(viewBindings) {

    fun bindData(holder: ViewBindingHolder<ViewBinding>, itemData: RecordBean, bean: RecordDetailInfoBean?) {
        val viewBinding = holder.viewBinding as RecordItemDetailBinding
        // Only itemType is read from the per-row item; the displayed values come from the shared
        // bean.
        viewBinding.tvTitle.text = RecordInfo.instance.getRecordItemTitle(itemData.itemType)
        viewBinding.tvContent.text = getRecordText(itemData.itemType, bean)
    }

    /**
     * Returns one display string for the given item type. Unknown types yield an empty string.
     */
    private fun getRecordText(itemType: Int, itemData: RecordDetailInfoBean?): String {
        return when (itemType) {
            RecordInfo.ITEM_DATE -> {
                ByteDateUtil.getYyyyMmDd(itemData?.date)
            }
            RecordInfo.ITEM_PRO -> {
                //项目
                itemData?.proInfo?.proName ?: ""
            }
            RecordInfo.ITEM_ROLE -> {
                //身份
                "身份："
            }
            RecordInfo.ITEM_BUDGET -> {
                //重置内容分类
                ResetTypeBean.getBorrowTypeList().findLast { it.typeCode == itemData?.dataInfo?.budgetType }?.typeName ?: "无"
            }
            RecordInfo.ITEM_WORK_TIME -> {
                //出勤
                itemData?.dataInfo?.workDays?.let { "${it}个工" } ?: ""
            }
            RecordInfo.ITEM_OVER_TIME -> {
                //加班
                itemData?.dataInfo?.overtimeHours?.let { "${it}小时" } ?: ""
            }
            RecordInfo.ITEM_UNIT_PRICE -> {
                //单价
                "${itemData?.dataInfo?.unitPrice ?: ""}"
            }
            RecordInfo.ITEM_QUANTITY -> {
                //数量
                "${itemData?.dataInfo?.quantities ?: ""}${itemData?.dataInfo?.units ?: ""}"
            }
            RecordInfo.ITEM_REMARK_TEXT -> {
                //原因
                itemData?.commentInfo?.text ?: ""
            }
            else -> {
                ""
            }
        }
    }
}
