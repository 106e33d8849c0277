/*
 * Shows one month as a grid in the rvCalendar list and forwards taps on past days to an outside
 * listener. setCalendarData must run first: it fills the adapter with cells that
 * MonthlyCalendarHelper builds for the given month. updateCalenderData then copies per-day figures
 * from a HomeCalenderBean onto the non-blank cells, matching them by yyyyMMdd text. It redraws
 * every item and passes the bean's summary on to the listener. The click handler and the update
 * path share that one listener field.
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
import com.seltatra.record.scaffold.extension.logE
import com.seltatra.recordimpl.bean.HomeCalenderBean
import com.seltatra.recordimpl.bean.MonthlyCalendarEnum
import com.seltatra.recordimpl.calender.custom.adapter.MonthlyCalendarAdapter
import com.seltatra.recordimpl.calender.custom.helper.IMonthlyCalendarCallbackListener
import com.seltatra.recordimpl.calender.custom.helper.MonthlyCalendarHelper
import com.seltatra.recordimpl.calender.custom.helper.MonthlyCalendarSpaceItemDecoration
import org.joda.time.DateTime

/**
 * title:月历视图
 */
class MonthlyCalendarView : ConstraintLayout {

    /**
     * viewBinding
     */
    var mViewBinding: RecordViewMonthlyCalendarBinding? = null
        private set

    /**
     * 日历adapter
     */
    private var mMonthlyCalendarAdapter: MonthlyCalendarAdapter? = null

    /**
     * 外部回调
     */
    private var mIMonthlyCalendarCallbackListener: IMonthlyCalendarCallbackListener? = null

    /**
     * 当前绑定的时间时间
     */
    private var bindDateTime: DateTime? = null

    /**
     * Both shorter constructors chain down to the three-argument one, so init runs once whichever
     * constructor code or XML inflation uses.
     */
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
        // With this view as root, View.inflate attaches the layout to this view and returns it, so
        // the binding resolves the children inside this view. The binding has to exist before
        // initCalendarRv reads rvCalendar.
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
        mMonthlyCalendarAdapter = MonthlyCalendarAdapter()
        mViewBinding?.rvCalendar?.let {
            it.isNestedScrollingEnabled = false
            it.adapter = mMonthlyCalendarAdapter
            (it.itemAnimator as SimpleItemAnimator?)?.supportsChangeAnimations = false
            it.addItemDecoration(
                MonthlyCalendarSpaceItemDecoration(
                    DisplayUtils.dp2px(it.context, 2)
                )
            )
            // Each click looks up its cell by adapter position. The listener is not called if the
            // view is not inside an Activity, or if the cell's dateTime is now or later. A cell
            // with a null dateTime still reaches the listener.
            it.attachOnItemClickListener(
                intArrayOf(), true
            ) { _, position, _ ->
                val activity = it.getActivity()
                if (activity == null) {
                    return@attachOnItemClickListener true
                }
                val data = mMonthlyCalendarAdapter?.data?.get(position)
                    ?: return@attachOnItemClickListener true
                // 未过去的日期不响应点击
                val dateTime = data.dateTime
                // The check compares against the current instant, time of day included, rather
                // than against the start of today.
                if (dateTime != null && !dateTime.isBefore(DateTime.now())) {
                    return@attachOnItemClickListener false
                }
                mIMonthlyCalendarCallbackListener?.clickMonthToDayClick(data)
                return@attachOnItemClickListener true
            }
        }
    }

    /**
     * 刷新日历数据
     */
    fun setCalendarData(monthDateTime: DateTime) {
        this.bindDateTime = monthDateTime
        // Cells come from MonthlyCalendarHelper for this month, and updateCalenderData later finds
        // these same objects by date, so that call must follow this one.
        val calendarData =
            MonthlyCalendarHelper.getMonthCalendarData(monthDateTime, true, false)
        mMonthlyCalendarAdapter?.apply {
            this.addNewDataList(calendarData)
        }
    }

    /**
     * Merges one snapshot into the cells already in the adapter. With a null bean or a null
     * dayList no cell changes, but the list still redraws and the listener still receives a null
     * summary.
     */
    fun updateCalenderData(
        homeCalenderBean: HomeCalenderBean?
    ) {
        val dayData = homeCalenderBean?.dayList
        // BLANK filler cells are left out, so only real days are matched.
        val calendarData = mMonthlyCalendarAdapter?.data?.filter {
            (it.monthlyCalendarEnum != MonthlyCalendarEnum.BLANK)
        }
        calendarData?.forEach {
            // A day matches when its yyyyMMdd text equals the string form of an entry's day value,
            // so day must print as eight digits in that order. The first matching entry wins, and
            // a cell with no match keeps its previous values.
            val date = it.dateTime?.toString("yyyyMMdd")
            dayData?.find { f ->
                f.day.toString() == date
            }?.let { m ->
                it.workDays = m.workDays
                it.workHours = m.workHours
                it.overtimeDays = m.overtimeDays
                it.overtimeHours = m.overtimeHours
                it.contractorNum = m.contractorNum
                it.ifSettlement = m.ifSettlement
                it.ifBorrow = m.ifBorrow
                it.ifComment = m.ifComment
                it.ifContract = m.ifContract
                it.ifRest = m.ifRest
                logE("---AAAA---" + m.day + "----" + it.workDays + "," + it.workHours)
            }
        }
        // The range covers the whole list, blanks included, so every cell rebinds with the merged
        // figures.
        mMonthlyCalendarAdapter?.notifyItemRangeChanged(0, mMonthlyCalendarAdapter?.data?.size ?: 0)
        mIMonthlyCalendarCallbackListener?.onNotifyUpdateMonthlyStatisticsInfo(homeCalenderBean?.summaryInfo)
    }

    /**
     * 添加外部回调
     */
    fun addOnMonthlyCalendarCallbackListener(monthlyCalendarCallbackListener: IMonthlyCalendarCallbackListener?) {
        // Only the first non-null listener is kept and later calls are ignored. A call with null
        // leaves the slot open for the next one.
        if (mIMonthlyCalendarCallbackListener == null) {
            this.mIMonthlyCalendarCallbackListener = monthlyCalendarCallbackListener
        }
    }


    /**
     * Pads one-digit values with a leading zero: 7 gives "07", while 12 stays "12".
     */
    private fun getStrDate(date: Int): String {
        return if (date < 10) {
            "0$date"
        } else {
            date.toString()
        }
    }

}
