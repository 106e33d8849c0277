/*
 * Drives the home tab's month calendar under Robolectric with records placed in a stub store, and
 * checks what the day cells, the month summary and the month arrows show. In each test a user logs
 * in and gets a project, records are stored with yyyyMMdd integer dates, and the home tab is
 * opened. Every check first waits with idleUntil until the cells are filled. The show type is
 * changed through DataStoreManager, and a RecordDataEvent posted on the default EventBus makes the
 * calendar load the month again. The second test taps cells: a day with records opens a
 * DailyFlowDialog whose rows start RecordModifyActivity, and an empty past day starts
 * RecordActivity for that date.
 */
package com.seltatra.recordimpl.record

import com.seltatra.record.idleUntil
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.seltatra.record.basic.constance.BasicConstance
import com.seltatra.record.common.utils.AccountUtil
import com.seltatra.record.common.utils.ByteDateUtil
import com.seltatra.record.impl.R
import com.seltatra.record.scaffold.datastore.DataStoreManager
import com.seltatra.record.scaffold.eventbus.RecordDataEvent
import com.seltatra.recordimpl.bean.CalenderDataBean
import com.seltatra.recordimpl.bean.MonthlyCalendarEnum
import com.seltatra.recordimpl.calender.custom.adapter.MonthlyCalendarAdapter
import com.seltatra.recordimpl.calender.custom.view.LayoutCalendarViewContainer
import com.seltatra.recordimpl.ui.activity.RecordModifyActivity
import com.seltatra.recordimpl.ui.dialog.DailyFlowDialog
import com.seltatra.recordimpl.ui.home.RecordActivity
import org.greenrobot.eventbus.EventBus
import org.joda.time.DateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assume.assumeTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.RecordStore

@RunWith(RobolectricTestRunner::class)
class HomeCalendarTest {

    @After
    fun reset() = leave()

    /**
     * Finds the RecyclerView of the month the container now shows. The non-null assertions throw
     * if there is no month view or binding yet, so call this only after the home tab has laid out.
     */
    private fun calendar(host: FragmentActivity): RecyclerView =
        host.findViewById<LayoutCalendarViewContainer>(R.id.custom_calender_view)
            .getCurrentMonthlyCalendarView()!!.mViewBinding!!.rvCalendar

    /**
     * The adapter's data holds the blank lead-in cells as well as the days, and its indexes are
     * used directly as row positions.
     */
    private fun cells(host: FragmentActivity): List<CalenderDataBean> =
        (calendar(host).adapter as MonthlyCalendarAdapter).data

    /** The cell of a day of the shown month. */
    private fun cell(host: FragmentActivity, day: Int): View = row(calendar(host), cells(host).indexOfFirst {
        // Blank cells are skipped before dateTime is read, since they have no day to match.
        it.monthlyCalendarEnum != MonthlyCalendarEnum.BLANK && it.dateTime!!.dayOfMonth == day
    })

    /**
     * True only for VISIBLE; INVISIBLE and GONE both count as not shown.
     */
    private fun shown(view: View, id: Int) = view.findViewById<View>(id).visibility == View.VISIBLE

    private fun setShowType(type: Int) {
        DataStoreManager.getInstance(RuntimeEnvironment.getApplication())
            .saveValue(BasicConstance.Key.RECORD_SHOW_TYPE, type)
        // Waits until AccountUtil reads the new value back, so no later step formats cells with
        // the old type.
        assertTrue(idleUntil { AccountUtil.getRecordShowType() == type })
    }

    @Test
    fun monthGridShowsTheStoredMarksByShowTypeAndReloadsOnRecordDataEvent() {
        val uid = logIn("13900007001")
        setShowType(1)
        val pro = recordStore.addProject(uid, "一号楼")
        val now = DateTime()
        // The month as a yyyyMMdd integer with day 00, so adding a day number gives that date: May
        // 2025 gives 20250500, and day 3 is 20250503.
        val month = now.year * 10000 + now.monthOfYear * 100
        // Day 1 gets a full work day plus two overtime hours. Days 2 to 5 get one record each:
        // contract, a work flag of 4, a borrow with a note, and a settlement. Day 6 stays empty
        // for now.
        storeRecord(uid, pro.proId, month + 1, RecordStore.TYPE_HOUR) {
            workButtonFlag = 1; workHours = dec("8"); workDay = dec("1"); amounts = dec("346.67")
            overtimeButtonFlag = 3; overtimeHours = dec("2"); overtimeDay = dec("0.33")
        }
        storeRecord(uid, pro.proId, month + 2, RecordStore.TYPE_CONTRACT) { amounts = dec("100.5") }
        storeRecord(uid, pro.proId, month + 3, RecordStore.TYPE_HOUR) { workButtonFlag = 4 }
        storeRecord(uid, pro.proId, month + 4, RecordStore.TYPE_BORROW) { amounts = dec("50"); text = "生活费" }
        storeRecord(uid, pro.proId, month + 5, RecordStore.TYPE_SETTLEMENT) { amounts = dec("80") }

        val host = openHomeTab()
        // Once day 1's work text appears, the month's records have reached the adapter and the
        // other checks can run.
        assertTrue(idleUntil { text(cell(host, 1), R.id.tv_work_time) == "1个工" })

        // the title, and months from January up to this one
        assertEquals(now.toString("yyyy年MM月"), text(host, R.id.tv_title))
        // The calendar offers no month after the current one and none before January, so the back
        // arrow is enabled only from February on.
        assertFalse(host.findViewById<View>(R.id.tv_next).isEnabled)
        assertEquals(now.monthOfYear > 1, host.findViewById<View>(R.id.tv_pre).isEnabled)
        // Sunday first: the blanks before the 1st are the days of the week before it
        assertEquals(DateTime(now.year, now.monthOfYear, 1, 0, 0).dayOfWeek % 7,
            cells(host).count { it.monthlyCalendarEnum == MonthlyCalendarEnum.BLANK })
        // Each day of the month has exactly one non-blank cell, 28 to 31 in all.
        assertEquals(now.dayOfMonth().maximumValue, cells(host).count { it.monthlyCalendarEnum != MonthlyCalendarEnum.BLANK })
        // today is "今", every day has its lunar name
        assertEquals("今", text(cell(host, now.dayOfMonth), R.id.tv_date))
        // Days other than today show their number.
        assertEquals("2", text(cell(host, 2), R.id.tv_date))
        assertTrue(text(cell(host, 2), R.id.tv_lunar_date).isNotEmpty())

        // show type 1: work in 个工, overtime in 小时
        assertEquals("2小时", text(cell(host, 1), R.id.tv_over_time))
        assertEquals("工量1笔", text(cell(host, 2), R.id.tv_contractor))
        assertFalse(shown(cell(host, 2), R.id.tv_work_time))
        assertTrue(shown(cell(host, 3), R.id.tv_rest))
        assertTrue(shown(cell(host, 4), R.id.iv_borrow_icon))
        assertTrue(shown(cell(host, 4), R.id.iv_remark_icon))
        // On the day with the borrow and remark icons, the lunar text is hidden.
        assertFalse(shown(cell(host, 4), R.id.tv_lunar_date))
        assertTrue(shown(cell(host, 5), R.id.iv_settlement_icon))
        // Day 6 has no record yet, so it shows no work time.
        assertFalse(shown(cell(host, 6), R.id.tv_work_time))
        // the month summary
        val top = host.findViewById<View>(R.id.custom_calender_top)
        assertEquals("上班 1 个工", text(top, R.id.tv_work_time))
        assertEquals("加班 2 小时", text(top, R.id.tv_over_time))
        assertEquals("包工量 1 笔", text(top, R.id.tv_count))
        // Only the hour and contract amounts are summed: 346.67 + 100.5 = 447.17. The borrow of 50
        // and the settlement of 80 are not added.
        assertEquals("447.17", text(top, R.id.tv_amount))

        // show type 2: both in 个工; a new record reloads the month
        setShowType(2)
        storeRecord(uid, pro.proId, month + 6, RecordStore.TYPE_ATTENDANCE) {
            workButtonFlag = 2; workHours = dec("12"); workDay = dec("1.5")
        }
        // Changing the show type alone does not redraw the cells. The posted event makes the
        // calendar reload the month, which also picks up day 6.
        EventBus.getDefault().post(RecordDataEvent())
        assertTrue(idleUntil { text(cell(host, 6), R.id.tv_work_time) == "1.5个工" })
        // Under type 2, day 1's overtime shows its stored 0.33 工 in place of its 2 hours.
        assertEquals("0.33个工", text(cell(host, 1), R.id.tv_over_time))
        // Day 6's record has no overtime, so that text is hidden.
        assertFalse(shown(cell(host, 6), R.id.tv_over_time))
        // Day 1's 1 工 plus day 6's 1.5 gives 2.5.
        assertEquals("上班 2.5 个工", text(top, R.id.tv_work_time))

        // show type 3: both in 小时
        setShowType(3)
        EventBus.getDefault().post(RecordDataEvent())
        // Under type 3, work shows the stored hours: 8 for day 1 and 12 for day 6.
        assertTrue(idleUntil { text(cell(host, 1), R.id.tv_work_time) == "8小时" })
        assertEquals("12小时", text(cell(host, 6), R.id.tv_work_time))
        assertEquals("2小时", text(cell(host, 1), R.id.tv_over_time))
        // Goes back to type 1 so the later checks on day 1 read as in the first part.
        setShowType(1)

        // day 1's work deleted and a borrow added: its cell shows no work any more
        recordStore.deleteRecord(uid, recordStore.records(uid).first { it.date == month + 1 }.recordId)
        storeRecord(uid, pro.proId, month + 1, RecordStore.TYPE_BORROW) { amounts = dec("20") }
        EventBus.getDefault().post(RecordDataEvent())
        assertTrue(idleUntil { shown(cell(host, 1), R.id.iv_borrow_icon) })
        assertFalse(shown(cell(host, 1), R.id.tv_work_time))
        assertFalse(shown(cell(host, 1), R.id.tv_over_time))

        // ‹ goes back a month down to January, › forward up to this month
        if (now.monthOfYear > 1) {
            click(host.findViewById(R.id.tv_pre))
            assertEquals(now.minusMonths(1).toString("yyyy年MM月"), text(host, R.id.tv_title))
            assertTrue(host.findViewById<View>(R.id.tv_next).isEnabled)
            // After going back, the forward arrow is enabled. The back arrow stays enabled unless
            // the month reached is January.
            assertEquals(now.monthOfYear > 2, host.findViewById<View>(R.id.tv_pre).isEnabled)
        }
    }

    @Test
    fun aDayWithRecordsOpensItsSheetAndAnEmptyPastDayANewRecordForThatDay() {
        val uid = logIn("13900007002")
        setShowType(1)
        val pro = recordStore.addProject(uid, "二号楼")
        // two past days of a month the calendar shows: days 1 and 2 of this month, or of the last
        val now = DateTime()
        // Days 1 and 2 must be both past and shown. From the 3rd on they lie in this month,
        // otherwise in the last one.
        val shown = if (now.dayOfMonth > 2) now else now.minusMonths(1)
        // The calendar starts at January, so a last month in the previous year cannot be reached
        // and the test is skipped.
        assumeTrue(shown.year == now.year)
        val day1 = shown.year * 10000 + shown.monthOfYear * 100 + 1
        storeRecord(uid, pro.proId, day1, RecordStore.TYPE_HOUR) {
            workButtonFlag = 3; workHours = dec("2.5"); workDay = dec("0.31"); amounts = dec("81.25")
        }
        storeRecord(uid, pro.proId, day1, RecordStore.TYPE_BORROW) { amounts = dec("200") }

        val host = openHomeTab()
        // minusMonths returns a new DateTime, so the identity check tells whether the last month
        // was chosen and one step back is needed.
        if (shown !== now) click(host.findViewById(R.id.tv_pre))
        // Under show type 1, the 2.5 hours appear as the stored 0.31 工.
        assertTrue(idleUntil { text(cell(host, 1), R.id.tv_work_time) == "0.31个工" })

        touch(cell(host, 1))
        assertTrue(idleUntil { ShadowDialog.getShownDialogs().any { it is DailyFlowDialog && it.isShowing } })
        // single fails unless exactly one DailyFlowDialog has been shown.
        val sheet = ShadowDialog.getShownDialogs().filterIsInstance<DailyFlowDialog>().single()
        assertEquals(shown.withDayOfMonth(1).toString("yyyy年MM月dd日"), text(sheet.findViewById<View>(R.id.root)!!, R.id.tv_title))
        val list = sheet.findViewById<RecyclerView>(R.id.rv)!!
        // The borrow row comes before the hour row, and the borrow amount of 200 shows one decimal
        // place.
        assertEquals(listOf("借支", "点工"), (0..1).map { text(row(list, it), R.id.tv_title) })
        assertEquals(listOf("200.0", "81.25"), (0..1).map { text(row(list, it), R.id.tv_amount) })
        assertEquals("上班：0.31个工", text(row(list, 1), R.id.tv_work_time))

        touch(row(list, 1))
        // The tapped row starts RecordModifyActivity with the hour record's id and record type 1
        // in its extras, and the sheet closes.
        val modify = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(RecordModifyActivity::class.java.name, modify.component!!.className)
        val hour = recordStore.records(uid).single { it.recordType == RecordStore.TYPE_HOUR }
        assertEquals(hour.recordId, modify.getLongExtra("bean_record_id", 0))
        assertEquals(1, modify.getIntExtra("bean_record_type", 0))
        assertFalse(sheet.isShowing)

        Thread.sleep(350) // the calendar ignores a second tap within 300 ms
        // Day 2 has no records, so tapping it starts RecordActivity instead of the sheet.
        touch(cell(host, 2))
        val record = openStarted(RecordActivity::class.java)
        // The record page's date text is the full date followed by whatever
        // ByteDateUtil.isTodayOrYesterday returns for that day.
        assertEquals(shown.withDayOfMonth(2).toString("yyyy年MM月dd日") + ByteDateUtil.isTodayOrYesterday(shown.withDayOfMonth(2)),
            text(record, R.id.tv_date))
    }
}
