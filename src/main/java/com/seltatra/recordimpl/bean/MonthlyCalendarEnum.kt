/*
 * Kinds of cell that MonthlyCalendarBean.monthlyCalendarEnum uses to tell calendar cells apart.
 */
package com.seltatra.recordimpl.bean

enum class MonthlyCalendarEnum {
    BLANK,
    TODAY,
    CURRENT_MONTH_DAYS,
    LAST_MONTH_DAYS,
    NEXT_MONTH_DAYS,
    FUTURE_DAYS,
    CLICK_DATE
}
