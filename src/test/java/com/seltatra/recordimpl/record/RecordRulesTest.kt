/*
 * Checks the rules of the record page. It covers how 点工 amounts follow from 工, hours, morning and
 * afternoon halves, rest, and overtime templates, and how 包工按量 multiplies quantity by unit price.
 * It also covers how borrows keep or clear their category, and which toasts stop a save that is
 * missing input. The private helpers open the count, hour-grid and 上下午 dialogs of the hour page
 * and pick entries by row index, so those indexes follow the dialogs' list layouts. Saved records
 * are read back from recordServer. The last test calls MonthlyCalendarHelper and
 * RecordCalenderItem directly, without a page, and switches the default time zone for one check.
 */
package com.seltatra.recordimpl.record

import com.seltatra.record.idleUntil
import android.app.Dialog
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.seltatra.record.impl.R
import com.seltatra.recordimpl.bean.MonthlyCalendarEnum
import com.seltatra.recordimpl.bean.PubRecordInfoBean
import com.seltatra.recordimpl.bean.RecordCalenderItem
import com.seltatra.recordimpl.bean.WageTplBean
import com.seltatra.recordimpl.calender.custom.helper.MonthlyCalendarHelper
import com.seltatra.recordimpl.ui.dialog.SelectDateDialog
import com.seltatra.recordimpl.ui.dialog.SelectResetTypeDialog
import com.seltatra.recordimpl.ui.dialog.SelectTplDialog
import com.seltatra.recordimpl.ui.dialog.SelectUnitTypeDialog
import com.seltatra.recordimpl.ui.dialog.SelectWageHourDialog
import com.seltatra.recordimpl.ui.dialog.SelectWorkAmPmHourDialog
import com.seltatra.recordimpl.ui.dialog.SelectWorkCountDialog
import com.seltatra.recordimpl.ui.home.RecordActivity
import com.seltatra.recordimpl.util.AccountParameterUtil
import com.seltatra.recordimpl.util.CalculateWageTools
import com.seltatra.recordimpl.util.WageTemplateUtil
import com.seltatra.recordimpl.viewmodel.CreateRecordViewModel
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import stubserver.RecordStore
import java.math.BigDecimal
import java.util.Calendar
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class RecordRulesTest {

    @After
    fun reset() = leave()

    /**
     * The dialog helpers search for their views from the window's decor view.
     */
    private fun dialogRoot(dialog: Dialog): View = dialog.window!!.decorView

    /** N 个工 for work or overtime, typed into the count dialog. */
    private fun count(hour: View, overtime: Boolean, count: String) {
        // Work and overtime have separate count entries; the dialog saves what is typed.
        click(hour.findViewById(if (overtime) R.id.lin_select_over_count else R.id.lin_select_work_count))
        val dialog = dialogRoot(showing(SelectWorkCountDialog::class.java))
        type(dialog, R.id.ed_work_count, count)
        click(dialog.findViewById(R.id.btn_save))
    }

    /** N 小时 for work or overtime, from the hour grid (0.5 h steps). */
    private fun hours(hour: View, overtime: Boolean, hours: Double) {
        click(hour.findViewById(if (overtime) R.id.lin_select_over_hour else R.id.lin_select_work_hour))
        val grid = dialogRoot(showing(SelectWageHourDialog::class.java)).findViewById<RecyclerView>(R.id.rv)
        // The grid starts at 0.5 h, so h hours sit at index 2h − 1: 2.5 h is index 4 and 2 h is
        // index 3.
        touch(row(grid, (hours * 2).toInt() - 1))
    }

    /** 上下午: the grids list 休息, 半个工, then hours in 0.5 h steps. */
    private fun amPm(hour: View, am: Int, pm: Int) {
        click(hour.findViewById(R.id.lin_work_time_am_pm))
        val dialog = dialogRoot(showing(SelectWorkAmPmHourDialog::class.java))
        // Index 0 is 休息 and 1 is 半个工. Any index k from 2 on is (k − 1) × 0.5 h, so 7 gives 3.0 h.
        touch(row(dialog.findViewById(R.id.gv_am), am))
        touch(row(dialog.findViewById(R.id.gv_pm), pm))
        click(dialog.findViewById(R.id.btn_save))
    }

    private fun money(hour: View) = text(hour, R.id.tv_money)

    @Test
    fun wageRulesGiveTheAmountAndTheSavedHoursAndDays() {
        val uid = logIn("13900007021")
        recordStore.addProject(uid, "四号楼")
        val activity = openRecordPage("四号楼")
        // Page 1 is the 点工 page.
        val hour = page(activity, 1)
        // 260 元 a 工 of 8 h: one 工, N 工, hours, rest
        assertEquals("260.00", money(hour))
        // 1.5 工 × 260 = 390.00.
        count(hour, false, "1.5")
        assertEquals("1.5个工", text(hour, R.id.tv_select_work_count))
        assertEquals("390.00", money(hour))
        hours(hour, false, 2.5)
        // 2.5 h at 260 / 8 = 32.5 an hour gives 81.25.
        assertEquals("81.25", money(hour))
        click(hour.findViewById(R.id.tv_rest))
        // Row 0 of the rest types sets rest, which pays 0.
        touch(row(dialogRoot(showing(SelectResetTypeDialog::class.java)).findViewById(R.id.rv), 0))
        assertEquals("0.00", money(hour))
        // opened again on that rest type: no reason to type
        click(hour.findViewById(R.id.tv_rest))
        val rest = dialogRoot(showing(SelectResetTypeDialog::class.java))
        // With that rest type already chosen, the field for a reason stays GONE.
        assertEquals(View.GONE, rest.findViewById<View>(R.id.fl_input).visibility)
        touch(row(rest.findViewById(R.id.rv), 0))
        // morning half a 工 (4 h) and afternoon 3 h; saved with its hours and 工, the page stays
        amPm(hour, 1, 7)
        assertEquals("上午半个工 - 下午3.0小时", text(hour, R.id.tv_work_time_am_pm))
        // 4 h plus 3 h is 7 h at 32.5 an hour, which is 227.50.
        assertEquals("227.50", money(hour))
        // Save-and-again stores the record but keeps the page open for the next one.
        saveAndAgain(activity)
        // Waits until the record reaches the server before reading it.
        assertTrue(idleUntil { recordServer.records(uid).size == 1 })
        assertFalse(activity.isFinishing)
        val amPm = recordServer.records(uid).single()
        // The record is stored with 7 hours and 7 / 8 = 0.875 工 kept as 0.87, along with the
        // morning and afternoon values and 227.5. stripTrailingZeros makes the string comparison
        // independent of scale.
        assertEquals(listOf("7", "0.87", "-2", "3", "227.5"), listOf(amPm.workHours, amPm.workDay, amPm.amWorkHours,
            amPm.pmWorkHours, amPm.amounts).map { it.stripTrailingZeros().toPlainString() })

        // overtime at the day rate: 260 / 6 h a 工, cut to 10 places, the sum rounded half up
        click(hour.findViewById(R.id.tv_workday_one))
        count(hour, true, "1")
        // One 工 of overtime is paid as a full day: 260 + 260.
        assertEquals("520.00", money(hour))
        hours(hour, true, 2.0)
        // 2 h at 260 / 6 = 43.3333333333 gives 86.6666666666, and adding 260 rounds to 346.67.
        assertEquals("346.67", money(hour))
        // overtime at the hourly rate of the template, changed on the page
        click(hour.findViewById(R.id.rea_tpl))
        val tpl = dialogRoot(showing(SelectTplDialog::class.java))
        // Switches overtime to money per hour, where the rate is typed.
        click(tpl.findViewById(R.id.iv_switch_account_type))
        type(tpl, R.id.ed_over_money_to_hour, "45")
        click(tpl.findViewById(R.id.btn_save))
        assertEquals("上班：1个工8小时260.00元\n加班：45.00元/小时", text(hour, R.id.tv_tpl))
        // 260 + 2 h × 45 = 350.
        assertEquals("350.00", money(hour))
        // a cleared money field is 0
        click(hour.findViewById(R.id.rea_tpl))
        val cleared = dialogRoot(showing(SelectTplDialog::class.java))
        type(cleared, R.id.ed_over_money_to_hour, "")
        click(cleared.findViewById(R.id.btn_save))
        // An empty field reads as 0.00 per hour.
        assertEquals("上班：1个工8小时260.00元\n加班：0.00元/小时", text(hour, R.id.tv_tpl))

        // a template of 0 h a 工 pays nothing, overtime included, and is not described
        val zeroHours = WageTplBean(workTimeToWorkday = 0f, workTimeMoney = 260f, overTimeToWorkday = 6f, overtimeType = 1)
        // With no hours to a 工, the daily overtime money for 2 h is zero.
        assertEquals(0, BigDecimal.ZERO.compareTo(CalculateWageTools.instance.calcDailyOverMoney(2f, zeroHours)))
        // Such a template yields an empty description.
        assertEquals("", WageTemplateUtil().getWageTemplateString(zeroHours, activity))
    }

    @Test
    fun contractAmountIsQuantityTimesUnitPriceInTheChosenUnit() {
        val uid = logIn("13900007022")
        recordStore.addProject(uid, "五号楼")
        val activity = openRecordPage("五号楼")
        // Switches tab by its label; page 2 is the contract page.
        tab(activity, "包工按量")
        val contract = page(activity, 2)
        type(contract, R.id.ed_count, "12.5")
        type(contract, R.id.ed_unit_price, "3.3")
        // 12.5 × 3.3 = 41.25 is filled into the amount field.
        assertEquals("41.25", text(contract, R.id.ed_amount))
        click(contract.findViewById(R.id.tv_unit))
        // Row 3 of the unit list is 米.
        touch(row(dialogRoot(showing(SelectUnitTypeDialog::class.java)).findViewById(R.id.rv), 3))
        assertEquals("米", text(contract, R.id.tv_unit))
        confirm(activity)

        assertTrue(idleUntil { activity.isFinishing })
        val saved = recordServer.records(uid).single()
        assertEquals(RecordStore.TYPE_CONTRACT, saved.recordType)
        assertEquals("米", saved.units)
        // Quantity, unit price and amount are stored as typed and compared without trailing zeros.
        assertEquals(listOf("12.5", "3.3", "41.25"),
            listOf(saved.quantities, saved.unitprice, saved.amounts).map { it.stripTrailingZeros().toPlainString() })
    }

    @Test
    fun borrowKeepsItsCategoryAndSaveAgainStaysThenSettlementCloses() {
        val uid = logIn("13900007023")
        recordStore.addProject(uid, "六号楼")
        val activity = openRecordPage("六号楼")
        tab(activity, "记账")
        val borrow = page(activity, 4)
        type(borrow, R.id.ed_amount, "300.5")
        // Chooses row 1 of the category list; it is saved with budgetType 2.
        touch(row(borrow.findViewById(R.id.rv), 1))
        saveAndAgain(activity)
        // The success toast shows, and the page stays open.
        assertTrue(idleUntil { ShadowToast.getTextOfLatestToast() == "记账成功" })
        assertEquals(1, recordServer.records(uid).size)
        assertFalse(activity.isFinishing)
        // the chosen category tapped again is none, sent as 0
        touch(row(borrow.findViewById(R.id.rv), 1))
        saveAndAgain(activity)
        // The second record keeps the amount of 300.5 but has budgetType 0.
        assertTrue(idleUntil { recordServer.records(uid).size == 2 })
        // the page's model saves a record given no image list
        ViewModelProvider(activity)[CreateRecordViewModel::class.java].addRecordInfo(mapOf(
            "dates" to activity.getSelectDateInfo()!!.map { it.toString("yyyyMMdd").toLong() },
            "common_info" to AccountParameterUtil.instance.getCommonParameter(activity.getSelectProId(), 4, ""),
            "record_info" to PubRecordInfoBean(amounts = 20f)))
        // The model call uses the page's chosen dates and project with type 4 and an amount of 20,
        // and stores a third record.
        assertTrue(idleUntil { recordServer.records(uid).size == 3 })

        // Settlement is page 5. Confirm saves and closes the page, unlike save-and-again.
        tab(activity, "结算")
        type(page(activity, 5), R.id.ed_amount, "1000")
        confirm(activity)
        assertTrue(idleUntil { activity.isFinishing })
        val saved = recordServer.records(uid)
        // Records come back in save order: three borrows, then the settlement.
        assertEquals(listOf(4, 4, 4, 5), saved.map { it.recordType })
        assertEquals(listOf(2, 0), saved.take(2).map { it.budgetType })
        assertEquals(listOf("300.5", "300.5", "20", "1000"), saved.map { it.amounts.stripTrailingZeros().toPlainString() })
    }

    @Test
    fun eachSaveCheckGivesItsToastAndSavesNothing() {
        val uid = logIn("13900007024")
        // No project exists yet, so the project check is the first to fail.
        var activity = openRecordPage()
        confirm(activity)
        assertEquals("请先选择项目", ShadowToast.getTextOfLatestToast())

        recordStore.addProject(uid, "七号楼")
        activity = openRecordPage("七号楼")
        // After this tap, confirm stops on the missing work time.
        click(page(activity, 1).findViewById(R.id.tv_workday_one))
        confirm(activity)
        assertEquals("请先选择上班时长", ShadowToast.getTextOfLatestToast())

        // An empty contract page needs at least one of quantity, unit price or amount.
        tab(activity, "包工按量")
        confirm(activity)
        assertEquals("请至少输入工量、单价或工钱中的一项", ShadowToast.getTextOfLatestToast())

        tab(activity, "记账")
        confirm(activity)
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast())
        // "0." parses as zero and gets a different toast from an empty field.
        type(page(activity, 4), R.id.ed_amount, "0.")
        confirm(activity)
        assertEquals("请输入大于0的金额", ShadowToast.getTextOfLatestToast())

        // Gives any save started during the checks time to reach the server before the server is
        // checked for being empty.
        Thread.sleep(300)
        idleUntil { true }
        assertTrue(recordServer.records(uid).isEmpty())
        assertFalse(activity.isFinishing)
    }

    @Test
    fun aDayChosenOnTheCalendarStaysTheOnlyDate() {
        val uid = logIn("13900007025")
        recordStore.addProject(uid, "八号楼")
        val day = DateTime().minusDays(3)
        // The page is asked to open on a day three days back.
        RecordActivity.navigationActivity(dateTime = day)
        val activity = openStarted(RecordActivity::class.java)
        assertTrue(idleUntil { text(activity, R.id.tv_name) == "八号楼" })
        assertEquals(day.toString("yyyy年MM月dd日"), text(activity, R.id.tv_date))

        click(activity.findViewById(R.id.cl_date))
        val dates = activity.supportFragmentManager.fragments.filterIsInstance<SelectDateDialog>().single()
        // The dialog opens with only that day selected, keyed as yyyyMMdd.
        assertEquals(listOf(day.toString("yyyyMMdd")), dates.selectedTimeMap.keys.toList())
        // Closing the dialog without confirming keeps the date.
        click(dates.requireView().findViewById(R.id.iv_close))
        assertEquals(day.toString("yyyy年MM月dd日"), text(activity, R.id.tv_date))

        confirm(activity)
        assertTrue(idleUntil { activity.isFinishing })
        // Exactly one record is saved, on that day.
        assertEquals(listOf(day.toString("yyyyMMdd").toInt()), recordServer.records(uid).map { it.date })
    }

    @Test
    fun theCalendarHelperGivesJanuaryToThisMonthAndBlanksBeforeTheFirst() {
        val now = DateTime()
        // The pager data is the first of each month from January to now, at midnight.
        assertEquals((1..now.monthOfYear).map { DateTime(now.year, it, 1, 0, 0) },
            MonthlyCalendarHelper.getMonthlyCalendarViewPager2DataList())
        // Sunday first: 2024-02-01 is a Thursday, 2026-02-01 a Sunday
        for ((month, blanks, days) in listOf(Triple(DateTime(2024, 2, 1, 0, 0), 4, 29), Triple(DateTime(2026, 2, 1, 0, 0), 0, 28))) {
            // In both Februaries every day cell is CURRENT_MONTH_DAYS. 2024 is a leap year with 29
            // days, and 2026 has 28.
            val cells = MonthlyCalendarHelper.getMonthCalendarData(month, true, false)
            assertEquals(blanks, cells.count { it.monthlyCalendarEnum == MonthlyCalendarEnum.BLANK })
            assertEquals((1..days).toList(), cells.drop(blanks).map { it.dateTime!!.dayOfMonth })
            assertTrue(cells.drop(blanks).all { it.monthlyCalendarEnum == MonthlyCalendarEnum.CURRENT_MONTH_DAYS })
        }
        val thisMonth = MonthlyCalendarHelper.getMonthCalendarData(now, true, false).filter { it.monthlyCalendarEnum != MonthlyCalendarEnum.BLANK }
        // In the current month, today's cell is TODAY and each later day is FUTURE_DAYS.
        assertEquals(MonthlyCalendarEnum.TODAY, thisMonth[now.dayOfMonth - 1].monthlyCalendarEnum)
        assertTrue(thisMonth.drop(now.dayOfMonth).all { it.monthlyCalendarEnum == MonthlyCalendarEnum.FUTURE_DAYS })

        // where it is afternoon now, the cells with the time carry the hour of the day
        val zone = TimeZone.getDefault()
        // Chooses a GMT offset that puts the local clock near 15:00. At 10:00 UTC, (27 − 10) % 24
        // − 12 = 5 gives GMT+5. Up to 03:00 UTC the result gives 15:00 of the previous day, as at
        // 02:00 UTC with GMT−11.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT%+d".format((27 - DateTime(DateTimeZone.UTC).hourOfDay) % 24 - 12)))
        try {
            // The expected hour is read from java.util.Calendar in the new default zone.
            val hour = Calendar.getInstance()[Calendar.HOUR_OF_DAY]
            assertEquals(hour, MonthlyCalendarHelper.getMonthCalendarData(now, true, false).last().dateTime!!.hourOfDay)
            // The last cell from both helpers carries the current hour rather than midnight.
            assertEquals(hour, RecordCalenderItem.getCellData(now, true, true).last().date.hourOfDay)
        } finally {
            // The old default zone is restored even when an assertion fails, so later tests keep
            // their zone.
            TimeZone.setDefault(zone)
        }
    }
}
