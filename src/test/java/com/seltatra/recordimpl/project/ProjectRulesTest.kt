/*
 * Checks how project wage templates are shown and edited. ProjectSetActivity's summary text must
 * follow the overtime type, and SelectTplDialog must fill in defaults and return a WageTplBean
 * when no template is passed. A rename the server refuses must leave the old name both on screen
 * and in the store. Projects are seeded straight into the StubServer store, and after each test
 * the screens are closed and record.server is cleared.
 */
package com.seltatra.recordimpl.project

import com.seltatra.record.idleUntil
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.seltatra.record.impl.R
import com.seltatra.recordimpl.adapter.SelectAmPmDialogAdapter
import com.seltatra.recordimpl.bean.WageTplBean
import com.seltatra.recordimpl.ui.dialog.AddProjectDialog
import com.seltatra.recordimpl.ui.dialog.SelectTplDialog
import com.seltatra.recordimpl.ui.dialog.SelectWageHourDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class ProjectRulesTest {

    @After
    fun reset() {
        closeScreens()
        System.clearProperty("record.server")
    }

    @Test
    fun templateTextShowsOvertimeByHoursPerWorkdayOrByMoneyPerHour() {
        val uid = logInAs("13800008004")
        val proId = projectStore.addProject(uid, "西区").proId
        // The first lambda sets the hour template to overtime type 2 at 45.5 an hour. The second
        // sets the all template to 7.5 working hours and 4.5 overtime hours a 工.
        projectStore.updateProject(uid, proId, null,
            { it.overTimeType = 2; it.overtimeMoney = BigDecimal("45.5") },
            { it.workToWorkday = BigDecimal("7.5"); it.overtimeToWorkday = BigDecimal("4.5") })
        val page = openProjectSet("西区")
        // With overtime type 2, the overtime line shows money an hour at two decimals, so 45.5
        // becomes 45.50. The work line keeps 8 hours and 260.00.
        assertEquals("上班：1个工8小时260.00元\n加班：45.50元/小时", text(page, R.id.tv_tpl_hour))
        // The all template shows no money, and its overtime line stays in hours a 工 with the
        // seeded 7.5 and 4.5.
        assertEquals("上班：1个工7.5小时\n加班：1个工4.5小时", text(page, R.id.tv_tpl_all))
    }

    @Test
    fun templateDialogWithoutATemplateShowsTheDefaultsAndSavesThem() {
        val host = open(FragmentActivity::class.java)
        // The Builder takes a factory for the dialog. setData gets the template type, no existing
        // template and the project name; show() opens the dialog at once.
        fun show(type: Int, saved: (WageTplBean?) -> Unit) = SelectTplDialog.Builder { SelectTplDialog(host) }
            .addOnClickListener(saved).setData(type, null, "南区").build().also { it.show() }
        fun SelectTplDialog.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

        var hour: WageTplBean? = null
        val dialog = show(1) { hour = it }
        assertEquals(host.getString(R.string.wage_template_hour), dialog.text(R.id.tv_tpl_desc))
        // With no template the dialog fills in defaults: 8 hours and 260 for a 工, 6 overtime hours
        // a 工 and 50 an overtime hour.
        assertEquals(listOf("8.0", "260.0", "6.0", "50.0"), listOf(R.id.tv_work_hours_to_workday,
            R.id.ed_work_money_to_workday, R.id.tv_over_hours_to_workday, R.id.ed_over_money_to_hour).map { dialog.text(it) })
        // Overtime counted in hours a 工 is the starting mode, so the money-an-hour block is
        // hidden.
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.lin_account_by_workday)!!.visibility)
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.lin_account_by_hour)!!.visibility)
        dialog.findViewById<View>(R.id.tv_work_hours_to_workday)!!.performClick()
        val hours = ShadowDialog.getLatestDialog() as SelectWageHourDialog
        val grid = (hours.findViewById<RecyclerView>(R.id.rv)!!.adapter as SelectAmPmDialogAdapter).data
        // The grid has 48 cells, and only the cell for the current 8 hours is marked selected.
        assertEquals(48, grid.size)
        assertEquals(listOf(8f), grid.filter { it.isSelected == true }.map { it.workTime })
        hours.dismiss()
        dialog.findViewById<View>(R.id.btn_save)!!.performClick()
        // Saving the untouched defaults for type 1 returns all four values with recordType 1 and
        // overtimeType 1.
        assertEquals(WageTplBean(workTimeToWorkday = 8f, workTimeMoney = 260f, overTimeToWorkday = 6f,
            overTimeMoney = 50f, recordType = 1, overtimeType = 1), hour)

        var all: WageTplBean? = null
        val allDialog = show(3) { all = it }
        assertEquals(host.getString(R.string.wage_template_all), allDialog.text(R.id.tv_tpl_desc))
        allDialog.findViewById<EditText>(R.id.ed_work_money_to_workday)!!.setText("180")
        allDialog.findViewById<View>(R.id.btn_save)!!.performClick()
        // For type 3 only the typed 180 changes, and overTimeMoney is returned as 0 rather than
        // the 50 used by type 1.
        assertEquals(WageTplBean(workTimeToWorkday = 8f, workTimeMoney = 180f, overTimeToWorkday = 6f,
            overTimeMoney = 0f, recordType = 3, overtimeType = 1), all)
    }

    @Test
    fun aRenameTheServerRefusesKeepsTheName() {
        val uid = logInAs("13800008005")
        projectStore.addProject(uid, "一标段")
        val proId = projectStore.addProject(uid, "二标段").proId
        val page = openProjectSet("二标段")
        page.findViewById<View>(R.id.cl_project_name).performClick()
        val rename = ShadowDialog.getLatestDialog() as AddProjectDialog
        rename.findViewById<EditText>(R.id.ed_name)!!.setText("一标段")
        rename.findViewById<View>(R.id.bt_right)!!.performClick()
        // The server refuses a name another project already has, and the page shows its message as
        // a toast.
        assertTrue(idleUntil { ShadowToast.showedToast("项目名称已存在") })
        // Lets the remaining work run, so a late name change would reach the screen before the
        // checks below.
        idleUntil { true }
        assertEquals("二标段", text(page, R.id.tv_pro_name))
        assertEquals("二标段", projectStore.project(uid, proId).name)
    }
}
