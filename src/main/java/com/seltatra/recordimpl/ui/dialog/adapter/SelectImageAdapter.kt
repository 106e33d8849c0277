/*
 * Lists images alongside an "add" tile. Items whose isAdd is true get view type 1, the add-image
 * layout and SelectAddImageHolder. All other items get type 0, the image-show layout and
 * SelectShowImageHolder. handleViewData picks the holder by binding class and passes it the
 * ImageInfoBean.
 */
package com.seltatra.recordimpl.ui.dialog.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.seltatra.record.basic.databinding.LayoutAddImageBinding
import com.seltatra.record.basic.databinding.LayoutImageShowBinding
import com.seltatra.record.scaffold.adapter.CommonViewBindingAdapter
import com.seltatra.record.scaffold.viewholder.ViewBindingHolder
import com.seltatra.recordimpl.bean.ImageInfoBean
import com.seltatra.recordimpl.ui.dialog.adapter.holder.SelectAddImageHolder
import com.seltatra.recordimpl.ui.dialog.adapter.holder.SelectShowImageHolder

class SelectImageAdapter : CommonViewBindingAdapter<ImageInfoBean, ViewBinding>() {

    override fun onCreateViewBindingHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewBindingHolder<ViewBinding> {
        // View type 1 is the add tile produced by getDefItemViewType; every other value inflates
        // the image-show layout.
        val viewBinding = if (viewType == 1) {
            LayoutAddImageBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        } else {
            LayoutImageShowBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        }
        // The holder is chosen by the same test, so each cast matches the binding inflated above.
        return if (viewType == 1) {
            SelectAddImageHolder(viewBinding as LayoutAddImageBinding)
        } else {
            SelectShowImageHolder(viewBinding as LayoutImageShowBinding)
        }
    }

    override fun getDefItemViewType(position: Int): Int {
        // The isAdd flag alone decides the row kind. For example, a list of two photos plus one
        // add entry yields types 0, 0 and 1.
        return if (getData()[position].isAdd) 1 else 0
    }

    override fun handleViewData(holder: ViewBindingHolder<ViewBinding>, itemData: ImageInfoBean) {
        holder.viewBinding.let {
            // Every binding other than the add layout is treated as an image-show row. This holds
            // because onCreateViewBindingHolder creates only these two kinds.
            when (it) {
                is LayoutAddImageBinding -> {
                    (holder as SelectAddImageHolder).bindData(holder, itemData)
                }
                else -> {
                    (holder as SelectShowImageHolder).bindData(holder, itemData)
                }
            }
        }
    }
}
