/*
 * Tests ProjectCreateActivity against the shared StubServer from the project test support. Opened
 * by its ARouter path with no extras, it creates a project. Given a "bean" and "bean_boolean"
 * true, it renames that project instead. Either way it finishes with RESULT_OK. After each test
 * the screens are closed and the record.server property is cleared, so the next test starts clean.
 */
package com.seltatra.recordimpl.project

import com.seltatra.record.idleUntil
import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.seltatra.record.impl.R
import com.seltatra.recordimpl.bean.ProInfoListBean
import com.seltatra.recordimpl.ui.activity.ProjectCreateActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProjectCreateActivityTest {

    @After
    fun reset() {
        closeScreens()
        System.clearProperty("record.server")
    }

    private fun save(page: ProjectCreateActivity, name: String) {
        page.findViewById<EditText>(R.id.ed_name).setText(name)
        page.findViewById<View>(R.id.btn_create).performClick()
        assertTrue(idleUntil { page.isFinishing })
        // RESULT_OK is how the screen tells its caller that the create or rename was saved.
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
    }

    @Test
    fun createsAProjectOrRenamesTheGivenOneAndReturnsOk() {
        val uid = logInAs("13800008003")
        ARouter.getInstance().build("/record_impl/project/name").navigation()
        val create = openStarted(ProjectCreateActivity::class.java)
        assertEquals("创建项目", create.findViewById<TextView>(com.seltatra.record.scaffold.R.id.tv_navbar_title).text.toString())
        // The name is padded with spaces; the project on the server must end up named "北区" without
        // them.
        save(create, " 北区 ")
        val created = projectServer.projects(uid).single()
        assertEquals("北区", created.name)

        // The bean carries the created project's id and name, which tells the screen which project
        // to edit and what to prefill.
        val bean = ProInfoListBean(proInfoBean = ProInfoListBean.ProInfoBean(created.proId, created.name), isSelected = false)
        ARouter.getInstance().build("/record_impl/project/name").withSerializable("bean", bean).withBoolean("bean_boolean", true).navigation()
        val modify = openStarted(ProjectCreateActivity::class.java)
        // With the bean and the flag, the title switches to the modify wording and the field holds
        // the current name.
        assertEquals("修改项目", modify.findViewById<TextView>(com.seltatra.record.scaffold.R.id.tv_navbar_title).text.toString())
        assertEquals("北区", modify.findViewById<EditText>(R.id.ed_name).text.toString())
        save(modify, "北区一期")
        // The check looks the project up in the store by its id, so the rename must change that
        // project rather than add a new one.
        assertEquals("北区一期", projectStore.project(uid, created.proId).name)
    }
}
