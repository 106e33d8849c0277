/*
 * Date helpers for the record calendar and for display text. Joda-Time handles current-date parts,
 * month lengths, leading blanks and yyyyMMdd parsing; java.util handles pattern parsing and month
 * differences. The weekday result counts Sunday as 0 so it can be used directly as the number of
 * empty cells before day 1.
 */
package com.seltatra.record.common.utils

import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * 日期工具：月份天数、日历留白、日期格式转换
 *
 * Months run 1–12. The calendar grid starts on Sunday (日一二三四五六).
 */
object ByteDateUtil {

    /**
     * 今天是本月的第几天
     */
    fun getDayOfMonth(): Int = DateTime().dayOfMonth

    fun getCurrentYear(): Int = DateTime().year

    /**
     * 当前月份 1-12
     */
    fun getCurrentMonth(): Int = DateTime().monthOfYear

    /**
     * 某年某月的总天数
     */
    fun getDayOfYearMonth(year: Int, month: Int): Int {
        // maximumValue gives the month length for that year, e.g. (2024, 2) → 29 and (2023, 2) →
        // 28.
        return DateTime(year, month, 1, 0, 0).dayOfMonth().maximumValue
    }

    /**
     * 某月1号之前需留出的格子数（周日为0）
     */
    fun getWeekDayByYearMonth(year: Int, month: Int): Int {
        // Joda counts Monday 1 to Sunday 7, so Sunday becomes 0.
        return DateTime(year, month, 1, 0, 0).dayOfWeek % 7
    }

    /**
     * 字符串转日期，解析失败返回 null
     */
    fun string2Date(pattern: String, text: String): Date? {
        // A new SimpleDateFormat on each call, so nothing is shared between threads.
        return try {
            SimpleDateFormat(pattern, Locale.CHINA).parse(text)
        } catch (e: ParseException) {
            null
        }
    }

    /**
     * 两个日期相差的月数（从 start 到 end）
     */
    fun getDifferMonths(start: Date, end: Date): Int {
        val from = Calendar.getInstance().also { it.time = start }
        val to = Calendar.getInstance().also { it.time = end }
        // Day of month is ignored: 2023-11-30 to 2024-02-01 gives 12 + 1 − 10 = 3. The zero-based
        // Calendar.MONTH cancels out in the difference.
        return (to.get(Calendar.YEAR) - from.get(Calendar.YEAR)) * 12 +
                to.get(Calendar.MONTH) - from.get(Calendar.MONTH)
    }

    /**
     * yyyyMMdd 数字转日期，0 或无效日期返回 null
     */
    fun getDateTimeObj(yyyyMMdd: Int): DateTime? {
        return try {
            // The int loses leading zeros, so 0 becomes "0" and fails to parse; an impossible date
            // like 20240230 also throws and yields null.
            DateTimeFormat.forPattern("yyyyMMdd").parseDateTime(yyyyMMdd.toString())
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    /**
     * 服务端日期 yyyyMMdd 转为显示的 yyyy年MM月dd日；无法解析时原样返回
     */
    fun getYyyyMmDd(date: String?): String {
        if (date.isNullOrEmpty()) {
            return ""
        }
        return try {
            // e.g. "20240305" becomes "2024年03月05日".
            DateTimeFormat.forPattern("yyyyMMdd").parseDateTime(date).toString("yyyy年MM月dd日")
        } catch (e: IllegalArgumentException) {
            date
        }
    }

    /**
     * 日期后缀：今天、昨天，其它日期为空
     */
    fun isTodayOrYesterday(dateTime: DateTime): String {
        // Only the calendar date in the default zone is compared, so the time of day does not
        // matter.
        val date = dateTime.toLocalDate()
        val today = LocalDate()
        return when (date) {
            today -> "今天"
            today.minusDays(1) -> "昨天"
            else -> ""
        }
    }
}
