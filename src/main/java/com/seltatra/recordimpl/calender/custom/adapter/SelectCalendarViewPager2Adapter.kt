/*
 * Supplies the pages of a pager for picking dates. Each page is a DateTime, and binding gives the
 * page's calendar view that value, the selection map and the two callbacks. The adapter keeps one
 * map and one pair of listeners from its constructor and passes the same map instance and the same
 * listeners to every page.
 */
package com.seltatra.recordimpl.calender.custom.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.seltatra.record.impl.databinding.RecordItemSelectCalendarViewpagerBinding
import com.seltatra.record.scaffold.adapter.CommonViewBindingAdapter
import com.seltatra.record.scaffold.viewholder.ViewBindingHolder
import java.util.HashMap
import org.joda.time.DateTime

class SelectCalendarViewPager2Adapter(
    private val selectedTimeMap: HashMap<String, DateTime>,
    private val addSelectedTimeListener: (dateTime: DateTime) -> Unit,
    private val removeSelectedTimeListener: (dateTime: DateTime) -> Unit,
) : CommonViewBindingAdapter<DateTime, RecordItemSelectCalendarViewpagerBinding>() {
    /**
     * Data and listeners are both set on each bind, so a holder reused for another month gets its
     * new month and the callbacks together.
     */
    override fun handleViewData(
        holder: ViewBindingHolder<RecordItemSelectCalendarViewpagerBinding>,
        itemData: DateTime
    ) {
        //设置数据
        holder.viewBinding.viewMonthlyCalendar.setCalendarData(
            itemData,
            selectedTimeMap
        )
        //设置日期选中
        holder.viewBinding.viewMonthlyCalendar.timeListener(
            addSelectedTimeListener,
            removeSelectedTimeListener
        )
    }

    /**
     * Uses the same reflective inflate as the other pagers, leaving the attach to the parent to
     * the list.
     */
    override fun onCreateViewBindingHolder(
        parent: ViewGroup,
        viewType: Int
    ) =
        ViewBindingHolder(
            RecordItemSelectCalendarViewpagerBinding::class.java.getDeclaredMethod(
                "inflate",
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Boolean::class.java
            ).invoke(
                RecordItemSelectCalendarViewpagerBinding::class.java,
                LayoutInflater.from(parent.context),
                parent,
                false
            ) as RecordItemSelectCalendarViewpagerBinding
        )
}
