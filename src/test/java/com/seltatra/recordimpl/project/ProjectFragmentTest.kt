/*
 * Drives ProjectFragment, hosted in a bare FragmentActivity by openProjectTab, against the shared
 * StubServer. The list shows projects with the latest added first. Each row's record, borrow and
 * settings controls must start the right screen with the right extras. The create dialog must
 * refuse blank names, and the server's refusal of a duplicate must be reported. A posted
 * ProjectDataEvent must reload the list. The tall h1200dp screen gives all four rows room to be
 * laid out, so row() can reach them.
 */
package com.seltatra.recordimpl.project

import com.seltatra.record.idleUntil
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.seltatra.record.impl.R
import com.seltatra.record.scaffold.eventbus.ProjectDataEvent
import com.seltatra.recordimpl.bean.ProInfoListBean
import com.seltatra.recordimpl.ui.activity.ProjectSetActivity
import com.seltatra.recordimpl.ui.dialog.AddProjectDialog
import com.seltatra.recordimpl.ui.home.RecordActivity
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class ProjectFragmentTest {

    @After
    fun reset() {
        closeScreens()
        System.clearProperty("record.server")
    }

    @Test
    fun listsProjectsOpensRecordAndSettingsCreatesProjectsAndReloadsOnEvent() {
        val uid = logInAs("13800008001")
        projectStore.addProject(uid, "一号楼")
        projectStore.addProject(uid, "二号楼")
        val host = openProjectTab()
        val rv = host.findViewById<RecyclerView>(R.id.rv)
        assertTrue(idleUntil { rv.adapter!!.itemCount == 2 })
        // The projects were added as "一号楼" then "二号楼" but are listed with "二号楼" first.
        assertEquals(listOf("二号楼", "一号楼"), rowTexts(rv, R.id.tv_item_title))

        val started = shadowOf(RuntimeEnvironment.getApplication())
        // Row 1 is "一号楼"; its record control starts RecordActivity.
        touch(row(rv, 1).findViewById(R.id.tv_record))
        started.nextStartedActivity.let {
            assertEquals(RecordActivity::class.java.name, it.component!!.className)
            // The default is true, so the check also fails if the extra is missing; is_borrow must
            // be present and false.
            assertFalse(it.getBooleanExtra("is_borrow", true))
            // the record page takes that project, not the last used one
            val page = open(RecordActivity::class.java, it)
            assertTrue(idleUntil { page.findViewById<TextView>(R.id.tv_name).text.toString() == "一号楼" })
            // "260.00" matches a new project's default hour template of 8 hours and 260 a 工, so
            // the page shows the tapped project's wage.
            assertTrue(idleUntil { page.findViewById<TextView>(R.id.tv_money).text.toString() == "260.00" })
        }
        touch(row(rv, 1).findViewById(R.id.tv_borrow))
        started.nextStartedActivity.let {
            assertEquals(RecordActivity::class.java.name, it.component!!.className)
            // Here the default is false, so the borrow control must set the extra to true.
            assertTrue(it.getBooleanExtra("is_borrow", false))
        }
        touch(row(rv, 1).findViewById(R.id.img_set))
        started.nextStartedActivity.let {
            assertEquals(ProjectSetActivity::class.java.name, it.component!!.className)
            // The settings screen gets the whole project bean under "bean", with the row's name.
            assertEquals("一号楼", (it.getSerializableExtra("bean") as ProInfoListBean).proInfoBean!!.proName)
        }

        // 创建项目: a blank name is refused in the dialog, a name the server refuses is a failure
        fun create(name: String): AddProjectDialog {
            // Each call opens a new dialog, takes the latest dialog Robolectric recorded, types
            // the name and confirms.
            host.findViewById<View>(R.id.tv_create_project).performClick()
            val dialog = ShadowDialog.getLatestDialog() as AddProjectDialog
            dialog.findViewById<EditText>(R.id.ed_name)!!.setText(name)
            dialog.findViewById<View>(R.id.bt_right)!!.performClick()
            return dialog
        }
        // A name of only spaces counts as blank: the dialog stays open and shows a toast asking
        // for a name.
        assertTrue(create("  ").isShowing)
        assertTrue(ShadowToast.showedToast("请输入项目名称"))
        // A padded new name closes the dialog. The list gains the project at the top, and the
        // server stores it without the spaces.
        assertFalse(create(" 三号楼 ").isShowing)
        assertTrue(idleUntil { rv.adapter!!.itemCount == 3 })
        assertEquals("三号楼", rowTexts(rv, R.id.tv_item_title)[0])
        assertEquals("三号楼", projectServer.projects(uid)[0].name)
        create("三号楼")
        // The server refuses the same name a second time; the fragment reports this with the
        // record_add_project_fail toast and adds no row.
        assertTrue(idleUntil { ShadowToast.showedToast(host.getString(R.string.record_add_project_fail)) })
        assertEquals(3, rv.adapter!!.itemCount)

        projectStore.addProject(uid, "四号楼")
        // The fourth project goes straight into the store, so the list can only learn of it
        // through this event.
        EventBus.getDefault().post(ProjectDataEvent())
        assertTrue(idleUntil { rv.adapter!!.itemCount == 4 })
        assertEquals(listOf("四号楼", "三号楼", "二号楼", "一号楼"), rowTexts(rv, R.id.tv_item_title))
    }
}
