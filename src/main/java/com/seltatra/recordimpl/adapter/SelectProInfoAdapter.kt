/*
 * Lists projects as radio rows for choosing one. Both the radio icon and the name colour follow
 * the entry's own isSelected flag: colorPrimary from the basic module for the chosen entry and
 * scaffold dark grey for the rest.
 */
package com.seltatra.recordimpl.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.seltatra.record.impl.R
import com.seltatra.record.impl.databinding.ItemAccountRecordTypeBinding
import com.seltatra.record.scaffold.adapter.CommonViewBindingAdapter
import com.seltatra.record.scaffold.viewholder.ViewBindingHolder
import com.seltatra.recordimpl.bean.ProInfoListBean

class SelectProInfoAdapter : CommonViewBindingAdapter<ProInfoListBean, ItemAccountRecordTypeBinding>() {
    override fun handleViewData(holder: ViewBindingHolder<ItemAccountRecordTypeBinding>, itemData: ProInfoListBean) {

        // The icon is set as a background and chosen again on every bind, so rebinding after
        // isSelected changes updates the mark.
        holder.viewBinding.img.background = ContextCompat.getDrawable(holder.viewBinding.root.context,
            if (itemData.isSelected) R.drawable.record_icon_radio_btn_selected else R.drawable.record_icon_radio_btn_normal)
        // Selection is read from ProInfoListBean itself, not from proInfoBean as ProListAdapter
        // does. The two adapters can therefore show different selections for the same data.
        holder.viewBinding.tvContent.setTextColor(ContextCompat.getColor(holder.viewBinding.root.context, if (itemData.isSelected) com.seltatra.record.basic.R.color.colorPrimary else com.seltatra.record.scaffold.R.color.scaffold_color_333333))
        // A null proInfoBean leaves the name empty, while the icon and colour still follow the
        // outer flag.
        holder.viewBinding.tvContent.text = itemData.proInfoBean?.proName
    }

    override fun onCreateViewBindingHolder(parent: ViewGroup, viewType: Int): ViewBindingHolder<ItemAccountRecordTypeBinding> {
        // Inflate through the binding's generated static inflate(LayoutInflater, ViewGroup, boolean)
        val inflate = ItemAccountRecordTypeBinding::class.java
            .getDeclaredMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
        val binding = inflate.invoke(ItemAccountRecordTypeBinding::class.java, LayoutInflater.from(parent.context), parent, false) as ItemAccountRecordTypeBinding
        return ViewBindingHolder<ItemAccountRecordTypeBinding>(binding)
    }
}
