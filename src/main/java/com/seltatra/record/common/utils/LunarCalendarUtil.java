/*
 * Converts a Gregorian date to the name of its lunar day. It counts days from BASE_DATE, subtracts
 * whole lunar years and then whole months, leap month included, using month lengths packed one int
 * per year in LUNAR_INFO. The days left over form the zero-based day in the month, which dayName
 * turns into text. Dates before BASE_DATE or past the table's last year give "".
 */
package com.seltatra.record.common.utils;

import org.joda.time.Days;
import org.joda.time.LocalDate;

import java.util.Calendar;

/**
 * 农历工具：公历日期转农历日的名称（初一…三十）
 * <p>
 * Uses the common lunar data table for 1900–2100, counting days from 1900-01-31, which is lunar
 * 1900 正月初一.
 */
public class LunarCalendarUtil {

    /**
     * 每年一个数：低4位为闰月月份（0为无闰月）；第5到16位依次为正月到腊月的大小（1为30天，0为29天）；
     * 第17位为闰月的大小
     */
    private static final int[] LUNAR_INFO = {
            0x04bd8, 0x04ae0, 0x0a570, 0x054d5, 0x0d260, 0x0d950, 0x16554, 0x056a0, 0x09ad0, 0x055d2, // 1900-1909
            0x04ae0, 0x0a5b6, 0x0a4d0, 0x0d250, 0x1d255, 0x0b540, 0x0d6a0, 0x0ada2, 0x095b0, 0x14977, // 1910-1919
            0x04970, 0x0a4b0, 0x0b4b5, 0x06a50, 0x06d40, 0x1ab54, 0x02b60, 0x09570, 0x052f2, 0x04970, // 1920-1929
            0x06566, 0x0d4a0, 0x0ea50, 0x16a95, 0x05ad0, 0x02b60, 0x186e3, 0x092e0, 0x1c8d7, 0x0c950, // 1930-1939
            0x0d4a0, 0x1d8a6, 0x0b550, 0x056a0, 0x1a5b4, 0x025d0, 0x092d0, 0x0d2b2, 0x0a950, 0x0b557, // 1940-1949
            0x06ca0, 0x0b550, 0x15355, 0x04da0, 0x0a5b0, 0x14573, 0x052b0, 0x0a9a8, 0x0e950, 0x06aa0, // 1950-1959
            0x0aea6, 0x0ab50, 0x04b60, 0x0aae4, 0x0a570, 0x05260, 0x0f263, 0x0d950, 0x05b57, 0x056a0, // 1960-1969
            0x096d0, 0x04dd5, 0x04ad0, 0x0a4d0, 0x0d4d4, 0x0d250, 0x0d558, 0x0b540, 0x0b6a0, 0x195a6, // 1970-1979
            0x095b0, 0x049b0, 0x0a974, 0x0a4b0, 0x0b27a, 0x06a50, 0x06d40, 0x0af46, 0x0ab60, 0x09570, // 1980-1989
            0x04af5, 0x04970, 0x064b0, 0x074a3, 0x0ea50, 0x06b58, 0x05ac0, 0x0ab60, 0x096d5, 0x092e0, // 1990-1999
            0x0c960, 0x0d954, 0x0d4a0, 0x0da50, 0x07552, 0x056a0, 0x0abb7, 0x025d0, 0x092d0, 0x0cab5, // 2000-2009
            0x0a950, 0x0b4a0, 0x0baa4, 0x0ad50, 0x055d9, 0x04ba0, 0x0a5b0, 0x15176, 0x052b0, 0x0a930, // 2010-2019
            0x07954, 0x06aa0, 0x0ad50, 0x05b52, 0x04b60, 0x0a6e6, 0x0a4e0, 0x0d260, 0x0ea65, 0x0d530, // 2020-2029
            0x05aa0, 0x076a3, 0x096d0, 0x04afb, 0x04ad0, 0x0a4d0, 0x1d0b6, 0x0d250, 0x0d520, 0x0dd45, // 2030-2039
            0x0b5a0, 0x056d0, 0x055b2, 0x049b0, 0x0a577, 0x0a4b0, 0x0aa50, 0x1b255, 0x06d20, 0x0ada0, // 2040-2049
            0x14b63, 0x09370, 0x049f8, 0x04970, 0x064b0, 0x168a6, 0x0ea50, 0x06b20, 0x1a6c4, 0x0aae0, // 2050-2059
            0x092e0, 0x0d2e3, 0x0c960, 0x0d557, 0x0d4a0, 0x0da50, 0x05d55, 0x056a0, 0x0a6d0, 0x055d4, // 2060-2069
            0x052d0, 0x0a9b8, 0x0a950, 0x0b4a0, 0x0b6a6, 0x0ad50, 0x055a0, 0x0aba4, 0x0a5b0, 0x052b0, // 2070-2079
            0x0b273, 0x06930, 0x07337, 0x06aa0, 0x0ad50, 0x14b55, 0x04b60, 0x0a570, 0x054e4, 0x0d160, // 2080-2089
            0x0e968, 0x0d520, 0x0daa0, 0x16aa6, 0x056d0, 0x04ae0, 0x0a9d4, 0x0a2d0, 0x0d150, 0x0f252, // 2090-2099
            0x0d520                                                                                    // 2100
    };

    /**
     * Table index is year − FIRST_YEAR.
     */
    private static final int FIRST_YEAR = 1900;

    /**
     * 1900-01-31，农历1900年正月初一
     */
    private static final LocalDate BASE_DATE = new LocalDate(1900, 1, 31);

    /**
     * Tens prefixes chosen by day / 10: 0 → 初, 1 → 十, 2 → 廿.
     */
    private static final String[] DAY_TEN = {"初", "十", "廿"};

    /**
     * Units chosen by day % 10 − 1.
     */
    private static final String[] DAY_ONE = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};

    /**
     * 公历日期对应的农历日，如 初一、十五、廿三、三十
     *
     * @return 超出1900-01-31到2100年的日期返回空字符串
     */
    public static String getChineseDate(Calendar calendar) {
        LocalDate date = new LocalDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH));
        // Example: BASE_DATE itself gives 0, which runs through both loops unchanged and becomes
        // 初一.
        int offset = Days.daysBetween(BASE_DATE, date).getDays();
        if (offset < 0) {
            return "";
        }
        // 先减去整年，再减去整月，剩下的就是月内的天数
        int year = FIRST_YEAR;
        // The bound stops the loop at the table's end instead of reading past the array.
        while (year - FIRST_YEAR < LUNAR_INFO.length && offset >= yearDays(year)) {
            offset -= yearDays(year);
            year++;
        }
        // The table ran out before the offset did, so the date is past the covered range.
        if (year - FIRST_YEAR >= LUNAR_INFO.length) {
            return "";
        }
        // Read once here; 0 means this year has no leap month.
        int leapMonth = leapMonth(year);
        for (int month = 1; month <= 12; month++) {
            // The year loop left offset below yearDays, so this loop always breaks on some month
            // before it runs out.
            if (offset < monthDays(year, month)) {
                break;
            }
            offset -= monthDays(year, month);
            // 闰月紧跟在同名的月份之后
            if (month == leapMonth) {
                // The leap month's length is checked after its same-named regular month, matching
                // the order of yearDays.
                if (offset < leapDays(year)) {
                    break;
                }
                offset -= leapDays(year);
            }
        }
        // offset is zero-based, so 0 is day 1.
        return dayName(offset + 1);
    }

    /**
     * 农历日的名称：初十、二十、三十是整十的写法
     */
    private static String dayName(int day) {
        // The round tens are handled first: for 10 the default branch would pick 十 with
        // DAY_ONE[−1] and fail.
        switch (day) {
            case 10:
                return "初十";
            case 20:
                return "二十";
            case 30:
                return "三十";
            default:
                // e.g. 23 → 廿 + DAY_ONE[2] = 廿三; 15 → 十五; 1 → 初一.
                return DAY_TEN[day / 10] + DAY_ONE[day % 10 - 1];
        }
    }

    /**
     * Twelve regular months plus the leap month, if there is one.
     */
    private static int yearDays(int year) {
        int days = 0;
        for (int month = 1; month <= 12; month++) {
            days += monthDays(year, month);
        }
        return days + leapDays(year);
    }

    private static int monthDays(int year, int month) {
        // The mask for month m is 0x10000 >> m, so month 1 tests 0x8000 and month 12 tests 0x10.
        return (LUNAR_INFO[year - FIRST_YEAR] & (0x10000 >> month)) != 0 ? 30 : 29;
    }

    private static int leapMonth(int year) {
        // Low four bits, so the result is 0–15.
        return LUNAR_INFO[year - FIRST_YEAR] & 0xf;
    }

    private static int leapDays(int year) {
        if (leapMonth(year) == 0) {
            return 0;
        }
        // Bit 0x10000 is read only when there is a leap month.
        return (LUNAR_INFO[year - FIRST_YEAR] & 0x10000) != 0 ? 30 : 29;
    }
}
