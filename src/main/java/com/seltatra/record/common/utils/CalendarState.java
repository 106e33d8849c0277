package com.seltatra.record.common.utils;

/**
 * 日历格子的状态
 */
public enum CalendarState {
    /**
     * 上个月的日期
     */
    PAST_MONTH_DAY,
    /**
     * 本月的日期
     */
    CURRENT_MONTH_DAY,
    /**
     * 今天
     */
    TODAY,
    /**
     * 还未到的日期
     */
    UNREACH_DAY,
    /**
     * 下个月的日期
     */
    NEXT_MONTH_DAY
}
