/*
 * Shows a list of feedback images in which some items are an "add image" cell and the rest are
 * image thumbnails. getDefItemViewType maps each item's isAdd flag to view type 1 or 0, and
 * onCreateViewBindingHolder inflates the layout for that type. handleViewData then branches on the
 * binding's class: the add cell gets no data, while an image cell loads a local media URI or a
 * signed remote URL with rounded corners.
 */
package com.seltatra.mine.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.seltatra.mine.bean.FeedbackImageBean
import com.seltatra.record.basic.databinding.LayoutAddImageBinding
import com.seltatra.record.basic.databinding.LayoutImageShowBinding
import com.seltatra.record.common.glide.GlideImageUrlUtil
import com.seltatra.record.scaffold.adapter.CommonViewBindingAdapter
import com.seltatra.record.scaffold.viewholder.ViewBindingHolder

class FeedbackImageAdapter :
    CommonViewBindingAdapter<FeedbackImageBean, ViewBinding>() {
    override fun onCreateViewBindingHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewBindingHolder<ViewBinding> {
        // The type codes must match getDefItemViewType: 1 builds the add-image layout, and 0 or
        // any other value builds the image layout. Passing false for attachToRoot leaves attaching
        // the view to the RecyclerView.
        return when (viewType) {
            // 1 = "add image" cell, anything else shows an image
            1 -> {
                ViewBindingHolder(
                    LayoutAddImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }

            else -> {
                ViewBindingHolder(
                    LayoutImageShowBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
        }
    }

    /**
     * Reads the item at position from getData(), so position must lie within the data list; isAdd
     * true gives 1, false gives 0.
     */
    override fun getDefItemViewType(position: Int): Int = when {
        getData()[position].isAdd -> 1
        else -> 0
    }

    override fun handleViewData(holder: ViewBindingHolder<ViewBinding>, itemData: FeedbackImageBean) {
        // Dispatch goes by binding class rather than by viewType, so the layout inflated in
        // onCreateViewBindingHolder decides which branch runs.
        when (val binding = holder.viewBinding) {
            is LayoutAddImageBinding -> {
                // The add cell is static, so nothing from itemData is bound.
                return
            }

            is LayoutImageShowBinding -> {
                // Set on every bind, so a reused holder always shows the remove control.
                binding.rlRemove.visibility = View.VISIBLE
                Glide.with(holder.viewBinding.root.context).load(
                    when {
                        // Local items load the media resource's uri, which is null when
                        // mediaResource is null. Remote items load a signed URL built from
                        // imagePath.
                        itemData.isFromLocal -> itemData.mediaResource?.uri

                        else -> GlideImageUrlUtil.getSignedGlideUrl(itemData.imagePath)
                    }
                )
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(20)))
                    .into(binding.ivImage)
            }

            else -> return
        }
    }


}
