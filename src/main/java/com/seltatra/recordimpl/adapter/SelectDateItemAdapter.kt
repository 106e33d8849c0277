/*
 * Binds calendar day cells with the day number, the lunar text and a check box. Cells in the
 * UNREACH_DAY, PAST_MONTH_DAY or NEXT_MONTH_DAY states use grey text and hide their check box. The
 * R import here is the scaffold one, so the impl module's drawables are written out with their
 * full name.
 */
package com.seltatra.recordimpl.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.seltatra.record.common.utils.CalendarState
import com.seltatra.record.impl.databinding.RecordItemSelectDateBinding
import com.seltatra.record.scaffold.R
import com.seltatra.record.scaffold.adapter.CommonViewBindingAdapter
import com.seltatra.record.scaffold.viewholder.ViewBindingHolder
import com.seltatra.recordimpl.bean.RecordCalenderItem

class SelectDateItemAdapter : CommonViewBindingAdapter<RecordCalenderItem, RecordItemSelectDateBinding>() {
    override fun handleViewData(holder: ViewBindingHolder<RecordItemSelectDateBinding>, itemData: RecordCalenderItem) {
        // Only the day of the month is shown; for example, a date on the 31st shows "31".
        holder.viewBinding.tvDate.text = itemData.date.dayOfMonth.toString()
        holder.viewBinding.tvLunar.text = itemData.lunarCalendar
        // Any of these three states counts as faded, and every other state is drawn in the normal
        // dark colour.
        val faded = itemData.state == CalendarState.UNREACH_DAY || itemData.state == CalendarState.PAST_MONTH_DAY || itemData.state == CalendarState.NEXT_MONTH_DAY;
        // INVISIBLE rather than GONE keeps the box's space, so faded and normal cells lay out the
        // same way.
        holder.viewBinding.imgIsSelected.visibility = if (faded) View.INVISIBLE else View.VISIBLE
        holder.viewBinding.tvDate.setTextColor(ContextCompat.getColor(holder.viewBinding.root.context, if (faded) R.color.scaffold_color_999999 else R.color.scaffold_color_333333))
        holder.viewBinding.tvLunar.setTextColor(ContextCompat.getColor(holder.viewBinding.root.context, if (faded) R.color.scaffold_color_999999 else R.color.scaffold_color_333333))

        // The drawable depends only on isSelected, not on the state. A selected faded day still
        // gets the selected drawable, even though the box is invisible.
        holder.viewBinding.imgIsSelected.setBackgroundDrawable(
            ContextCompat.getDrawable(
                holder.viewBinding.root.context,
                if (!itemData.isSelected) com.seltatra.record.impl.R.drawable.record_check_box_narmal else com.seltatra.record.impl.R.drawable.record_check_box_selected
            )
        )
    }

    override fun onCreateViewBindingHolder(parent: ViewGroup, viewType: Int): ViewBindingHolder<RecordItemSelectDateBinding> {
        // Inflate through the binding's generated static inflate(LayoutInflater, ViewGroup, boolean)
        val inflate = RecordItemSelectDateBinding::class.java
            .getDeclaredMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
        val binding = inflate.invoke(RecordItemSelectDateBinding::class.java, LayoutInflater.from(parent.context), parent, false) as RecordItemSelectDateBinding
        return ViewBindingHolder<RecordItemSelectDateBinding>(binding)
    }
}
