/*
 * Renders work-hour options as text cells whose colour and background show whether they are
 * selected. Every bind sets the colour, background and text in both branches, so recycled cells
 * keep nothing from their previous item.
 */
package com.seltatra.recordimpl.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.seltatra.record.impl.R
import com.seltatra.record.impl.databinding.ItemAccountSelectTimeLengthListBinding
import com.seltatra.record.scaffold.adapter.CommonViewBindingAdapter
import com.seltatra.record.scaffold.viewholder.ViewBindingHolder
import com.seltatra.recordimpl.bean.WorkHourBean

class SelectAmPmDialogAdapter : CommonViewBindingAdapter<WorkHourBean, ItemAccountSelectTimeLengthListBinding>() {
    override fun handleViewData(holder: ViewBindingHolder<ItemAccountSelectTimeLengthListBinding>, itemData: WorkHourBean) {

        // isSelected is compared with true, so a null value is drawn as unselected: scaffold dark
        // grey text on the false background.
        if (itemData.isSelected == true) {
            holder.viewBinding.tvContent.setTextColor(ContextCompat.getColor(holder.viewBinding.root.context, R.color.white))
            holder.viewBinding.tvContent.background = ContextCompat.getDrawable(holder.viewBinding.root.context,R.drawable.bg_account_select_time_length_text_true)
        } else {
            holder.viewBinding.tvContent.setTextColor(ContextCompat.getColor(holder.viewBinding.root.context, com.seltatra.record.scaffold.R.color.scaffold_color_333333))
            holder.viewBinding.tvContent.background = ContextCompat.getDrawable(holder.viewBinding.root.context,R.drawable.bg_account_select_time_length_text_false)
        }

        // The half and rest types show their unit label instead of an hour count. A null unit
        // shows an empty string.
        if (itemData.workTime == WorkHourBean.WORK_TIME_TYPE_HALF || itemData.workTime == WorkHourBean.WORK_TIME_TYPE_REST){
            holder.viewBinding.tvContent.text = itemData.unit ?: ""
        }else{
            // Any other workTime gets the 小时 suffix; for example, 8 is shown as "8小时".
            holder.viewBinding.tvContent.text = "${itemData.workTime}小时"
        }


    }

    override fun onCreateViewBindingHolder(parent: ViewGroup, viewType: Int): ViewBindingHolder<ItemAccountSelectTimeLengthListBinding> {
        // Inflate through the binding's generated static inflate(LayoutInflater, ViewGroup, boolean)
        val inflate = ItemAccountSelectTimeLengthListBinding::class.java
            .getDeclaredMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
        val binding = inflate.invoke(ItemAccountSelectTimeLengthListBinding::class.java, LayoutInflater.from(parent.context), parent, false) as ItemAccountSelectTimeLengthListBinding
        return ViewBindingHolder<ItemAccountSelectTimeLengthListBinding>(binding)
    }
}
