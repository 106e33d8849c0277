/*
 * Renders a list of ResetTypeBean entries as selectable rows, each with a radio icon and a label,
 * on top of the shared CommonViewBindingAdapter base. onCreateViewBindingHolder inflates one row
 * binding per holder. handleViewData then rewrites the icon, text colour and label from the bean
 * on every bind, so a recycled row never keeps the previous item's selection look.
 */
package com.seltatra.recordimpl.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.seltatra.record.impl.R
import com.seltatra.record.impl.databinding.ItemAccountRecordTypeBinding
import com.seltatra.record.scaffold.adapter.CommonViewBindingAdapter
import com.seltatra.record.scaffold.viewholder.ViewBindingHolder
import com.seltatra.recordimpl.bean.ResetTypeBean
import java.lang.reflect.Method

class SelectRecordTypeAdapter : CommonViewBindingAdapter<ResetTypeBean, ItemAccountRecordTypeBinding>() {
    override fun handleViewData(holder: ViewBindingHolder<ItemAccountRecordTypeBinding>, itemData: ResetTypeBean) {
        // Both branches set a drawable explicitly, so the selection state is overwritten on every
        // rebind.
        holder.viewBinding.img.background = ContextCompat.getDrawable(
            holder.viewBinding.root.context,
            if (itemData.isSelected) R.drawable.record_icon_radio_btn_selected else R.drawable.record_icon_radio_btn_normal
        )
        holder.viewBinding.tvContent.setTextColor(
            ContextCompat.getColor(
                holder.viewBinding.root.context,
                if (itemData.isSelected) com.seltatra.record.basic.R.color.colorPrimary else com.seltatra.record.scaffold.R.color.scaffold_color_333333
            )
        )
        // The label comes from typeCode, not typeName: codes 1 to 4 pick fixed strings, and any
        // other value, such as 0 or 5, falls through to the settlement string.
        holder.viewBinding.tvContent.text = when (itemData.typeCode) {
            1 -> holder.viewBinding.root.context.getString(R.string.str_hour)
            2 -> holder.viewBinding.root.context.getString(R.string.str_contract)
            3 -> holder.viewBinding.root.context.getString(R.string.str_attendance)
            4 -> holder.viewBinding.root.context.getString(R.string.str_borrow)
            else -> holder.viewBinding.root.context.getString(R.string.str_settlement)
        }
    }

    override fun onCreateViewBindingHolder(parent: ViewGroup, viewType: Int): ViewBindingHolder<ItemAccountRecordTypeBinding> {
        // inflate through the generated binding's static inflate(LayoutInflater, ViewGroup, boolean)
        val method: Method = ItemAccountRecordTypeBinding::class.java
            .getDeclaredMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
        // Boolean::class.java is the primitive boolean type, which lets getDeclaredMethod match
        // the static signature. invoke ignores its receiver for a static method, and false leaves
        // attaching the row to the RecyclerView.
        val binding = method.invoke(ItemAccountRecordTypeBinding::class.java, LayoutInflater.from(parent.context), parent, false) as ItemAccountRecordTypeBinding
        return ViewBindingHolder(binding)
    }

}
