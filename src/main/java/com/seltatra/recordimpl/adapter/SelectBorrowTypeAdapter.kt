/*
 * Draws each ResetTypeBean as a radio-style row: an icon that switches between the selected and
 * normal drawables, next to the type name.
 */
package com.seltatra.recordimpl.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.seltatra.record.impl.R
import com.seltatra.record.impl.databinding.ItemAccountBorrowTypeListBinding
import com.seltatra.record.scaffold.adapter.CommonViewBindingAdapter
import com.seltatra.record.scaffold.viewholder.ViewBindingHolder
import com.seltatra.recordimpl.bean.ResetTypeBean

class SelectBorrowTypeAdapter : CommonViewBindingAdapter<ResetTypeBean, ItemAccountBorrowTypeListBinding>() {
    override fun handleViewData(holder: ViewBindingHolder<ItemAccountBorrowTypeListBinding>, itemData: ResetTypeBean) {

        // The radio mark is set as the view background, not as an image source. It is chosen again
        // on every bind, so flipping isSelected and rebinding the item is enough to move the mark.
        holder.viewBinding.img.background = ContextCompat.getDrawable(holder.viewBinding.root.context,
            if (itemData.isSelected) R.drawable.record_icon_radio_btn_selected else R.drawable.record_icon_radio_btn_normal)
        holder.viewBinding.tvContent.text = itemData.typeName
    }

    override fun onCreateViewBindingHolder(parent: ViewGroup, viewType: Int): ViewBindingHolder<ItemAccountBorrowTypeListBinding> {
        // Inflate through the binding's generated static inflate(LayoutInflater, ViewGroup, boolean)
        val inflate = ItemAccountBorrowTypeListBinding::class.java
            .getDeclaredMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
        // With attachToRoot false, the parent only supplies layout params. The cast assumes the
        // static inflate returns this binding type.
        val binding = inflate.invoke(ItemAccountBorrowTypeListBinding::class.java, LayoutInflater.from(parent.context), parent, false) as ItemAccountBorrowTypeListBinding
        return ViewBindingHolder<ItemAccountBorrowTypeListBinding>(binding)
    }
}
