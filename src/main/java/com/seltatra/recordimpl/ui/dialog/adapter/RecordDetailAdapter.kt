/*
 * Shows the rows of a record detail dialog in two layouts: an amount row and a generic
 * title/content row. getDefItemViewType reads each RecordBean's itemViewType, and
 * onCreateViewBindingHolder inflates the matching binding and wraps it in RecordDetailAmountHolder
 * or RecordDetailDefaultHolder. handleViewData dispatches on the binding's class and passes the
 * shared recordDataBean to the holder. The row values come from that bean, so it should be set
 * before rows are bound.
 */
package com.seltatra.recordimpl.ui.dialog.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.seltatra.record.impl.databinding.RecordItemAmountBinding
import com.seltatra.record.impl.databinding.RecordItemDetailBinding
import com.seltatra.record.scaffold.adapter.CommonViewBindingAdapter
import com.seltatra.record.scaffold.viewholder.ViewBindingHolder
import com.seltatra.recordimpl.bean.RecordDetailInfoBean
import com.seltatra.recordimpl.ui.dialog.adapter.detail.RecordDetailAmountHolder
import com.seltatra.recordimpl.ui.dialog.adapter.detail.RecordDetailDefaultHolder
import com.seltatra.recordimpl.util.RecordBean
import com.seltatra.recordimpl.util.RecordInfo

class RecordDetailAdapter : CommonViewBindingAdapter<RecordBean, ViewBinding>() {

    /**
     * All rows share this value. When it is null, the holders fall back to defaults such as amount
     * 0 or empty text.
     */
    var recordDataBean: RecordDetailInfoBean? = null
    override fun onCreateViewBindingHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewBindingHolder<ViewBinding> {
        // Every view type other than ITEM_TYPE_AMOUNT gets the generic detail layout.
        val viewBindings = if (viewType == RecordInfo.ITEM_TYPE_AMOUNT) {
            RecordItemAmountBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        } else {
            RecordItemDetailBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        }
        // The same test is repeated here so that each cast matches the binding just inflated.
        return if (viewType == RecordInfo.ITEM_TYPE_AMOUNT) {
            RecordDetailAmountHolder(viewBindings as RecordItemAmountBinding)
        } else {
            RecordDetailDefaultHolder(viewBindings as RecordItemDetailBinding)
        }
    }

    override fun getDefItemViewType(position: Int): Int {
        // A null itemViewType is reported as 0.
        return getData()[position].itemViewType ?: 0
    }

    override fun handleViewData(
        holder: ViewBindingHolder<ViewBinding>,
        itemData: RecordBean
    ) {
        // Dispatch uses the binding's class, not the view type. The holder casts hold because
        // onCreateViewBindingHolder always pairs each binding with its own holder class. Any other
        // binding is ignored.
        holder.viewBinding.let {
            when (it) {
                is RecordItemDetailBinding -> {
                    (holder as RecordDetailDefaultHolder).bindData(holder, itemData, recordDataBean)
                }
                is RecordItemAmountBinding -> {
                    (holder as RecordDetailAmountHolder).bindData(holder, itemData, recordDataBean)
                }
                else -> {}
            }
        }
    }
}
