/*
 * Shows ResetTypeBean entries as chip-style text items whose look depends on selection. It uses
 * the same base adapter and reflective inflation as the other row adapters in this package.
 * handleViewData sets both text colour and background in each branch, so a recycled view always
 * reflects the bound item's current isSelected value.
 */
package com.seltatra.recordimpl.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.seltatra.record.impl.R
import com.seltatra.record.impl.databinding.ItemAccountSelectTimeLengthListBinding
import com.seltatra.record.scaffold.adapter.CommonViewBindingAdapter
import com.seltatra.record.scaffold.viewholder.ViewBindingHolder
import com.seltatra.recordimpl.bean.ResetTypeBean
import java.lang.reflect.Method

class SelectResetTypeDialogAdapter : CommonViewBindingAdapter<ResetTypeBean, ItemAccountSelectTimeLengthListBinding>() {
    override fun handleViewData(holder: ViewBindingHolder<ItemAccountSelectTimeLengthListBinding>, itemData: ResetTypeBean) {
        if (itemData.isSelected) {
            holder.viewBinding.tvContent.setTextColor(ContextCompat.getColor(holder.viewBinding.root.context, R.color.white))
            holder.viewBinding.tvContent.background = ContextCompat.getDrawable(holder.viewBinding.root.context, R.drawable.bg_account_select_time_length_text_true)
        } else {
            holder.viewBinding.tvContent.setTextColor(ContextCompat.getColor(holder.viewBinding.root.context, com.seltatra.record.scaffold.R.color.scaffold_color_333333))
            holder.viewBinding.tvContent.background = ContextCompat.getDrawable(holder.viewBinding.root.context, R.drawable.bg_account_select_time_length_text_false)
        }
        // Unlike SelectRecordTypeAdapter, the label is the bean's typeName as given, with no
        // mapping from typeCode.
        holder.viewBinding.tvContent.text = itemData.typeName
    }

    override fun onCreateViewBindingHolder(parent: ViewGroup, viewType: Int): ViewBindingHolder<ItemAccountSelectTimeLengthListBinding> {
        // inflate through the generated binding's static inflate(LayoutInflater, ViewGroup, boolean)
        val method: Method = ItemAccountSelectTimeLengthListBinding::class.java
            .getDeclaredMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
        // Method.invoke returns an untyped value, hence the cast to the binding class. Passing
        // false keeps inflate from adding the view to parent, because the RecyclerView attaches
        // the holder's root itself.
        val binding = method.invoke(ItemAccountSelectTimeLengthListBinding::class.java, LayoutInflater.from(parent.context), parent, false) as ItemAccountSelectTimeLengthListBinding
        return ViewBindingHolder(binding)
    }

}
