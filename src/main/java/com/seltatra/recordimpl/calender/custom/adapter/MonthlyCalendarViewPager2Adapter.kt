/*
 * Supplies the pages of a month pager. Each item is a DateTime, and binding hands it to the
 * monthly calendar view inside the page through setCalendarData.
 */
package com.seltatra.recordimpl.calender.custom.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.seltatra.record.impl.databinding.BookItemMonthlyCalendarViewpager2Binding
import com.seltatra.record.scaffold.adapter.CommonViewBindingAdapter
import com.seltatra.record.scaffold.viewholder.ViewBindingHolder
import org.joda.time.DateTime

//ViewPager2适配器
class MonthlyCalendarViewPager2Adapter :
    CommonViewBindingAdapter<DateTime, BookItemMonthlyCalendarViewpager2Binding>() {
    /**
     * The DateTime is passed again on every bind, since a reused page holder may have shown
     * another month.
     */
    override fun handleViewData(
        holder: ViewBindingHolder<BookItemMonthlyCalendarViewpager2Binding>,
        itemData: DateTime
    ) {
        //设置数据
        holder.viewBinding.viewMonthlyCalendar.setCalendarData(itemData)
    }

    /**
     * Inflates the page layout by the same reflective call to the binding's static inflate, with
     * attachToParent false.
     */
    override fun onCreateViewBindingHolder(
        parent: ViewGroup,
        viewType: Int
    ) =
        ViewBindingHolder(
            BookItemMonthlyCalendarViewpager2Binding::class.java.getDeclaredMethod(
                "inflate",
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Boolean::class.java
            ).invoke(
                BookItemMonthlyCalendarViewpager2Binding::class.java,
                LayoutInflater.from(parent.context),
                parent,
                false
            ) as BookItemMonthlyCalendarViewpager2Binding
        )
}
