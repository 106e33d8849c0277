/*
 * Tests the statistics tab hosted in a plain `FragmentActivity`. `records` stores five records of
 * today across 一号楼 and 二号楼, plus a 点工 of 260 on the 1st of last month, which the default range
 * (this month's 1st to today) leaves out. `totals` and `perProject` read the 总计 and 按项目 child
 * pages into one string per type line, and a project card lists only its visible sections.
 * `showTab` must switch and wait before either list is read. The tests change the filters or post
 * a `RecordDataEvent` and compare both pages again, and check the extras of the flow list intents
 * started from the rows.
 */
package com.seltatra.recordimpl.stats

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.seltatra.record.impl.R
import com.seltatra.record.scaffold.eventbus.RecordDataEvent
import com.seltatra.recordimpl.bean.ProInfoListBean
import com.seltatra.recordimpl.ui.custom.RecordLayoutTotaItemLayout
import com.seltatra.recordimpl.ui.home.StatisticsFragment
import com.seltatra.recordimpl.ui.home.fragment.TabProjectFragment
import com.seltatra.recordimpl.ui.home.fragment.TabTotalFragment
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.RecordStore
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class StatisticsFragmentTest {

    private val today = LocalDate.now()
    /**
     * The day is set to the 1st before subtracting a month, so `minusMonths` never has to clamp a
     * 31st into a shorter month.
     */
    private val lastMonth = today.withDayOfMonth(1).minusMonths(1)
    private var uid = 0L
    private lateinit var a: RecordStore.Project
    private lateinit var b: RecordStore.Project
    /**
     * Kept so its child fragment manager can be searched for the 总计 and 按项目 pages.
     */
    private lateinit var stats: StatisticsFragment

    @Before
    fun records() {
        uid = logInNewUser()
        a = statsStore.addProject(uid, "一号楼")
        b = statsStore.addProject(uid, "二号楼")
        // The expected lines show `workDay(3)` as 1个工 with 3 hours of overtime and `workDay(0)` as
        // 1个工 with 0 hours.
        addRecord(uid, a, today, 1, 390) { workDay(3) }
        addRecord(uid, a, today, 4, 100) { budgetType = 10 }
        addRecord(uid, b, today, 2, 300) { quantities = 10.toBigDecimal(); unitprice = 30.toBigDecimal() }
        addRecord(uid, b, today, 3, 0) { workDay(0) }
        addRecord(uid, b, today, 5, 500)
        // The only record outside the default range. It counts only once the start date moves back
        // to last month.
        addRecord(uid, a, lastMonth, 1, 260) { workDay(0) }
    }

    @After
    fun reset() {
        System.clearProperty("record.server")
    }

    /** The statistics tab as the main screen holds it. */
    private fun openStatisticsTab(): FragmentActivity {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        stats = StatisticsFragment()
        // `commitNow` attaches the fragment at once, so its views and filter can be found straight
        // after this returns.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, stats).commitNow()
        return host
    }

    private fun rv(type: Class<*>): RecyclerView =
        stats.childFragmentManager.fragments.first { type.isInstance(it) }.requireView().findViewById(R.id.rv)

    /**
     * Worked forms: "点工 上班1个工｜加班3小时 ¥390" for time types, and "工量 1笔 ¥300" for count types.
     */
    private fun line(v: View) = "${text(v, R.id.tv_record_type)} ${text(v, R.id.tv_total_hour)} ¥${money(text(v, R.id.tv_amount))}"

    /** 总计: one line per type shown. */
    private fun totals(): List<String> = rv(TabTotalFragment::class.java).let { rv ->
        rows(rv).map { line(it) }
    }

    /** 按项目: each card's project and the lines of its shown sections. */
    private fun perProject(): List<String> = rv(TabProjectFragment::class.java).let { rv ->
        rows(rv).map { card ->
            val sections = listOf(R.id.custom_layout_hour, R.id.custom_layout_attendance, R.id.custom_layout_contract,
                R.id.custom_layout_borrow, R.id.custom_layout_settlement)
                .map { card.findViewById<RecordLayoutTotaItemLayout>(it) }.filter { it.visibility == View.VISIBLE }
            text(card, R.id.tv_pro_name) + ": " + sections.joinToString(", ") { line(it) }
        }
    }

    /** Taps a tab title ("总计" / "按项目") and waits for its page. */
    private fun showTab(host: FragmentActivity, title: String) {
        touch(findText(host.window.decorView, title))
        val page = if (title == "总计") TabTotalFragment::class.java else TabProjectFragment::class.java
        // The page is read only once it is resumed, so its view and list exist when `rv` looks
        // them up.
        assertTrue(idleUntil { stats.childFragmentManager.fragments.any { page.isInstance(it) && it.isResumed } })
    }

    @Test
    fun totalsPerTypeAndProjectOpenTheFlowListAndReloadOnRecordChanges() {
        val host = openStatisticsTab()
        val filter = host.findViewById<View>(R.id.custom_filter)
        assertEquals(label(today.withDayOfMonth(1)), text(filter, R.id.tv_start_time))
        assertEquals(label(today), text(filter, R.id.tv_end_time))
        // On 总计 every type has a line, in the fixed order 点工, 包工, 工量, 借支, 结算.
        val all = listOf("点工 上班1个工｜加班3小时 ¥390", "包工 上班1个工｜加班0小时 ¥0", "工量 1笔 ¥300", "借支 1笔 ¥100", "结算 1笔 ¥500")
        assertTrue(idleUntil { totals() == all })

        showTab(host, "按项目")
        assertTrue(idleUntil { perProject().size == 2 })
        // 二号楼's card comes first. Each card shows only the types it holds.
        assertEquals(listOf(
            "二号楼: 包工 上班1个工｜加班0小时 ¥0, 工量 1笔 ¥300, 结算 1笔 ¥500",
            "一号楼: 点工 上班1个工｜加班3小时 ¥390, 借支 1笔 ¥100"), perProject())

        // a section of a project: that type and that project
        touch(row(rv(TabProjectFragment::class.java), 0).findViewById(R.id.custom_layout_contract))
        var flow = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(listOf(2), flow.getIntegerArrayListExtra("record_types"))
        @Suppress("UNCHECKED_CAST")
        assertEquals(listOf(b.proId), (flow.getSerializableExtra("pro_ids") as List<ProInfoListBean>).map { it.proInfoBean?.proId })

        // a row of 总计: its type over the chosen dates
        showTab(host, "总计")
        // Row 0 of 总计 is 点工, so type 1 and the filter's dates are passed.
        touch(row(rv(TabTotalFragment::class.java), 0))
        flow = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("com.seltatra.recordimpl.ui.activity.RecordFlowListActivity", flow.component?.className)
        assertEquals(day(today.withDayOfMonth(1)), flow.getIntExtra("start_time", 0))
        assertEquals(day(today), flow.getIntExtra("end_time", 0))
        assertEquals(listOf(1), flow.getIntegerArrayListExtra("record_types"))

        // "查看流水": every filter, none chosen
        touch(stats.childFragmentManager.fragments.first { it is TabTotalFragment }.requireView().findViewById(R.id.tv_flow))
        flow = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(day(today), flow.getIntExtra("end_time", 0))
        // 查看流水 passes no types at all, rather than an empty list.
        assertEquals(null, flow.getIntegerArrayListExtra("record_types"))

        addRecord(uid, a, today, 1, 260) { workDay(0) }
        EventBus.getDefault().post(RecordDataEvent())
        // A second 点工 of 260 on 一号楼: 1 + 1 = 2个工 and 390 + 260 = 650. The posted event makes the
        // tab reload.
        assertTrue(idleUntil { totals().firstOrNull() == "点工 上班2个工｜加班3小时 ¥650" })
        showTab(host, "按项目")
        assertTrue(idleUntil { perProject().getOrNull(1) == "一号楼: 点工 上班2个工｜加班3小时 ¥650, 借支 1笔 ¥100" })
    }

    @Test
    fun totalsFollowTheProjectTypeAndDateFilters() {
        val host = openStatisticsTab()
        val filter = host.findViewById<View>(R.id.custom_filter)
        // Checks both pages for every filter state, so each page is shown and read again after
        // each change.
        fun expect(total: List<String>, byProject: List<String>) {
            showTab(host, "总计")
            assertTrue(idleUntil { totals() == total })
            showTab(host, "按项目")
            assertTrue(idleUntil { perProject() == byProject })
        }
        expect(listOf("点工 上班1个工｜加班3小时 ¥390", "包工 上班1个工｜加班0小时 ¥0", "工量 1笔 ¥300", "借支 1笔 ¥100", "结算 1笔 ¥500"),
            listOf("二号楼: 包工 上班1个工｜加班0小时 ¥0, 工量 1笔 ¥300, 结算 1笔 ¥500", "一号楼: 点工 上班1个工｜加班3小时 ¥390, 借支 1笔 ¥100"))

        // projects: 二号楼 only
        touch(filter.findViewById(R.id.tv_filter_pro))
        chooseInSheet(listOf("二号楼"))
        assertEquals("二号楼", text(filter, R.id.tv_filter_pro))
        // With 二号楼 only, 总计 keeps 点工 and 借支 as zero lines, while the card hides them.
        expect(listOf("点工 上班0个工｜加班0小时 ¥0", "包工 上班1个工｜加班0小时 ¥0", "工量 1笔 ¥300", "借支 0笔 ¥0", "结算 1笔 ¥500"),
            listOf("二号楼: 包工 上班1个工｜加班0小时 ¥0, 工量 1笔 ¥300, 结算 1笔 ¥500"))

        // types: 点工 and 工量, of that project
        touch(filter.findViewById(R.id.tv_filter_record_type))
        chooseInSheet(listOf("点工", "工量"))
        assertEquals("点工|工量", text(filter, R.id.tv_filter_record_type))
        // 点工 stays as a zero line on 总计 because it is one of the chosen types.
        expect(listOf("点工 上班0个工｜加班0小时 ¥0", "工量 1笔 ¥300"), listOf("二号楼: 工量 1笔 ¥300"))

        // both projects again, and from the 1st of last month
        touch(filter.findViewById(R.id.tv_filter_pro))
        chooseInSheet(listOf("一号楼"))
        assertEquals("二号楼|一号楼", text(filter, R.id.tv_filter_pro))
        pickDate(filter.findViewById(R.id.tv_start_time), lastMonth)
        assertEquals(label(lastMonth), text(filter, R.id.tv_start_time))
        // From last month's 1st the 260 comes in: 1 + 1 = 2个工 and 390 + 260 = 650.
        expect(listOf("点工 上班2个工｜加班3小时 ¥650", "工量 1笔 ¥300"),
            listOf("二号楼: 工量 1笔 ¥300", "一号楼: 点工 上班2个工｜加班3小时 ¥650"))

        // ending on last month's 1st: only that day
        pickDate(filter.findViewById(R.id.tv_end_time), lastMonth)
        assertEquals(label(lastMonth), text(filter, R.id.tv_end_time))
        // A range of just last month's 1st leaves only the 点工 of 260 and a 工量 line of 0笔 ¥0.
        expect(listOf("点工 上班1个工｜加班0小时 ¥260", "工量 0笔 ¥0"), listOf("一号楼: 点工 上班1个工｜加班0小时 ¥260"))
    }
}
