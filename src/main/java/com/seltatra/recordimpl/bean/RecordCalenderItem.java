/*
 * Builds the cells of a month calendar grid: getCellData walks six rows of seven slots, emitting
 * previous-month padding, the month's own days and next-month padding, each tagged with a
 * CalendarState. When the month shown is the current month, it also marks today, the days not yet
 * reached, and yesterday, even when yesterday falls in the previous month's padding. Items stay
 * mutable, so callers can change their selection later.
 */
package com.seltatra.recordimpl.bean;

import com.seltatra.record.common.utils.CalendarState;
import com.seltatra.record.common.utils.DateUtil;
import com.seltatra.record.common.utils.LunarCalendarUtil;

import java.util.ArrayList;
import java.util.Calendar;

import org.joda.time.DateTime;

/**
 * 日历Item对象
 */
public class RecordCalenderItem {
    public DateTime date;
    public String lunarCalendar;
    public CalendarState state;
    public boolean isSelected;
    public boolean isYesterday = false;


    public RecordCalenderItem(DateTime date, CalendarState state) {
        this.date = date;
        this.state = state;
        // Lunar text is only computed when a state is given; a null state leaves lunarCalendar
        // null.
        if (state != null) {
            // The Calendar starts at the present moment and only year, month and day are
            // overwritten; Calendar months are zero-based, hence the minus one.
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.YEAR, date.getYear());
            calendar.set(Calendar.MONTH, date.getMonthOfYear() - 1);
            calendar.set(Calendar.DAY_OF_MONTH, date.getDayOfMonth());
            lunarCalendar = LunarCalendarUtil.getChineseDate(calendar).trim();
        }
    }

    public static ArrayList<RecordCalenderItem> getCellData(DateTime date, boolean showTime, boolean hasPadding) {
        Calendar calInit = Calendar.getInstance();
        // With showTime false every cell is at midnight; otherwise each cell carries the current
        // hour and minute.
        int hourOfDayTime = showTime ? calInit.get(Calendar.HOUR_OF_DAY) : 0;
        int minuteTime = showTime ? calInit.get(Calendar.MINUTE) : 0;

        ArrayList<RecordCalenderItem> cellData = new ArrayList<>();
        // 今天是本月的第几天
        int currentTodayDay = DateUtil.getCurrentMonthDay();
        // 上个月的年份、月份
        int lastMonth = date.getMonthOfYear() - 1;
        int lastYear = date.getYear();
        // January wraps to December of the year before, e.g. 2024-01 gives 2023-12; the next-month
        // block wraps December to January the same way.
        if (lastMonth == 0) {
            lastMonth = 12;
            lastYear = lastYear - 1;
        }
        // 下个月的年份、月份
        int nextMonth = date.getMonthOfYear() + 1;
        int nextYear = date.getYear();
        if (nextMonth == 13) {
            nextMonth = 1;
            nextYear = nextYear + 1;
        }

        // 上个月的总天数
        int lastMonthDays = DateUtil.getMonthDays(lastYear, lastMonth);
        // 这个月的总天数
        int currentMonthDays = DateUtil.getMonthDays(date.getYear(), date.getMonthOfYear());
        // 这个月第一天之前需要填充的格子数
        int firstWeekendIndex = DateUtil.getWeekDayFromDate(date.getYear(), date.getMonthOfYear());

        // All today, yesterday and not-yet-reached markings below apply only when this is true.
        boolean isThisMonth = DateUtil.isCurrentMonth(date);
        int nextDay = 0;
        // 共6行7列，42个格子
        for (int fillDay = 0; fillDay < 6; fillDay++) {
            for (int weekd = 0; weekd < 7; weekd++) {
                int tmpIndex = 7 * fillDay + weekd;
                // 本月第一天之前，填充上个月末尾的日期
                if (tmpIndex < firstWeekendIndex) {
                    // Counts back from the end of last month, e.g. firstWeekendIndex 3 and a
                    // 30-day month give 28, 29, 30 for indexes 0, 1, 2, so the last padding cell
                    // is that month's last day.
                    int fillDays = lastMonthDays - (firstWeekendIndex - tmpIndex - 1);
                    RecordCalenderItem dateTime = new RecordCalenderItem(new DateTime(lastYear, lastMonth, fillDays, hourOfDayTime, minuteTime), CalendarState.PAST_MONTH_DAY);
                    // 如果当前是本月的第一天，那么上个月的最后一天就是昨天
                    if (isThisMonth && currentTodayDay == 1 && fillDays == lastMonthDays) {
                        dateTime.isYesterday = true;
                    }
                    // Without padding a null is added so the first day still lands in its weekday
                    // column.
                    cellData.add(hasPadding ? dateTime : null);
                }
                // 判断本月的天数所填的位置，如果本月1号是周三，那么0，1，2的位置上是上个月末尾的日期
                else if (tmpIndex >= firstWeekendIndex && tmpIndex < firstWeekendIndex + currentMonthDays) {
                    ++nextDay;
                    RecordCalenderItem dateTime = new RecordCalenderItem(new DateTime(date.getYear(), date.getMonthOfYear(), nextDay, hourOfDayTime, minuteTime), CalendarState.CURRENT_MONTH_DAY);
                    cellData.add(dateTime);
                    // TODAY and UNREACH_DAY replace the CURRENT_MONTH_DAY state passed to the
                    // constructor.
                    if (isThisMonth && nextDay == currentTodayDay) {
                        dateTime.state = CalendarState.TODAY;
                    } else if (isThisMonth && nextDay > currentTodayDay) {
                        dateTime.state = CalendarState.UNREACH_DAY;
                    }
                    // 选中的是当前月
                    if (isThisMonth) {
                        // On the 1st this never matches, because yesterday is then the last
                        // padding cell and is marked in the branch above.
                        if (nextDay == currentTodayDay - 1) {
                            dateTime.isYesterday = true;
                        }
                    }
                } else {
                    // 其他的位置上都是下个月前面的日期
                    if (hasPadding && tmpIndex >= (firstWeekendIndex + currentMonthDays)) {
                        // E.g. firstWeekendIndex 3 and 30 days: index 33 gives day 1 of next
                        // month.
                        int day = tmpIndex - firstWeekendIndex - currentMonthDays + 1;
                        cellData.add(new RecordCalenderItem(new DateTime(nextYear, nextMonth, day, hourOfDayTime, minuteTime), CalendarState.NEXT_MONTH_DAY));
                    }
                }
            }
        }
        return cellData;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

}
