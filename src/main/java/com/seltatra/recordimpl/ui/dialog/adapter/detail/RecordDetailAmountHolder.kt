/*
 * Fills the amount row of the record detail dialog from the shared RecordDetailInfoBean: the title
 * is the record-type name with a fixed suffix, and the content is the amount.
 */
package com.seltatra.recordimpl.ui.dialog.adapter.detail

import androidx.viewbinding.ViewBinding
import com.seltatra.record.impl.databinding.RecordItemAmountBinding
import com.seltatra.record.scaffold.viewholder.ViewBindingHolder
import com.seltatra.recordimpl.bean.RecordDetailInfoBean
import com.seltatra.recordimpl.constance.RecordConstance
import com.seltatra.recordimpl.util.RecordBean
import com.seltatra.recordimpl.util.RecordUtil

class RecordDetailAmountHolder(viewBindings: RecordItemAmountBinding) : ViewBindingHolder<ViewBinding>(viewBindings) {
    fun bindData(
        holder: ViewBindingHolder<ViewBinding>,
        itemData: RecordBean,
        bean: RecordDetailInfoBean?
    ) {
        // The cast holds because RecordDetailAdapter builds this holder only around an amount
        // binding.
        val viewBinding = holder.viewBinding as RecordItemAmountBinding
        // When the bean or its recordType is missing, the HOUR_WORKER_INT name is used as the
        // title prefix.
        viewBinding.tvTitle.text =
            "${RecordUtil.getRecordStr(bean?.recordType ?: RecordConstance.RecordType.HOUR_WORKER_INT, holder.viewBinding.root.context)}工钱"
        // A missing bean, dataInfo or amounts shows 0, whereas the daily list shows "-" in the
        // same case.
        viewBinding.tvContent.text =
            (bean?.dataInfo?.amounts ?: 0).toString()
    }
}
