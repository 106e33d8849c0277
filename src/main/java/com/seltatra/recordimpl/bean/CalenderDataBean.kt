/*
 * Describes one day cell of a calendar. Gson SerializedName annotations fix the JSON keys for the
 * work, overtime, worker count and marker fields. A lunar date string is stored alongside. When
 * the object is built through its constructor with a non-null Joda DateTime, the init block copies
 * year, month and day into a java.util.Calendar and fills lunarCalendar from LunarCalendarUtil.
 */
package com.seltatra.recordimpl.bean

import com.google.gson.annotations.SerializedName
import com.seltatra.record.common.utils.LunarCalendarUtil
import java.io.Serializable
import java.util.Calendar
import org.joda.time.DateTime

/**
 * 日历日期数据
 */
data class CalenderDataBean(
    @SerializedName("dateTime")
    var dateTime: DateTime?,
    @SerializedName("monthlyCalendarEnum")
    var monthlyCalendarEnum: MonthlyCalendarEnum,
    @SerializedName("isYesterday")
    var isYesterday:Boolean = false,
    // 农历日期
    @SerializedName("lunarCalendar")
    var lunarCalendar: String? = null,
    @SerializedName("day")
    var day: Int? = 0,
    @SerializedName("work_days")
    // 工作天数
    var workDays: String? = "",
    @SerializedName("work_hours")
    // 工作小时数
    var workHours: String? = "",
    @SerializedName("overtime_days")
    // 加班天数
    var overtimeDays: String? = "",
    @SerializedName("overtime_hours")
    // 加班小时数
    var overtimeHours: String? = "",
    @SerializedName("contractor_num")
    // 合同工人数
    var contractorNum: Int? = 0,
    @SerializedName("if_comment")
    // 是否添加对应类型
    var ifComment: Boolean? = false,
    @SerializedName("if_settlement")
    var ifSettlement: Boolean? = false,
    @SerializedName("if_borrow")
    var ifBorrow: Boolean? = false,
    @SerializedName("if_contract")
    var ifContract: Boolean? = false,
    @SerializedName("if_rest")
    // 是否已休息
    var ifRest: Boolean? = false
) : Serializable {
    /**
     * Runs after every constructor parameter is assigned, so a lunarCalendar passed in is
     * overwritten whenever dateTime is non-null. With a null dateTime the passed value, default
     * null, is kept.
     */
    init {
        if (dateTime != null) {
            val calendar =
                Calendar.getInstance().also {
                    // Only the date parts are set, so hour, minute and seconds keep the current
                    // time from getInstance in the default time zone.
                    it.set(Calendar.YEAR, dateTime!!.year)
                    // Calendar 月份从 0 开始，DateTime 月份从 1 开始
                    it.set(Calendar.MONTH, dateTime!!.monthOfYear - 1)
                    // No offset is needed here because both APIs count days of the month from 1.
                    it.set(Calendar.DAY_OF_MONTH, dateTime!!.dayOfMonth)
                }
            // trim strips leading and trailing whitespace from the converted string before it is
            // stored.
            lunarCalendar = LunarCalendarUtil.getChineseDate(calendar).trim()
        }
    }
}
