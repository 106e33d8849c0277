/*
 * Exercises the record modify screen as it is reached from the flow list. `records` stores a red
 * and a blue PNG and five same-day records on 一号楼, registers this test with EventBus, opens the
 * flow list and waits for its five rows. `openModify` taps a row, so the position chooses the
 * record: 0 is the last record added and 4 the first. The tests check what each type's editor
 * loads, the amount check on save, the stored result, one `RecordDataEvent` per save or delete,
 * the flow list refreshing, and the photo preview.
 */
package com.seltatra.recordimpl.stats

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.seltatra.record.centerColor
import com.seltatra.record.png
import com.seltatra.record.impl.R
import com.seltatra.record.scaffold.eventbus.RecordDataEvent
import com.seltatra.recordimpl.ui.activity.PreImageActivity
import com.seltatra.recordimpl.ui.activity.RecordFlowListActivity
import com.seltatra.recordimpl.ui.activity.RecordModifyActivity
import com.seltatra.recordimpl.ui.custom.BorrowAmountTypeLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import stubserver.RecordStore
import java.math.BigDecimal
import java.time.LocalDate
import java.time.format.DateTimeFormatter

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class RecordModifyActivityTest {

    private val today = LocalDate.now()
    private var uid = 0L
    /** Two photos on the image host, stored by name (the app strips the host before it saves). */
    private var names = listOf<String>()
    /**
     * The full URLs the preview receives: the server's base URL, "images/" and each stored name.
     */
    private val images get() = names.map { statsServer.baseUrl() + "images/" + it }
    private lateinit var hour: RecordStore.Record
    private lateinit var borrow: RecordStore.Record
    private lateinit var settlement: RecordStore.Record
    private lateinit var flowList: Activity
    /**
     * Filled by `onRecordDataEvent` while this test is registered. The counts of 1 and 2 below
     * mean one event per save and one per delete.
     */
    private val events = mutableListOf<RecordDataEvent>()

    @Subscribe
    fun onRecordDataEvent(event: RecordDataEvent) {
        events.add(event)
    }

    /** The day's records, newest first in the flow list: 结算, 借支, 工量, 包工, 点工. */
    @Before
    fun records() {
        uid = logInNewUser()
        val a = statsStore.addProject(uid, "一号楼")
        // Red is stored first and blue second, so the photo tile at position 1 and the preview
        // page at index 1 are the blue one.
        names = listOf(Color.RED, Color.BLUE).map { statsServer.store().putFile("png", "record_images", uid, png(it)).name }
        // The only record with photos and a remark, at flow position 4.
        hour = addRecord(uid, a, today, 1, 390) { workDay(3); text = "搬砖"; imgs = names }
        addRecord(uid, a, today, 3, 0) { workButtonFlag = 2; workDay = BigDecimal(2); workHours = BigDecimal(16); overtimeButtonFlag = 1 }
        addRecord(uid, a, today, 2, 300) { quantities = BigDecimal(10); unitprice = BigDecimal(30); units = "立方米" }
        borrow = addRecord(uid, a, today, 4, 100) { budgetType = 10 }
        settlement = addRecord(uid, a, today, 5, 500)
        EventBus.getDefault().register(this)
        RecordFlowListActivity.navigationActivity()
        flowList = openStarted(RecordFlowListActivity::class.java)
        // All five rows must be present before any tap, so that positions 0 to 4 stand for the
        // records described above.
        assertTrue(idleUntil { rows(flowList.findViewById(R.id.rv)).size == 5 })
    }

    @After
    fun reset() {
        EventBus.getDefault().unregister(this)
        System.clearProperty("record.server")
    }

    /** A record of the flow list opened as the user opens it. */
    private fun openModify(position: Int): Activity {
        touch(row(flowList.findViewById(R.id.rv), position))
        return openStarted(RecordModifyActivity::class.java).also { modify ->
            assertTrue(idleUntil { text(modify.findViewById(R.id.view_project), R.id.tv_name) == "一号楼" })
        }
    }

    /** The labels of the highlighted (white) buttons among these. */
    private fun chosen(activity: Activity, vararg ids: Int) =
        ids.map { activity.findViewById<TextView>(it) }.filter { it.currentTextColor == Color.WHITE }.map { it.text.toString() }

    /**
     * Fields are looked up inside their parent view, because ids such as `ed_amount` occur in more
     * than one custom view, for example `custom_contract` and `custom_amount`.
     */
    private fun field(activity: Activity, parent: Int, id: Int): EditText = activity.findViewById<View>(parent).findViewById(id)

    /**
     * The right bottom button saves; the left one deletes.
     */
    private fun save(activity: Activity) = touch(activity.findViewById<View>(R.id.bottom_view).findViewById(R.id.btn_right))

    private fun imageTiles(activity: Activity): RecyclerView = activity.findViewById<View>(R.id.custom_remark_image).findViewById(R.id.rv)

    @Test
    fun eachTypeLoadsIntoItsEditorSavesWithTheChecksOrDeletes() {
        // Every work and overtime option button. Each record is expected to have exactly one of
        // each group selected.
        val work = intArrayOf(R.id.tv_workday_one, R.id.tv_select_work_count, R.id.tv_select_work_hour, R.id.tv_rest, R.id.tv_work_time_am_pm)
        val overtime = intArrayOf(R.id.tv_over_day_zero, R.id.tv_select_over_hour, R.id.tv_select_over_count)

        openModify(4).let { // 点工: one day and 3 hours overtime at the record's template, the remark
            assertEquals(today.format(DateTimeFormatter.ofPattern("yyyy年MM月dd日")), text(it.findViewById(R.id.view_date), R.id.tv_name))
            assertEquals(listOf("一个工"), chosen(it, *work))
            assertEquals(listOf("3.0小时"), chosen(it, *overtime))
            // One 个工 is 8 hours at 260.00 and overtime counts 6 hours per 个工. So 1 个工 plus 3
            // overtime hours gives 260 + 260 × 3 / 6 = 390.00.
            assertEquals("上班：1个工8小时260.00元\n加班：1个工6小时", text(it.window.decorView, R.id.tv_tpl))
            assertEquals("390.00", text(it.window.decorView, R.id.tv_money))
            assertEquals("搬砖", text(it.window.decorView, R.id.editText))
            assertTrue(idleUntil { imageTiles(it).adapter!!.itemCount == 3 }) // two photos and the add tile
            // Each editor is finished before the next row is tapped, so `openStarted` takes the
            // intent of the new screen.
            it.finish()
        }
        openModify(3).let { // 包工: two days, no overtime
            assertEquals(listOf("2个工"), chosen(it, *work))
            assertEquals(listOf("无加班"), chosen(it, *overtime))
            assertEquals("0.00", text(it.window.decorView, R.id.tv_money))
            it.finish()
        }
        openModify(2).let { // 工量
            assertEquals("10.0", field(it, R.id.custom_contract, R.id.ed_count).text.toString())
            assertEquals("30.0", field(it, R.id.custom_contract, R.id.ed_unit_price).text.toString())
            // The amount field holds 10 × 30 = 300.
            assertEquals("300", money(field(it, R.id.custom_contract, R.id.ed_amount).text.toString()))
            assertEquals("立方米", text(it.window.decorView, R.id.tv_unit))
            it.finish()
        }

        // 借支: amount and category 工程款; an empty amount is refused, then 120 as 零花钱
        val modify = openModify(1)
        val amount = field(modify, R.id.custom_amount, R.id.ed_amount)
        val category = modify.findViewById<BorrowAmountTypeLayout>(R.id.custom_amount_type)
        assertEquals("100", money(amount.text.toString()))
        assertEquals("工程款", category.selectInfo?.typeName)
        amount.setText("")
        save(modify)
        // An empty amount is refused with this toast, and the screen stays open.
        assertTrue(ShadowToast.showedToast("请输入金额"))
        assertFalse(modify.isFinishing)
        amount.setText("120")
        // Switching the category from 工程款 to 零花钱 shows up in the store as `budgetType` 11 instead
        // of 10.
        touch(findText(category, "零花钱"))
        save(modify)
        assertTrue(idleUntil { modify.isFinishing })
        assertTrue(ShadowToast.showedToast("修改成功"))
        assertEquals(1, events.size)
        statsStore.record(uid, borrow.recordId).let {
            // The new amount comes back from the store with two decimal places.
            assertEquals(BigDecimal("120.00"), it.amounts)
            assertEquals(11, it.budgetType)
        }
        // The flow list, still open behind, shows the new amount in row 1 without being reopened.
        assertTrue(idleUntil { money(text(row(flowList.findViewById(R.id.rv), 1), R.id.tv_amount)) == "120" })

        // 结算: amount only, then 删除
        openModify(0).let {
            assertEquals("500", money(field(it, R.id.custom_amount, R.id.ed_amount).text.toString()))
            // 结算 has no category section; only the amount is edited.
            assertEquals(View.GONE, it.findViewById<View>(R.id.custom_amount_type).visibility)
            touch(it.findViewById<View>(R.id.bottom_view).findViewById(R.id.btn_left))
            assertTrue(idleUntil { it.isFinishing })
        }
        assertTrue(ShadowToast.showedToast("删除成功"))
        assertEquals(2, events.size)
        assertNull(statsStore.record(uid, settlement.recordId))
        // After the delete, the flow list drops to four rows.
        assertTrue(idleUntil { rows(flowList.findViewById(R.id.rv)).size == 4 })
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aModifyKeepsTheStoredImagesAndThePreviewLoadsThem() {
        val modify = openModify(4)
        assertTrue(idleUntil { imageTiles(modify).adapter!!.itemCount == 3 })
        // Only the remark changes, so the amount, overtime and photos must come back as they were
        // stored.
        field(modify, R.id.custom_remark_text, R.id.editText).setText("搬砖两车")
        save(modify)
        assertTrue(idleUntil { modify.isFinishing })
        statsStore.record(uid, hour.recordId).let {
            assertEquals("搬砖两车", it.text)
            // the same pictures, sent as the image host's paths
            assertEquals(names, it.imgs)
            assertEquals(BigDecimal("390.00"), it.amounts)
            assertEquals(3, it.overtimeHours.toInt())
        }

        // opened again, both photos show in the preview
        val again = openModify(4)
        assertTrue(idleUntil { imageTiles(again).adapter!!.itemCount == 3 })
        // The tile at position 1 is the second photo, the blue one.
        touch(row(imageTiles(again), 1).findViewById(com.seltatra.record.basic.R.id.iv_image))
        val pager = openStarted(PreImageActivity::class.java).findViewById<ViewPager2>(R.id.viewPager2)
        val shown = { page: Int ->
            (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(page)?.itemView?.findViewById<View>(R.id.photoView)?.let { centerColor(it) }
        }
        assertTrue(idleUntil { shown(1) == Color.BLUE })
        pager.currentItem = 0
        // Moving to page 0 shows red, the first stored photo.
        assertTrue(idleUntil { shown(0) == Color.RED })
    }

    @Test
    fun aPhotoOpensThePreviewAtItsPlace() {
        val modify = openModify(4)
        assertTrue(idleUntil { imageTiles(modify).adapter!!.itemCount == 3 })
        touch(row(imageTiles(modify), 1).findViewById(com.seltatra.record.basic.R.id.iv_image))
        val preview = openStarted(PreImageActivity::class.java)
        // The preview gets the full URLs, in stored order, under the extra "bean".
        assertEquals(images, preview.intent.getStringArrayListExtra("bean"))
        val pager = preview.findViewById<ViewPager2>(R.id.viewPager2)
        assertEquals(1, pager.currentItem)
        // The index is 1-based: page 1 reads "2 / 2" and page 0 reads "1 / 2".
        assertEquals("2 / 2", text(preview.window.decorView, R.id.tv_index))
        pager.currentItem = 0
        assertTrue(idleUntil { text(preview.window.decorView, R.id.tv_index) == "1 / 2" })
    }
}
