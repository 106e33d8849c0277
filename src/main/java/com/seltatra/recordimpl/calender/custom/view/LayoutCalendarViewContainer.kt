/*
 * A ConstraintLayout that pages through months in a ViewPager2, with a seven-column weekday header
 * row above it. Month dates come from MonthlyCalendarHelper and go into the pager adapter, and the
 * pager starts on the last entry. Each page selection resets a one-shot counter. The next global
 * layout pass then resizes the pager to the visible page and hands it the stored
 * IMonthlyCalendarCallbackListener. Callers register callbacks for the selected month and for its
 * position type, and can step, jump or read the current page.
 */
package com.seltatra.recordimpl.calender.custom.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.seltatra.record.impl.R
import com.seltatra.record.impl.databinding.RecordHomeCalenderViewBinding
import com.seltatra.recordimpl.adapter.WeekDayAdapter
import com.seltatra.recordimpl.bean.HomeCalenderBean
import com.seltatra.recordimpl.calender.custom.adapter.MonthlyCalendarViewPager2Adapter
import com.seltatra.recordimpl.calender.custom.helper.IMonthlyCalendarCallbackListener
import com.seltatra.recordimpl.calender.custom.helper.MonthlyCalendarHelper
import org.joda.time.DateTime

class LayoutCalendarViewContainer @JvmOverloads constructor(context: Context, attr: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attr, defStyleAttr) {
    lateinit var mViewBinding: RecordHomeCalenderViewBinding
    private val mViewPager2Adapter = MonthlyCalendarViewPager2Adapter()
    private var selectedTimeListener: ((DateTime) -> Unit)? = null
    private var selectedTimeIndex: ((Int) -> Unit)? = null
    private lateinit var dataList: List<DateTime>

    // Reset on every page selection so the next global layout pass handles the new page once
    var mOnGlobalLayoutListenerCount = 0
    var mIMonthlyCalendarCallbackListener: IMonthlyCalendarCallbackListener? = null
    /**
     * This runs on every layout pass of the pager's tree but does its work only on the first pass
     * after performPageSelected resets the counter. If the current page view cannot be found on
     * that pass, the null-safe call skips attaching the listener.
     */
    private val mOnGlobalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            if (mOnGlobalLayoutListenerCount != 0) {
                return
            }
            // The counter is raised before the work is done, so any later layout pass returns
            // early until the next page selection.
            mOnGlobalLayoutListenerCount = mOnGlobalLayoutListenerCount + 1
            val currentMonthlyCalendarView = getCurrentMonthlyCalendarView()
            MonthlyCalendarHelper.updateViewPager2Height(currentMonthlyCalendarView, mViewBinding.vp)
            currentMonthlyCalendarView?.addOnMonthlyCalendarCallbackListener(mIMonthlyCalendarCallbackListener)
        }
    }

    init {
        initView()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // This removes the listener that initViewPager2 added, so it is not called after the
        // container leaves the window.
        mViewBinding.vp.viewTreeObserver?.removeOnGlobalLayoutListener(mOnGlobalLayoutListener)
    }

    private fun initView() {
        // Inflating with this container as root attaches the layout as its children. Property
        // initializers declared above init have already run, so the adapter and layout listener
        // exist when initViewPager2 uses them.
        mViewBinding = RecordHomeCalenderViewBinding.bind(View.inflate(context, R.layout.record_home_calender_view, this))
        initViewPager2()
        initWeekDay()
        initMenuActionBarView()
    }

    fun setSelectedTimeListener(selectedTimeListener: ((DateTime) -> Unit)?) {
        this.selectedTimeListener = selectedTimeListener
    }

    fun setSelectedTimeIndex(selectedTimeIndex: ((Int) -> Unit)?) {
        this.selectedTimeIndex = selectedTimeIndex
    }

    /**
     * performPageSelected is called directly because ViewPager2 reports no page change when it
     * already sits on the last index.
     */
    fun refresh() {
        dataList = MonthlyCalendarHelper.getMonthlyCalendarViewPager2DataList()
        mViewPager2Adapter.addNewDataList(dataList)
        mViewBinding.vp.setCurrentItem(dataList.lastIndex , false)
        performPageSelected(dataList.lastIndex)
    }

    private fun initWeekDay() {
        with(mViewBinding.rv) {
            // There is one column per weekday label, so the seven labels fill a single row.
            layoutManager = GridLayoutManager(context, 7)
            adapter = WeekDayAdapter().apply {
                addNewDataList(listOf("日", "一", "二", "三", "四", "五", "六"))
            }
        }
    }

    private fun initViewPager2() {
        dataList = MonthlyCalendarHelper.getMonthlyCalendarViewPager2DataList()
        mViewBinding.vp.adapter = mViewPager2Adapter
        mViewPager2Adapter.addNewDataList(dataList)
        mViewBinding.vp.setCurrentItem(dataList.lastIndex , false)
        selectedTimeListener?.invoke(mViewPager2Adapter.data[dataList.lastIndex])
        // On each page change, this resets the layout counter, reports the month's DateTime and
        // then reports the position type.
        mViewBinding.vp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                performPageSelected(position)
                selectedTimeListener?.invoke(mViewPager2Adapter.data[position])
                getMonthDateType()
            }
        })
        performPageSelected(dataList.lastIndex)
        mViewBinding.vp.viewTreeObserver.addOnGlobalLayoutListener(mOnGlobalLayoutListener)
    }

    /**
     * An empty list skips the callback. Otherwise position must be a valid index. For example,
     * entry 3 with a date in March sends onPageSelected(3, year, 3), because Joda months are
     * 1-based.
     */
    private fun performPageSelected(position: Int) {
        mOnGlobalLayoutListenerCount = 0
        if (dataList.isNotEmpty()) {
            val time = dataList[position]
            mIMonthlyCalendarCallbackListener?.onPageSelected(position, time.year, time.monthOfYear)
        }
    }

    private fun getViewPager2ChildView(position: Int): View? {
        // ViewPager2 keeps its pages in an internal RecyclerView at child 0. findViewByPosition
        // returns null for pages that are not laid out.
        val recyclerView = mViewBinding.vp.getChildAt(0) as RecyclerView?
        return recyclerView?.layoutManager?.findViewByPosition(position)
    }

    fun getCurrentMonthlyCalendarView(): MonthlyCalendarView? {
        val currentSelectedItem = mViewBinding.vp.currentItem
        return getViewPager2ChildView(currentSelectedItem) as? MonthlyCalendarView
    }

    fun getLastMonthlyCalendarView(): MonthlyCalendarView? {
        // With no adapter the index is -1, which matches no view, so the method returns null.
        val lastIndex = mViewBinding.vp.adapter?.itemCount?.minus(1) ?: -1
        return getViewPager2ChildView(lastIndex) as? MonthlyCalendarView
    }

    fun updateMonthItemData(mainRecordBean: HomeCalenderBean?) {
        val currentMonthlyCalendarView = getCurrentMonthlyCalendarView()
        currentMonthlyCalendarView?.updateCalenderData(mainRecordBean)
    }

    fun nextMonth() {
        val currentSelectedItem = mViewBinding.vp.currentItem
        // The last index is the paging limit going forward, just as 0 is in preMonth. An animated
        // setCurrentItem fires onPageSelected, which updates the listeners.
        if (currentSelectedItem == dataList.lastIndex) {
            return
        }
        mViewBinding.vp.setCurrentItem(currentSelectedItem + 1, true)
    }

    fun preMonth() {
        val currentSelectedItem = mViewBinding.vp.currentItem
        if (currentSelectedItem == 0) {
            return
        }
        mViewBinding.vp.setCurrentItem(currentSelectedItem - 1, true)
    }

    /**
     * This reports 0 for the first entry, 1 for the last and -1 otherwise. With 12 entries, item
     * 11 gives 1. With a single entry, position 0 matches the first branch and gives 0.
     */
    fun getMonthDateType() {
        when (mViewBinding.vp.currentItem) {
            0 -> {
                selectedTimeIndex?.invoke(0)
            }
            dataList.lastIndex -> {
                selectedTimeIndex?.invoke(1)
            }
            else -> {
                selectedTimeIndex?.invoke(-1)
            }
        }
    }

    private fun getMonthDate(position: Int): String {
        return mViewPager2Adapter.data[position].toString("yyyy年MM月")
    }

    /**
     * The value is read by pager position, so it relies on the adapter holding the same list as
     * dataList.
     */
    val currentSelectedItemData: DateTime get() {
        return dataList[mViewBinding.vp.currentItem]
    }

    /**
     * This jumps without animation. A changed position still triggers onPageSelected, so the
     * listeners run.
     */
    fun setCurrentItem(currentItem: Int) {
        mViewBinding.vp.setCurrentItem(currentItem , false)
    }

    fun getCurrentItem(): Int {
        return mViewBinding.vp.currentItem
    }

    /**
     * 监听月历View的显示
     */
    fun addOnMonthlyCalendarCallbackListener(monthlyCalendarCallbackListener: IMonthlyCalendarCallbackListener?) {
        this.mIMonthlyCalendarCallbackListener = monthlyCalendarCallbackListener
    }

    private fun initMenuActionBarView() {

    }
}
