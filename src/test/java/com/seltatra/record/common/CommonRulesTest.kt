/*
 * Checks the common module's date, calendar, input-filter and settings helpers against known
 * values. lunar turns a Gregorian date into the day name LunarCalendarUtil shows, and the cases
 * include new year days, the last day of both a 29-day and a 30-day month, and a leap month. Week
 * days count from Sunday as 0. The last test has AccountUtil read a value that DataStoreManager
 * writes in the background, so it polls until the saved value appears.
 */
package com.seltatra.record.common

import android.text.SpannableStringBuilder
import com.seltatra.record.basic.constance.BasicConstance
import com.seltatra.record.common.utils.AccountUtil
import com.seltatra.record.common.utils.ByteDateUtil
import com.seltatra.record.common.utils.DateUtil
import com.seltatra.record.common.utils.DecimalDigitsInputFilter
import com.seltatra.record.common.utils.LunarCalendarUtil
import com.seltatra.record.scaffold.datastore.DataStoreManager
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class CommonRulesTest {

    /**
     * Calendar months are zero-based, so callers pass 1 to 12 and month - 1 converts.
     */
    private fun lunar(year: Int, month: Int, day: Int): String =
        LunarCalendarUtil.getChineseDate(Calendar.getInstance().apply { set(year, month - 1, day) })

    @Test
    fun lunarDayNamesOnKnownDates() {
        assertEquals("初一", lunar(2024, 2, 10))  // 春节 2024
        assertEquals("初一", lunar(2025, 1, 29))  // 春节 2025
        assertEquals("三十", lunar(2024, 2, 9))   // 除夕，腊月三十
        assertEquals("廿九", lunar(2025, 1, 28))  // 除夕，腊月廿九
        assertEquals("十五", lunar(2024, 9, 17))  // 中秋
        assertEquals("初五", lunar(2023, 6, 22))  // 端午
        assertEquals("初一", lunar(2023, 3, 22))  // 闰二月初一
        assertEquals("二十", lunar(2024, 2, 29))
        assertEquals("初十", lunar(2000, 2, 14))
    }

    @Test
    fun monthLengthsAndSundayFirstBlanks() {
        assertEquals(29, ByteDateUtil.getDayOfYearMonth(2024, 2))
        assertEquals(28, ByteDateUtil.getDayOfYearMonth(2023, 2))
        // 2100 is divisible by 100 but not by 400, so February has 28 days; 2000, below, is
        // divisible by 400 and gets 29.
        assertEquals(28, ByteDateUtil.getDayOfYearMonth(2100, 2))
        assertEquals(29, DateUtil.getMonthDays(2000, 2))
        assertEquals(30, DateUtil.getMonthDays(2025, 4))
        // The result counts from Sunday as 0, which equals the number of blank cells before the
        // 1st on a Sunday-first grid.
        assertEquals(0, ByteDateUtil.getWeekDayByYearMonth(2024, 9))  // 1st is a Sunday
        assertEquals(3, DateUtil.getWeekDayFromDate(2025, 1))         // Wednesday
        assertEquals(6, ByteDateUtil.getWeekDayByYearMonth(2024, 6))  // Saturday
    }

    @Test
    fun dateConversions() {
        val jan = ByteDateUtil.string2Date("yyyy-MM", "2025-1")!!
        // The difference runs from the first date to the second: Jan to Apr 2025 is 3, and Nov
        // 2023 to Jan 2025 is 12 + 2 = 14. string2Date accepts a single-digit month such as
        // "2025-1".
        assertEquals(3, ByteDateUtil.getDifferMonths(jan, ByteDateUtil.string2Date("yyyy-MM", "2025-4")!!))
        assertEquals(14, ByteDateUtil.getDifferMonths(ByteDateUtil.string2Date("yyyy-MM", "2023-11")!!, jan))
        assertNull(ByteDateUtil.string2Date("yyyy-MM", "abc"))
        // getDateTimeObj takes a yyyyMMdd number; 0 and an impossible date such as 30 February
        // give null instead of throwing.
        assertEquals(DateTime(2025, 1, 5, 0, 0), ByteDateUtil.getDateTimeObj(20250105))
        assertNull(ByteDateUtil.getDateTimeObj(0))
        assertNull(ByteDateUtil.getDateTimeObj(20250230))
        assertEquals("2025年01月05日", ByteDateUtil.getYyyyMmDd("20250105"))
        assertEquals("", ByteDateUtil.getYyyyMmDd(null))
        // isTodayOrYesterday compares against the current time, names only today and yesterday,
        // and gives an empty string for anything older.
        assertEquals("今天", ByteDateUtil.isTodayOrYesterday(DateTime()))
        assertEquals("昨天", ByteDateUtil.isTodayOrYesterday(DateTime().minusDays(1)))
        assertEquals("", ByteDateUtil.isTodayOrYesterday(DateTime().minusDays(2)))
    }

    @Test
    fun decimalInputKeepsItsDigitLimits() {
        // Allows up to 6 integer digits and 2 decimals. A null result keeps the typed input and an
        // empty string drops it. A seventh integer digit, a third decimal, a second point, a
        // pasted "12.345" and a letter are all dropped.
        val filter = DecimalDigitsInputFilter(6, 2)
        // Simulates typing input at the end of text, with the cursor range at text.length, as an
        // EditText calls the filter.
        fun type(text: String, input: String) =
            filter.filter(input, 0, input.length, SpannableStringBuilder(text), text.length, text.length)

        assertNull(type("12345", "6"))
        assertEquals("", type("123456", "7"))
        assertNull(type("123456", "."))
        assertNull(type("123456.7", "8"))
        assertEquals("", type("123456.78", "9"))
        assertEquals("", type("1.5", "."))
        assertEquals("", type("", "12.345"))
        assertEquals("", type("12", "a"))
    }

    @Test
    fun recordShowTypeDefaultsToOneUntilSaved() {
        // With nothing saved, the show type is 1.
        assertEquals(1, AccountUtil.getRecordShowType())

        DataStoreManager.getInstance(RuntimeEnvironment.getApplication()).saveValue(BasicConstance.Key.RECORD_SHOW_TYPE, 3)
        val end = System.currentTimeMillis() + 5000
        // saveValue writes in the background, so the loop polls for up to 5 seconds before the
        // final check.
        while (AccountUtil.getRecordShowType() != 3 && System.currentTimeMillis() < end) Thread.sleep(20)

        assertEquals(3, AccountUtil.getRecordShowType())
    }
}
