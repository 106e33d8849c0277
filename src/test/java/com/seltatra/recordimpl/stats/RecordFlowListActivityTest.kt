/*
 * Checks the record flow list. `records` stores four records over two projects: today, 1, 2 and 20
 * days back. `openFlow` opens the list through the activity's navigation helper, with a range from
 * 10 days ago to today plus optional type and project filters. `flow` reduces each row to its type
 * and project, or to 暂无数据 for the empty view, so each step compares one list of strings after a
 * sheet or date picker changes a filter. The 结算 of 20 days back lies outside every range used, so
 * no expected list contains it.
 */
package com.seltatra.recordimpl.stats

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.seltatra.record.basic.constance.BasicConstance
import com.seltatra.record.common.utils.AccountUtil
import com.seltatra.record.impl.R
import com.seltatra.record.scaffold.datastore.DataStoreManager
import com.seltatra.recordimpl.bean.ProInfoListBean
import com.seltatra.recordimpl.ui.activity.RecordFlowListActivity
import com.seltatra.recordimpl.ui.dialog.SelectRecordTypeDialog
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubserver.RecordStore
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class RecordFlowListActivityTest {

    private val today = LocalDate.now()
    private var uid = 0L
    private lateinit var a: RecordStore.Project
    /**
     * Kept so the id in the modify intent can be compared with the 点工 record's id.
     */
    private lateinit var hour: RecordStore.Record

    @Before
    fun records() {
        uid = logInNewUser()
        a = statsStore.addProject(uid, "一号楼")
        val b = statsStore.addProject(uid, "二号楼")
        // 点工 on 一号楼, two days back: the oldest row inside the ten-day range.
        hour = addRecord(uid, a, today.minusDays(2), 1, 390) { workDay(3) }
        // 工量 on 二号楼, today, 10 × 30 = 300: the newest row and the only record of 二号楼.
        addRecord(uid, b, today, 2, 300) { quantities = 10.toBigDecimal(); unitprice = 30.toBigDecimal() }
        addRecord(uid, a, today.minusDays(1), 4, 100) { budgetType = 1 }
        // 结算 20 days back, before the range start of 10 days ago.
        addRecord(uid, a, today.minusDays(20), 5, 500)
    }

    @After
    fun reset() {
        System.clearProperty("record.server")
    }

    /** Opens the flow list the way the statistics tabs do. */
    private fun openFlow(types: List<Int>? = null, projects: List<RecordStore.Project>? = null): Activity {
        // `day` turns the dates into the ints the helper takes. A null types or projects list
        // passes null, and the first test then expects all three records in range. Each project is
        // passed as a selected bean carrying its id and name.
        RecordFlowListActivity.navigationActivity(day(today.minusDays(10)), day(today), types?.let { ArrayList(it) },
            projects?.map { ProInfoListBean(proInfoBean = ProInfoListBean.ProInfoBean(proId = it.proId, proName = it.name), isSelected = true) })
        return openStarted(RecordFlowListActivity::class.java)
    }

    /** Each row as "type project", or 暂无数据 for the empty view. */
    private fun flow(activity: Activity): List<String> = rows(activity.findViewById(R.id.rv)).map { row ->
        if (views(row).any { it.id == com.seltatra.record.scaffold.R.id.tv_empty_tips }) "暂无数据"
        else "${text(row, R.id.tv_title)} ${text(row, R.id.tv_pro_name)}"
    }

    @Test
    fun listsTheRecordsOfItsFiltersNewestFirstShowsEmptyAndOpensModify() {
        val activity = openFlow()
        // Newest first: today's 工量, yesterday's 借支, then the 点工 of two days back.
        assertTrue(idleUntil { flow(activity) == listOf("工量 二号楼", "借支 一号楼", "点工 一号楼") })

        val rv = activity.findViewById<RecyclerView>(R.id.rv)
        // Position 2 is the 点工 row, hence `hour`'s id and type 1 in the intent.
        touch(row(rv, 2))
        val modify = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("com.seltatra.recordimpl.ui.activity.RecordModifyActivity", modify.component?.className)
        assertEquals(hour.recordId, modify.getLongExtra("bean_record_id", 0))
        assertEquals(1, modify.getIntExtra("bean_record_type", 0))

        // the user picks 结算: none in these days
        touch(activity.findViewById(R.id.tv_filter_record_type))
        // Only 结算 is picked. None falls in the last ten days, so the list shows just the empty
        // row.
        chooseInSheet(listOf("结算"))
        assertTrue(idleUntil { flow(activity) == listOf("暂无数据") })
    }

    @Test
    fun aClosedFlowListHearsNoMoreRecordEvents() {
        RecordFlowListActivity.navigationActivity()
        // The activity is built from the intent the no-argument helper started, so `screen`
        // controls it through its whole lifecycle.
        val screen = Robolectric.buildActivity(RecordFlowListActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup()
        assertTrue(EventBus.getDefault().isRegistered(screen.get()))
        screen.pause().stop().destroy()
        // After `destroy` the activity must be unregistered, so a closed list no longer receives
        // posted record events.
        assertFalse(EventBus.getDefault().isRegistered(screen.get()))
    }

    @Test
    fun theFilterShowsWhatItIsGivenAndWhatTheUserPicks() {
        // Show type 2 is stored before the list opens. The wait makes sure `AccountUtil` reads 2,
        // because the row text checked below depends on it.
        DataStoreManager.getInstance(RuntimeEnvironment.getApplication()).saveValue(BasicConstance.Key.RECORD_SHOW_TYPE, 2)
        assertTrue(idleUntil { AccountUtil.getRecordShowType() == 2 })
        val activity = openFlow(listOf(1, 4), listOf(a))
        assertEquals(label(today.minusDays(10)), text(activity.window.decorView, R.id.tv_start_time))
        assertEquals(label(today), text(activity.window.decorView, R.id.tv_end_time))
        // The filter label joins the names of the given types with |.
        assertEquals("点工|借支", text(activity.window.decorView, R.id.tv_filter_record_type))
        assertEquals("一号楼", text(activity.window.decorView, R.id.tv_filter_pro))
        // 二号楼's 工量 is missing because only 一号楼 was passed as the project filter.
        assertTrue(idleUntil { flow(activity) == listOf("借支 一号楼", "点工 一号楼") })
        // show type 2: work and overtime both in 个工
        val rv = activity.findViewById<RecyclerView>(R.id.rv)
        // Row 1 is the 点工. Under show type 2, its 3 overtime hours are shown in 个工: at the 6 hours
        // per 个工 of the overtime template (加班：1个工6小时 on the modify screen), 3 hours give 0.5个工.
        assertEquals("上班：1个工 加班：0.5个工", "${text(row(rv, 1), R.id.tv_work_time)} ${text(row(rv, 1), R.id.tv_over_time)}")

        // the type sheet opens on the given types; adding 工量 changes nothing for 一号楼
        touch(activity.findViewById(R.id.tv_filter_record_type))
        val sheet = ShadowDialog.getLatestDialog() as SelectRecordTypeDialog
        // The sheet's selection starts from the types given to the screen.
        assertEquals(listOf("点工", "借支"), sheet.mAdapter.getData().filter { it.isSelected }.map { it.typeName })
        chooseInSheet(listOf("工量"))
        // With three types chosen, the label shows two names and then "...".
        assertEquals("点工|工量...", text(activity.window.decorView, R.id.tv_filter_record_type))
        // 工量 exists only on 二号楼, which the project filter still leaves out, so the rows stay the
        // same.
        assertTrue(idleUntil { flow(activity) == listOf("借支 一号楼", "点工 一号楼") })

        // the project sheet loads the projects, 一号楼 already chosen; adding 二号楼 brings its 工量
        touch(activity.findViewById(R.id.tv_filter_pro))
        chooseInSheet(listOf("二号楼"))
        assertEquals("二号楼|一号楼", text(activity.window.decorView, R.id.tv_filter_pro))
        // With 二号楼 chosen too, its 工量 of today comes in at the top.
        assertTrue(idleUntil { flow(activity) == listOf("工量 二号楼", "借支 一号楼", "点工 一号楼") })

        // dates through the picker
        pickDate(activity.findViewById(R.id.tv_start_time), today.minusDays(1))
        assertEquals(label(today.minusDays(1)), text(activity.window.decorView, R.id.tv_start_time))
        // Starting yesterday drops the 点工 of two days back.
        assertTrue(idleUntil { flow(activity) == listOf("工量 二号楼", "借支 一号楼") })
        pickDate(activity.findViewById(R.id.tv_end_time), today.minusDays(1))
        // Ending yesterday also drops today's 工量, leaving only yesterday's 借支.
        assertTrue(idleUntil { flow(activity) == listOf("借支 一号楼") })
    }
}
