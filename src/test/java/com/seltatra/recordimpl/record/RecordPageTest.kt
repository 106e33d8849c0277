/*
 * Exercises the record entry page in three tests. The first saves 点工 on two dates with a remark
 * and a photo. The second chooses or creates a project in ProjectListActivity, and the third
 * builds the date and project layouts in code. Each test logs in, seeds projects in the stub
 * store, and then reads what the page or the stub server ends up with. Saved records land in
 * recordServer and the home calendar picks them up. The project list's result is handed back to
 * the page by hand with receiveResult.
 */
package com.seltatra.recordimpl.record

import com.seltatra.record.idleUntil
import com.seltatra.record.waitsForIo
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.seltatra.record.common.utils.ByteDateUtil
import com.seltatra.record.impl.R
import com.seltatra.recordimpl.adapter.SelectDateItemAdapter
import com.seltatra.recordimpl.bean.ProInfoListBean
import com.seltatra.recordimpl.calender.custom.view.SelectCalendarDayView
import com.seltatra.recordimpl.ui.activity.ProjectListActivity
import com.seltatra.recordimpl.ui.custom.ModifyRecordDefaultLayout
import com.seltatra.recordimpl.ui.custom.SelectDateLayout
import com.seltatra.recordimpl.ui.custom.SelectProjectLayout
import com.seltatra.recordimpl.ui.dialog.AddProjectDialog
import com.seltatra.recordimpl.ui.dialog.SelectDateDialog
import com.seltatra.recordimpl.ui.home.RecordActivity
import org.joda.time.DateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class RecordPageTest {

    @After
    fun reset() = leave()

    @Test
    fun pointWorkOnTwoDaysWithRemarkAndPhotoIsSavedPerDayAndConfirmCloses() {
        val uid = logIn("13900007011")
        val pro = recordStore.addProject(uid, "三号楼")
        // The page is opened from the home tab's button, so the calendar is live and can be
        // checked after the save.
        val home = openHomeTab()
        click(home.findViewById(R.id.btn_account))
        val activity = openStarted(RecordActivity::class.java)
        // Waits until the user's only project is shown as the page's current one.
        assertTrue(idleUntil { text(activity, R.id.tv_name) == "三号楼" })

        // 点工 with the project's wage template: one 工 and no overtime are chosen at the start
        val hour = page(activity, 1)
        // The template text and the starting amount come from the project's template: one 工 of 8
        // hours at 260.
        assertEquals("上班：1个工8小时260.00元\n加班：1个工6小时", text(hour, R.id.tv_tpl))
        assertEquals("260.00", text(hour, R.id.tv_money))

        // today, plus another day of this month
        val today = DateTime()
        // Picks day 1, or day 2 when today is the 1st, so the second date always differs from
        // today and stays in this month.
        val other = today.withDayOfMonth(if (today.dayOfMonth > 1) 1 else 2)
        // Set by the listener when the date layout reports a change.
        var changed = false
        activity.findViewById<SelectDateLayout>(R.id.view_date).setSelectDateListener(object : SelectDateLayout.SelectDateListener {
            override fun selectDate(isChange: Boolean) { changed = isChange }
        })
        click(activity.findViewById(R.id.cl_date))
        val dates = activity.supportFragmentManager.fragments.filterIsInstance<SelectDateDialog>().single().requireView()
        val pager = dates.findViewById<ViewPager2>(R.id.vp)
        // ViewPager2 keeps its pages in an internal RecyclerView at child 0. The holder at the
        // current item is the shown month's SelectCalendarDayView.
        val month = ((pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)!!.itemView
            as SelectCalendarDayView).mViewBinding!!.rvCalendar
        val cells = (month.adapter as SelectDateItemAdapter).data
        // Only today is selected when the dialog opens.
        assertEquals(listOf(today.toString("yyyyMMdd")), cells.filter { it.isSelected }.map { it.date.toString("yyyyMMdd") })
        // Touching the other day adds it to the selection; today stays selected.
        touch(row(month, cells.indexOfFirst { it.date.toString("yyyyMMdd") == other.toString("yyyyMMdd") }))
        click(dates.findViewById(R.id.btn_confirm))
        assertEquals("共选择2天", text(activity, R.id.tv_date))
        assertTrue(changed)

        // The remark and one album photo go into every record saved.
        type(hour, R.id.editText, "浇筑楼板")
        addPhotoFromAlbum(activity, hour)
        assertFalse(waitsForIo { confirm(activity) })

        assertTrue(idleUntil { activity.isFinishing })
        assertEquals("记账成功", ShadowToast.getTextOfLatestToast())
        val saved = recordServer.records(uid)
        // One record is saved per chosen date, each dated with its yyyyMMdd integer.
        assertEquals(setOf(today, other).map { it.toString("yyyyMMdd").toInt() }.toSet(), saved.map { it.date }.toSet())
        saved.forEach {
            assertEquals(pro.proId, it.proId)
            assertEquals(1, it.recordType)
            // BigDecimal.compareTo ignores scale, so 260 and 260.00 compare equal where equals
            // would not.
            assertEquals(0, dec("260").compareTo(it.amounts))
            assertEquals(0, dec("8").compareTo(it.workHours))
            assertEquals(0, dec("1").compareTo(it.workDay))
            assertEquals("浇筑楼板", it.text)
            assertEquals(1, it.imgs.size)
        }
        // the calendar hears of it and shows the day
        assertTrue(idleUntil { text(home.findViewById<View>(R.id.custom_calender_top), R.id.tv_work_time) == "上班 2 个工" })
    }

    @Test
    fun theProjectListMarksTheCurrentAndLastUsedAndAPickedOrNewProjectIsUsed() {
        val uid = logIn("13900007012")
        val first = recordStore.addProject(uid, "甲工地")
        // Only 甲工地 gets a work money of 300, so picking it shows on the hour page.
        recordStore.updateProject(uid, first.proId, null, { it.workMoney = dec("300") }, null)
        recordStore.addProject(uid, "乙工地")
        // The page is opened with 乙工地 as its project.
        val activity = openRecordPage("乙工地")

        click(activity.findViewById(R.id.root_view))
        // The project list is started for a result. It does not run by itself here, so it is built
        // from the captured intent.
        val started = shadowOf(activity).nextStartedActivityForResult
        val list = open(Robolectric.buildActivity(ProjectListActivity::class.java, started.intent))
        val rv = list.findViewById<RecyclerView>(R.id.rv)
        assertTrue(idleUntil { rv.adapter!!.itemCount == 2 })
        // The current project is listed first, with both the selected and the last-record mark;
        // 甲工地 has neither.
        assertEquals(listOf("乙工地", "甲工地"), (0..1).map { text(row(rv, it), R.id.tv_item_title) })
        assertEquals(listOf(true, false), (0..1).map { row(rv, it).findViewById<View>(R.id.img_selected).isShown })
        assertEquals(listOf(true, false), (0..1).map { row(rv, it).findViewById<View>(R.id.tv_last_record).isShown })

        // a new project goes on top
        click(list.findViewById(R.id.btn_create_project))
        val add = showing(AddProjectDialog::class.java)
        // The leading and trailing spaces are typed on purpose; the name saved and listed is
        // trimmed.
        type(add.window!!.decorView, R.id.ed_name, "  丙工地 ")
        click(add.findViewById(R.id.bt_right)!!)
        assertTrue(idleUntil { rv.adapter!!.itemCount == 3 })
        assertEquals("丙工地", text(row(rv, 0), R.id.tv_item_title))
        assertEquals(listOf("丙工地", "乙工地", "甲工地"), recordServer.projects(uid).map { it.name })

        // picking one hands it back with its templates
        touch(row(rv, 2))
        assertTrue(list.isFinishing)
        // The list's result code and intent are passed to the page by hand, because the two
        // activities were built separately.
        shadowOf(activity).receiveResult(started.intent, shadowOf(list).resultCode, shadowOf(list).resultIntent)
        // Runs pending work once; the result is ignored.
        idleUntil { true }
        assertEquals("甲工地", text(activity, R.id.tv_name))
        // The amount now comes from 甲工地's template, with work money 300.
        assertEquals("300.00", text(page(activity, 1), R.id.tv_money))
        // Page 3's template text is filled from the picked project as well.
        assertFalse(text(page(activity, 3), R.id.tv_tpl).isEmpty())
    }

    @Test
    fun theDateAndProjectLayoutsMadeInCodeShowWhatTheyAreGiven() {
        val host = open(Robolectric.buildActivity(FragmentActivity::class.java))
        // initDateTime sets today, so the text is today's date followed by what isTodayOrYesterday
        // returns.
        val date = SelectDateLayout(host).apply { initDateTime(host) }
        assertEquals(DateTime().toString("yyyy年MM月dd日") + ByteDateUtil.isTodayOrYesterday(DateTime()), text(date, R.id.tv_date))
        // ProInfoBean takes the project id and the name by position.
        val project = SelectProjectLayout(host).apply { setProInfo(ProInfoListBean(proInfoBean = ProInfoListBean.ProInfoBean(1, "三号楼"), isSelected = true)) }
        assertEquals("三号楼", text(project, R.id.tv_name))
        assertEquals("四号楼", text(ModifyRecordDefaultLayout(host).apply { setContent("四号楼") }, R.id.tv_name))
    }
}
