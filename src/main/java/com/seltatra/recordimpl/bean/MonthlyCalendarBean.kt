/*
 * Holds one day cell of a monthly calendar view: an optional Joda date, the kind of cell, an
 * optional attached MainRecordBean and display flags, with Gson field names matching the
 * properties. When a date is given, the init block converts it to a java.util.Calendar and derives
 * the lunar text through LunarCalendarUtil.
 */
package com.seltatra.recordimpl.bean

import com.google.gson.annotations.SerializedName
import com.seltatra.record.common.utils.LunarCalendarUtil
import java.util.Calendar
import org.joda.time.DateTime

data class MonthlyCalendarBean(
    @SerializedName("dateTime")
    var dateTime: DateTime?,
    @SerializedName("monthlyCalendarEnum")
    var monthlyCalendarEnum: MonthlyCalendarEnum,
    @SerializedName("bookAccountBean")
    var bookAccountBean: MainRecordBean? = null,
    @SerializedName("isBooked")
    var isBooked: Boolean = false,
    @SerializedName("lunarCalendar")
    var lunarCalendar: String? = null,
    @SerializedName("isYesterday")
    var isYesterday: Boolean = false,
    @SerializedName("isSelected")
    var isSelected: Boolean = false
) {
    /**
     * Runs only when the constructor is called, so assigning a new dateTime later leaves
     * lunarCalendar unchanged.
     */
    init {
        // A given date always overrides the lunar text with the one computed from it
        if (null != dateTime) {
            // getInstance starts from the current moment, and only year, month and day are
            // overwritten, so the time-of-day fields keep their current values.
            val calendar = Calendar.getInstance()
            calendar.set(Calendar.YEAR, this.dateTime!!.year)
            // Joda months run 1 to 12 and Calendar months from 0, so March (monthOfYear 3) becomes
            // 2, which is Calendar.MARCH.
            calendar.set(Calendar.MONTH, this.dateTime!!.monthOfYear - 1)
            calendar.set(Calendar.DAY_OF_MONTH, this.dateTime!!.dayOfMonth)

            lunarCalendar = LunarCalendarUtil.getChineseDate(calendar).trim()
        }
    }
}
