/*
 * Shows each string item as an image that Glide loads into the photoView of the preview item
 * layout. Each string gives one item.
 */
package com.seltatra.recordimpl.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.seltatra.record.impl.databinding.RecordItemImagePreviewBinding
import com.seltatra.record.scaffold.adapter.CommonViewBindingAdapter
import com.seltatra.record.scaffold.viewholder.ViewBindingHolder

class PreviewImageAdapter :
    CommonViewBindingAdapter<String?, RecordItemImagePreviewBinding>() {

    override fun handleViewData(
        holder: ViewBindingHolder<RecordItemImagePreviewBinding>,
        itemData: String?
    ) {
        // Glide is bound to the item view's context, so loads follow that context's lifecycle.
        // Loading into the same holder's view replaces any earlier request on it. A null string is
        // passed to Glide unchanged.
        Glide.with(holder.itemView.context)
            .load(itemData)
            .into(holder.viewBinding.photoView)
    }

    override fun onCreateViewBindingHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewBindingHolder<RecordItemImagePreviewBinding> {
        // Inflate through the binding's generated static inflate(LayoutInflater, ViewGroup, boolean)
        val inflate = RecordItemImagePreviewBinding::class.java
            .getDeclaredMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
        // The static inflate is called reflectively with attachToRoot false. If the binding had no
        // such method, getDeclaredMethod would throw NoSuchMethodException.
        val binding = inflate.invoke(
            RecordItemImagePreviewBinding::class.java,
            LayoutInflater.from(parent.context),
            parent,
            false
        ) as RecordItemImagePreviewBinding
        return ViewBindingHolder<RecordItemImagePreviewBinding>(binding)
    }
}
