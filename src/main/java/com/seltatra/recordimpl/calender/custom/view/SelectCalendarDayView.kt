/*
 * Month grid for picking several days, built on the same layout as the monthly calendar.
 * setCalendarData loads a month's cells from RecordCalenderItem and marks each cell whose yyyyMMdd
 * key is in the caller's map. A tap flips that cell's flag, redraws it, and reports its date to
 * the add or remove callback set through timeListener. The view keeps no selection set of its own,
 * so the caller has to update its map from the callbacks and pass it back on the next
 * setCalendarData.
 */
package com.seltatra.recordimpl.calender.custom.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.SimpleItemAnimator
import com.seltatra.record.basic.tools.DisplayUtils
import com.seltatra.record.impl.R
import com.seltatra.record.impl.databinding.RecordViewMonthlyCalendarBinding
import com.seltatra.record.scaffold.base.attachOnItemClickListener
import com.seltatra.record.scaffold.base.getActivity
import com.seltatra.recordimpl.adapter.SelectDateItemAdapter
import com.seltatra.recordimpl.bean.RecordCalenderItem
import com.seltatra.recordimpl.calender.custom.helper.MonthlyCalendarSpaceItemDecoration
import org.joda.time.DateTime
import java.util.HashMap

/**
 * title:选择日期月历
 */
class SelectCalendarDayView : ConstraintLayout {

    /**
     * viewBinding
     */
    var mViewBinding: RecordViewMonthlyCalendarBinding? = null
        private set

    /**
     * 日历adapter
     */
    private val mMonthlyCalendarAdapter: SelectDateItemAdapter = SelectDateItemAdapter()

    /**
     * 当前绑定的时间时间
     */
    private var bindDateTime: DateTime? = null
    /**
     * Holds the cells loaded last. It starts empty, so the first bind in initCalendarRv shows an
     * empty grid until setCalendarData runs.
     */
    private var recordCalenderData = arrayListOf<RecordCalenderItem>()
    /**
     * Both callbacks are replaced together by timeListener. Either may be null, and then that
     * direction of change is not reported.
     */
    private var addSelectedTimeListener: ((DateTime) -> Unit)? = null
    private var removeSelectedTimeListener: ((DateTime) -> Unit)? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attr: AttributeSet?) : this(context, attr, 0)
    constructor(context: Context, attr: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attr,
        defStyleAttr
    ) {
        init()
    }

    private fun init() {
        mViewBinding = RecordViewMonthlyCalendarBinding.bind(
            View.inflate(
                context,
                R.layout.record_view_monthly_calendar,
                this
            )
        )
        initCalendarRv()
    }

    /**
     * 初始日历RV
     */
    private fun initCalendarRv() {
        mViewBinding?.rvCalendar?.let {
            it.isNestedScrollingEnabled = false
            it.adapter = mMonthlyCalendarAdapter
            mMonthlyCalendarAdapter.addNewDataList(recordCalenderData)
            (it.itemAnimator as SimpleItemAnimator?)?.supportsChangeAnimations = false
            it.addItemDecoration(
                MonthlyCalendarSpaceItemDecoration(
                    DisplayUtils.dp2px(it.context, 2)
                )
            )
            it.attachOnItemClickListener(
                intArrayOf(), true
            ) { _, position, _ ->
                val activity = it.getActivity()
                if (activity == null) {
                    return@attachOnItemClickListener true
                }
                val bean = mMonthlyCalendarAdapter.data[position]
                // The flag is read before it is flipped, so isSelected holds the state before the
                // tap. A selected cell becomes deselected and goes to the remove callback, and an
                // unselected one goes to the add callback.
                val isSelected = bean.isSelected
                bean.isSelected = !isSelected
                // Only the tapped cell is rebound, and change animations are switched off for this
                // list, so it updates without a crossfade.
                mMonthlyCalendarAdapter.notifyItemChanged(position)
                if (isSelected) {
                    removeSelectedTimeListener?.invoke(
                        mMonthlyCalendarAdapter.data[position].date
                    )
                } else {
                    addSelectedTimeListener?.invoke(
                        mMonthlyCalendarAdapter.data[position].date
                    )
                }
                return@attachOnItemClickListener true
            }
        }
    }

    /**
     * 刷新日历数据
     */
    fun setCalendarData(monthDateTime: DateTime, selectedTimeMap: HashMap<String, DateTime>) {
        // selectedTimeMap keys must be yyyyMMdd strings, because each cell's date is formatted
        // that way before the membership test. The map's values are never read.
        this.bindDateTime = monthDateTime
        val calendarData =
            RecordCalenderItem.getCellData(monthDateTime, false, true)
        // recordCalenderData and calendarData refer to the same list, so setting isSelected by
        // index changes the cells that are then handed to the adapter.
        this.recordCalenderData = calendarData
        calendarData.forEachIndexed { index, recordCalenderItem ->
            val date = recordCalenderItem.date.toString("yyyyMMdd")
            recordCalenderData[index].isSelected = selectedTimeMap.keys.contains(date)
        }
        mMonthlyCalendarAdapter.addNewDataList(calendarData)
    }

    /**
     * Each call replaces both callbacks, unlike MonthlyCalendarView, which keeps its first
     * non-null listener.
     */
    fun timeListener(addListener: ((DateTime) -> Unit)?, removeListener: ((DateTime) -> Unit)?) {
        this.addSelectedTimeListener = addListener
        this.removeSelectedTimeListener = removeListener
    }
}
