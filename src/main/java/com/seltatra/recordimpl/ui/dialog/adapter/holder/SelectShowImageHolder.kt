/*
 * Binds one image cell from an ImageInfoBean and shows the remove control only when the item is in
 * edit mode. Local items load from their media resource's uri, remote ones from a signed URL built
 * from imagePath, and both go through Glide with rounded corners.
 */
package com.seltatra.recordimpl.ui.dialog.adapter.holder

import android.view.View
import androidx.viewbinding.ViewBinding

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.seltatra.record.basic.databinding.LayoutImageShowBinding
import com.seltatra.record.common.glide.GlideImageUrlUtil
import com.seltatra.record.scaffold.viewholder.ViewBindingHolder
import com.seltatra.recordimpl.bean.ImageInfoBean

class SelectShowImageHolder(viewBindings: LayoutImageShowBinding) :
    ViewBindingHolder<ViewBinding>(viewBindings) {

    fun bindData(
        holder: ViewBindingHolder<ViewBinding>,
        itemData: ImageInfoBean
    ) {
        // Uses the binding of the holder passed in rather than this one; the cast throws
        // ClassCastException if that holder was not built from LayoutImageShowBinding.
        val binding = holder.viewBinding as LayoutImageShowBinding
        binding.rlRemove.visibility = if (itemData.isEdit) View.VISIBLE else View.GONE
        val loadUrl = if (itemData.isFromLocal) {
            // A local item without a mediaResource gives a null model, which Glide treats as a
            // failed load.
            itemData.mediaResource?.uri
        } else {
            GlideImageUrlUtil.getSignedGlideUrl(itemData.imagePath)
        }
        Glide.with(holder.viewBinding.root.context)
            .load(loadUrl)
            .apply(RequestOptions.bitmapTransform(RoundedCorners(20)))
            .into(binding.ivImage)
    }
}
