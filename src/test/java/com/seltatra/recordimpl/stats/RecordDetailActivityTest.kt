/*
 * Drives the record detail screen on Robolectric. Each test logs in a new user, adds the project
 * 一号楼 and stores records for it, then opens the detail through its ARouter route or through its
 * navigation helper. `detail` flattens the list rows to strings, and the test compares them with
 * the expected lines. `project` must run first, because every record is stored under `uid` and
 * `a`.
 */
package com.seltatra.recordimpl.stats

import android.app.Activity
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.seltatra.record.impl.R
import com.seltatra.recordimpl.ui.activity.RecordDetailActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stubserver.RecordStore
import java.math.BigDecimal
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * h1200dp makes the screen tall, so every row of the detail list and the bottom bar can be read
 * and tapped without scrolling.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class RecordDetailActivityTest {

    private val today = LocalDate.now()
    /**
     * This is the same pattern the 日期 row shows: four-digit year, 年, two-digit month, 月, two-digit
     * day, 日.
     */
    private val date = today.format(DateTimeFormatter.ofPattern("yyyy年MM月dd日"))
    private var uid = 0L
    private lateinit var a: RecordStore.Project

    @Before
    fun project() {
        uid = logInNewUser()
        a = statsStore.addProject(uid, "一号楼")
    }

    @After
    fun reset() {
        System.clearProperty("record.server")
    }

    /** Its route, as a record's detail is asked for. */
    private fun openDetail(record: RecordStore.Record): Activity {
        // The record's id and type go in as extras. `openStarted` then takes the intent this
        // starts and asserts it names `RecordDetailActivity`.
        ARouter.getInstance().build("/record_impl/record/detail")
            .withLong("bean_record_id", record.recordId).withInt("bean_record_type", record.recordType).navigation()
        return openStarted(RecordDetailActivity::class.java)
    }

    /** Each row as "title content", the amount row's content as a plain number. */
    private fun detail(activity: Activity): List<String> = rows(activity.findViewById(R.id.rv)).map { row ->
        val content = text(row, R.id.tv_content)
        "${text(row, R.id.tv_title)}${if (text(row, R.id.tv_title).endsWith("工钱")) money(content) else content}"
    }

    /**
     * Opens the detail and waits until the third row reads 项目：一号楼. `shown` keeps the very snapshot
     * the condition matched, so the returned rows are the ones checked rather than a later read.
     */
    private fun rowsOf(record: RecordStore.Record): List<String> = openDetail(record).let { activity ->
        lateinit var shown: List<String>
        // `getOrNull` keeps the check from failing on an index while the list is still empty or
        // short.
        assertTrue(idleUntil { detail(activity).also { shown = it }.getOrNull(2) == "项目：一号楼" })
        shown
    }

    @Test
    fun showsTheRecordOpensModifyAndDeletes() {
        // A 点工 record of 390. The expected rows show what `workDay(3)` stores: one 个工 of work and
        // 3 hours of overtime.
        val hour = addRecord(uid, a, today, 1, 390) { workDay(3); text = "搬砖" }
        val activity = openDetail(hour)
        assertTrue(idleUntil {
            // The last row has an empty title and content, which is why the list ends with "".
            detail(activity) == listOf("点工工钱390", "日期：$date", "项目：一号楼", "上班时间：1个工", "加班时间：3小时", "备注：搬砖", "")
        })

        touch(activity.findViewById<View>(R.id.bottom_view).findViewById(R.id.btn_right))
        // `nextStartedActivity` removes the intent it returns, so each check reads only the intent
        // that the tap just started.
        val modify = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("com.seltatra.recordimpl.ui.activity.RecordModifyActivity", modify.component?.className)
        assertEquals(hour.recordId, modify.getLongExtra("bean_record_id", 0))
        assertEquals(1, modify.getIntExtra("bean_record_type", 0))

        // The left button deletes. Success shows the toast, after which the store no longer has
        // the record's id.
        touch(activity.findViewById<View>(R.id.bottom_view).findViewById(R.id.btn_left))
        assertTrue(idleUntil { ShadowToast.showedToast("删除成功") })
        assertNull(statsStore.record(uid, hour.recordId))
    }

    @Test
    fun itsNavigationHelperOpensTheDetailOfTheRecord() {
        val hour = addRecord(uid, a, today, 1, 390) { workDay(3) }
        // Only a context and the record id are passed, with no type, yet row 3 still shows the 点工
        // work time.
        RecordDetailActivity.navigationActivity(Robolectric.buildActivity(Activity::class.java).setup().get(), hour.recordId)
        val activity = openStarted(RecordDetailActivity::class.java)
        assertTrue(idleUntil { detail(activity).getOrNull(3) == "上班时间：1个工" })
    }

    @Test
    fun theRowsFollowTheRecordType() {
        // 工量: 10 × 30 = 300. Quantity and unit price come back with one decimal place, as 10.0 and
        // 30.0.
        val contract = addRecord(uid, a, today, 2, 300) { quantities = BigDecimal(10); unitprice = BigDecimal(30); units = "立方米" }
        assertEquals(listOf("工量工钱300", "日期：$date", "项目：一号楼", "工程量：10.0立方米", "单价：30.0", "备注：", ""), rowsOf(contract))

        // 包工 (type 3) of 0. Although `workDay` is 2 and `workHours` 16, the row reads 2个工, and
        // `overtimeButtonFlag` 1 shows as 0小时.
        val attendance = addRecord(uid, a, today, 3, 0) { workButtonFlag = 2; workDay = BigDecimal(2); workHours = BigDecimal(16); overtimeButtonFlag = 1 }
        assertEquals(listOf("包工工钱0", "日期：$date", "项目：一号楼", "上班时间：2个工", "加班时间：0小时", "备注：", ""), rowsOf(attendance))

        // `budgetType` 10 is shown as 工程款. A 借支 record has no work rows, so its list is one row
        // shorter.
        val borrow = addRecord(uid, a, today, 4, 100) { budgetType = 10; text = "买票" }
        assertEquals(listOf("借支工钱100", "日期：$date", "项目：一号楼", "借支类别：工程款", "备注：买票", ""), rowsOf(borrow))

        // A 结算 record shows only date, project and remark after its amount row.
        val settlement = addRecord(uid, a, today, 5, 500)
        assertEquals(listOf("结算工钱500", "日期：$date", "项目：一号楼", "备注：", ""), rowsOf(settlement))
    }
}
