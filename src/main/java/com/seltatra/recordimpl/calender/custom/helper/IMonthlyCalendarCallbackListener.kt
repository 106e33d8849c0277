/*
 * Callbacks a monthly calendar fires: the selected page with its year and month, a tapped day, and
 * a possibly null monthly summary.
 */
package com.seltatra.recordimpl.calender.custom.helper

import com.seltatra.recordimpl.bean.CalenderDataBean
import com.seltatra.recordimpl.bean.SummaryInfoBean

interface IMonthlyCalendarCallbackListener {

    fun onPageSelected(position: Int, year: Int, month: Int)

    fun clickMonthToDayClick(calenderDataBean: CalenderDataBean)

    /**
     * 通知更新每月统计信息
     */
    fun onNotifyUpdateMonthlyStatisticsInfo(summaryInfoBean: SummaryInfoBean?)
}
