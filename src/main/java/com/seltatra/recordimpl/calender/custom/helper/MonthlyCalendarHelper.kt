/*
 * Turns months into data for a ViewPager2 month calendar: a list of first-of-month dates, one page
 * per month from January of this year to the current month, each of which can be expanded into a
 * grid of day cells tagged by how they relate to today. The grid fills leading cells from the
 * previous month, then the month itself, then trailing next-month days. A separate step
 * re-measures a page after layout and resizes the pager to its content height. No state is kept
 * between calls; today's date is read from ByteDateUtil and Calendar on each call.
 */
package com.seltatra.recordimpl.calender.custom.helper

import android.view.View

import androidx.viewpager2.widget.ViewPager2

import com.seltatra.record.common.utils.ByteDateUtil
import com.seltatra.recordimpl.bean.CalenderDataBean
import com.seltatra.recordimpl.bean.MonthlyCalendarEnum

import java.util.Calendar

import kotlin.jvm.JvmStatic

import org.joda.time.DateTime
import org.joda.time.DurationFieldType

object MonthlyCalendarHelper {


    /**
     * TOTAL_ROW × TOTAL_COL gives the 42 cell slots the grid loop walks.
     */
    private const val TOTAL_COL = 7 //column

    private const val TOTAL_ROW = 6  //row


    /**
     * Returns one bean per filled cell. With showLastNextMonthDays false, leading cells stay in
     * the list as BLANK but trailing cells are dropped, so the list is shorter than 42. With
     * configHourMinute true, every cell's DateTime carries the current hour and minute instead of
     * midnight.
     */
    fun getMonthCalendarData(monthDateTime: DateTime, configHourMinute: Boolean, showLastNextMonthDays: Boolean): List<CalenderDataBean> {
        val convertDayList: MutableList<CalenderDataBean> = ArrayList()
        val calendar = Calendar.getInstance()
        var hourOfDay = 0
        if (configHourMinute) hourOfDay = calendar[Calendar.HOUR_OF_DAY]
        var minuteOfHour = 0
        if (configHourMinute) minuteOfHour = calendar[Calendar.MINUTE]
        val currentDay: Int = ByteDateUtil.getDayOfMonth()//获取当前天
        // January rolls back to month 12 of the prior year, e.g. month 1 of year Y gives month 12
        // of Y-1.
        var monthNumberOfYear = monthDateTime.monthOfYear - 1 // 上月
        var currentYearOfEra = monthDateTime.year  //上个月年份
        if (monthNumberOfYear == 0) { //一月份
            monthNumberOfYear = 12
            currentYearOfEra--
        }

        // December rolls forward to month 1 of the following year.
        var nextMonthNumberOfYear = monthDateTime.monthOfYear + 1 //下个月
        var nextYearOfEra = monthDateTime.year  //下个月年份
        if (nextMonthNumberOfYear == 13) { //12月下个月
            nextMonthNumberOfYear = 1
            nextYearOfEra++
        }


            val lastMonthDay = ByteDateUtil.getDayOfYearMonth(currentYearOfEra, monthNumberOfYear)//上个月总天数 30 or 31 or 28,29
            val currentMonthDay = ByteDateUtil.getDayOfYearMonth(monthDateTime.year, monthDateTime.monthOfYear) //当前月总天数 30 or 31 or 28,29
            val currentMonthWeekDay = ByteDateUtil.getWeekDayByYearMonth(monthDateTime.year, monthDateTime.monthOfYear) //当前月第一天之前需留出的上月天数
            val isCurrentMonth: Boolean = isCurrentMonth(monthDateTime) //是否为当前月份
            var currentMonthDayCount = 0

            for (i in 0 until TOTAL_ROW) {
                for (j in 0 until TOTAL_COL) {
                    // Row-major cell index from 0 to 41; the literal 7 matches TOTAL_COL.
                    val index = i * 7 + j
                    when {
                        index < currentMonthWeekDay -> {//上个月
                            // Counts back from the previous month's last day so the cell just
                            // before the 1st holds that last day; e.g. 3 leading cells and a
                            // 30-day month give days 28, 29, 30 for indexes 0, 1, 2.
                            val day = (lastMonthDay - (currentMonthWeekDay - index - 1))
                            val dayTimeInterval = DateTime(currentYearOfEra, monthNumberOfYear, day, hourOfDay, minuteOfHour)
                            val calenderDataBean = CalenderDataBean(dayTimeInterval, MonthlyCalendarEnum.LAST_MONTH_DAYS)
                            // On the 1st of the current month, yesterday is the previous month's
                            // last day, which sits in a leading cell.
                            if (isCurrentMonth && currentDay == 1 && day == lastMonthDay){  //1号的时候指向昨日
                                calenderDataBean.isYesterday = true
                            }
                            if (!showLastNextMonthDays){ //不显示上、下月
                                calenderDataBean.monthlyCalendarEnum = MonthlyCalendarEnum.BLANK
                            }
                            convertDayList.add(calenderDataBean)
                        }
                        index < currentMonthWeekDay + currentMonthDay -> {//当前月
                            currentMonthDayCount++
                            val dayTimeInterval = DateTime(monthDateTime.year, monthDateTime.monthOfYear, currentMonthDayCount, hourOfDay, minuteOfHour)
                            val calenderDataBean = CalenderDataBean(dayTimeInterval, MonthlyCalendarEnum.CURRENT_MONTH_DAYS)
                            // TODAY and FUTURE_DAYS only apply in the current month; other months
                            // keep CURRENT_MONTH_DAYS for every day.
                            if (isCurrentMonth && currentMonthDayCount == currentDay) { //当前月且为当天
                                calenderDataBean.monthlyCalendarEnum = MonthlyCalendarEnum.TODAY
                            }else if(isCurrentMonth && currentMonthDayCount > currentDay){    //未来日期
                                calenderDataBean.monthlyCalendarEnum = MonthlyCalendarEnum.FUTURE_DAYS
                            }
                            // When today is the 1st this compares against 0 and never matches,
                            // leaving the leading-cell branch to flag yesterday.
                            if (isCurrentMonth && currentMonthDayCount == currentDay -1){
                                calenderDataBean.isYesterday = true
                            }
                            convertDayList.add(calenderDataBean)
                        }
                        else -> if (showLastNextMonthDays && index >= currentMonthWeekDay + currentMonthDay){//下个月
                            // E.g. 3 leading cells and a 31-day month: index 34 gives day 1 of the
                            // next month.
                            val nextMonthDayCount = index - currentMonthWeekDay - currentMonthDay + 1
                            val dayTimeInterval = DateTime(nextYearOfEra, nextMonthNumberOfYear, nextMonthDayCount, hourOfDay, minuteOfHour)
                            val calenderDataBean = CalenderDataBean(dayTimeInterval, MonthlyCalendarEnum.NEXT_MONTH_DAYS)
                            convertDayList.add(calenderDataBean)
                        }
                    }
                }
            }
        return convertDayList

    }

    /**
     * Matches year and month only, so any day of this month counts.
     */
    private fun isCurrentMonth(date: DateTime): Boolean {
        return date.year == ByteDateUtil.getCurrentYear() && date.monthOfYear == ByteDateUtil.getCurrentMonth()
    }





    /**
     * viewpager2 获取年月日数据
     */
    @JvmStatic
    fun getMonthlyCalendarViewPager2DataList(): MutableList<DateTime>{
        val calendarViewPager2Data = mutableListOf<DateTime>()

        val calendar = Calendar.getInstance()
        val currentYear = calendar.get(Calendar.YEAR)
        // Calendar.MONTH is zero-based, hence the +1.
        val currentMonth = calendar.get(Calendar.MONTH) + 1
        val currentMonthDateTime = DateTime(currentYear,currentMonth,1,0,0)
        // The !! throws if either parse returns null.
        val currentJan = ByteDateUtil.string2Date("yyyy-MM","$currentYear-1")!!
        val currentDate = ByteDateUtil.string2Date("yyyy-MM","$currentYear-$currentMonth")!!
        val differMonths = ByteDateUtil.getDifferMonths(currentJan,currentDate)  //获取月份差
        val totalCount = differMonths + 1 //总月数
        for (i in 0 until totalCount){
            //从当年一月起逐月偏移
            val currentDateTime = currentMonthDateTime.withFieldAdded(DurationFieldType.months(),i - differMonths)

            // Rebuilt at midnight on the 1st so each page holds only its year and month.
            calendarViewPager2Data.add(DateTime(currentDateTime.year,currentDateTime.monthOfYear,1,0,0))

        }
        return calendarViewPager2Data

    }

    /**
     * 针对于viewpager2 动态改变高度
     */
    fun updateViewPager2Height(rootView : View?,viewPager2: ViewPager2?){
        //动态改变高度
        rootView?.apply {
            // Posting defers the measure until rootView has a width; an exact width with an
            // unspecified height yields the content's natural height.
            post {
                measure(
                    View.MeasureSpec.makeMeasureSpec(width,View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED)
                )
                val measuredHeight = rootView.measuredHeight
                viewPager2?.layoutParams = viewPager2?.layoutParams?.apply {
                    val layoutParams = viewPager2?.layoutParams?.height
                    // Alternates between measuredHeight + 1 and + 2, so the new height always
                    // differs from the current one; e.g. measured 400 with current height 401 sets
                    // 402, otherwise 401.
                    this.height = if(layoutParams == measuredHeight + 1)
                        measuredHeight + 2
                    else
                        measuredHeight + 1
                }
            }
        }
    }





}
