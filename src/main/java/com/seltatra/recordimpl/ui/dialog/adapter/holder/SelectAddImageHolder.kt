/*
 * Holds the view binding for the add-image cell; bindData reads the passed holder's binding as
 * LayoutAddImageBinding and applies no field of the item to it.
 */
package com.seltatra.recordimpl.ui.dialog.adapter.holder

import androidx.viewbinding.ViewBinding

import com.seltatra.record.basic.databinding.LayoutAddImageBinding
import com.seltatra.record.scaffold.viewholder.ViewBindingHolder
import com.seltatra.recordimpl.bean.ImageInfoBean

class SelectAddImageHolder(viewBindings: LayoutAddImageBinding) :
    ViewBindingHolder<ViewBinding>(viewBindings) {

    fun bindData(holder: ViewBindingHolder<ViewBinding>, itemData: ImageInfoBean) {
        val binding = holder.viewBinding as LayoutAddImageBinding
    }

}
