/*
 * Gives Java calendar code the same date rules as ByteDateUtil by delegating each call to it, plus
 * a check for whether a date is in the current month.
 */
package com.seltatra.record.common.utils;

import org.joda.time.DateTime;

/**
 * 日历格子用的日期工具，与 ByteDateUtil 相同的规则
 */
public class DateUtil {

    /**
     * 今天是本月的第几天
     */
    public static int getCurrentMonthDay() {
        // A Kotlin object is reached from Java through its INSTANCE field.
        return ByteDateUtil.INSTANCE.getDayOfMonth();
    }

    /**
     * 某年某月的总天数
     */
    public static int getMonthDays(int year, int month) {
        return ByteDateUtil.INSTANCE.getDayOfYearMonth(year, month);
    }

    /**
     * 某月1号之前需填充的格子数（周日为0）
     */
    public static int getWeekDayFromDate(int year, int month) {
        return ByteDateUtil.INSTANCE.getWeekDayByYearMonth(year, month);
    }

    /**
     * 是否为当前月份
     */
    public static boolean isCurrentMonth(DateTime date) {
        // Year and month must both match, so the same month in another year is false.
        return date.getYear() == ByteDateUtil.INSTANCE.getCurrentYear()
                && date.getMonthOfYear() == ByteDateUtil.INSTANCE.getCurrentMonth();
    }
}
