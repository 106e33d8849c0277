/*
 * Takes ProjectSetActivity through a project's whole life against the shared StubServer. The
 * project is renamed through AddProjectDialog, then both templates are edited through
 * SelectTplDialog and its SelectWageHourDialog grid, and finally it is deleted. After each change
 * the test checks the screen text, the store, and that exactly one more ProjectDataEvent was
 * posted. The events are counted by a ProjectEvents subscriber. EventBus.getDefault is
 * process-wide, so the subscriber is unregistered after the test.
 */
package com.seltatra.recordimpl.project

import com.seltatra.record.idleUntil
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.seltatra.record.impl.R
import com.seltatra.recordimpl.ui.dialog.AddProjectDialog
import com.seltatra.recordimpl.ui.dialog.SelectTplDialog
import com.seltatra.recordimpl.ui.dialog.SelectWageHourDialog
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.RecordStore
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class ProjectSetActivityTest {

    /**
     * Registered only after the screen has opened, so events posted while it loads are not
     * counted.
     */
    private val events = ProjectEvents()

    @After
    fun reset() {
        EventBus.getDefault().unregister(events)
        closeScreens()
        System.clearProperty("record.server")
    }

    @Test
    fun showsRenamesEditsBothTemplatesAndDeletesTheProject() {
        val uid = logInAs("13800008002")
        val proId = projectStore.addProject(uid, "东区").proId
        // A snapshot taken before any edit; its template ids later show that edits change the
        // templates in place.
        val before = projectStore.project(uid, proId)
        val page = openProjectSet("东区")
        EventBus.getDefault().register(events)
        // A new project's defaults: the hour template pays 260.00 for 8 hours with 6 overtime
        // hours a 工, and the all template shows no money.
        assertEquals("上班：1个工8小时260.00元\n加班：1个工6小时", text(page, R.id.tv_tpl_hour))
        assertEquals("上班：1个工8小时\n加班：1个工6小时", text(page, R.id.tv_tpl_all))

        page.findViewById<View>(R.id.cl_project_name).performClick()
        val rename = ShadowDialog.getLatestDialog() as AddProjectDialog
        assertEquals("修改项目名称", rename.findViewById<TextView>(R.id.tv_title)!!.text.toString())
        rename.findViewById<EditText>(R.id.ed_name)!!.setText("东区二期")
        rename.findViewById<View>(R.id.bt_right)!!.performClick()
        // The rename must update the title and post exactly one event.
        assertTrue(idleUntil { text(page, R.id.tv_pro_name) == "东区二期" && events.count == 1 })
        assertEquals("东区二期", projectStore.project(uid, proId).name)

        // 点工: 9 hours a 工 at 300 元, overtime paid 40 元 an hour
        page.findViewById<View>(R.id.cl_project_hour).performClick()
        val hour = ShadowDialog.getLatestDialog() as SelectTplDialog
        // The template dialog is titled with the project's new name.
        assertEquals("东区二期", hour.findViewById<TextView>(R.id.tv_title)!!.text.toString())
        hour.findViewById<View>(R.id.tv_work_hours_to_workday)!!.performClick()
        tapHours(ShadowDialog.getLatestDialog() as SelectWageHourDialog, 9f)
        // The grid tap writes the chosen hours back into the dialog as "9.0".
        assertEquals("9.0", hour.findViewById<TextView>(R.id.tv_work_hours_to_workday)!!.text.toString())
        hour.findViewById<EditText>(R.id.ed_work_money_to_workday)!!.setText("300")
        // The switch changes overtime from hours a 工 to money an hour, swapping which block is
        // visible.
        hour.findViewById<View>(R.id.iv_switch_account_type)!!.performClick()
        assertEquals(View.VISIBLE, hour.findViewById<View>(R.id.lin_account_by_hour)!!.visibility)
        assertEquals(View.GONE, hour.findViewById<View>(R.id.lin_account_by_workday)!!.visibility)
        hour.findViewById<EditText>(R.id.ed_over_money_to_hour)!!.setText("40")
        hour.findViewById<View>(R.id.btn_save)!!.performClick()
        // After saving, the summary shows 300.00 for 9 hours and 40.00 an overtime hour, and a
        // second event has been posted.
        assertTrue(idleUntil { text(page, R.id.tv_tpl_hour) == "上班：1个工9小时300.00元\n加班：40.00元/小时" && events.count == 2 })
        projectStore.project(uid, proId).tplOne.let {
            // The tplId is unchanged, so the saved template was updated rather than replaced.
            assertEquals(before.tplOne.tplId, it.tplId)
            // compareTo is used because BigDecimal.equals also compares scale, which would make 9
            // and 9.00 unequal.
            assertEquals(0, BigDecimal(9).compareTo(it.workToWorkday))
            assertEquals(0, BigDecimal(300).compareTo(it.workMoney))
            assertEquals(0, BigDecimal(40).compareTo(it.overtimeMoney))
            // Type 2 is the money-an-hour overtime that the switch selected.
            assertEquals(2, it.overTimeType)
        }

        // 包工按天: overtime 4 hours a 工
        page.findViewById<View>(R.id.cl_project_all).performClick()
        val all = ShadowDialog.getLatestDialog() as SelectTplDialog
        assertEquals(page.getString(R.string.wage_template_all), all.findViewById<TextView>(R.id.tv_tpl_desc)!!.text.toString())
        all.findViewById<View>(R.id.tv_over_hours_to_workday)!!.performClick()
        tapHours(ShadowDialog.getLatestDialog() as SelectWageHourDialog, 4f)
        all.findViewById<View>(R.id.btn_save)!!.performClick()
        // Only the overtime hours change, to 4 a 工, and a third event is posted.
        assertTrue(idleUntil { text(page, R.id.tv_tpl_all) == "上班：1个工8小时\n加班：1个工4小时" && events.count == 3 })
        projectStore.project(uid, proId).tplTwo.let {
            assertEquals(before.tplTwo.tplId, it.tplId)
            assertEquals(0, BigDecimal(4).compareTo(it.overtimeToWorkday))
        }

        // deleting the project takes its records with it (the stand-in's choice, see RecordStore)
        projectStore.addRecords(uid, proId, listOf(20250110), RecordStore.Record().apply { recordType = 4 })
        page.findViewById<View>(R.id.tv_delete).performClick()
        assertTrue(idleUntil { page.isFinishing })
        assertTrue(ShadowToast.showedToast("删除成功"))
        // Deleting posts the fourth event, removes the project from the store and leaves the
        // server with no records for the user.
        assertEquals(4, events.count)
        assertEquals(null, projectStore.project(uid, proId))
        assertEquals(0, projectServer.records(uid).size)
    }
}
