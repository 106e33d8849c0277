/*
 * End-to-end Robolectric tests of the main screen, run against the local recordServer. Each test
 * starts logged out with privacy consent cleared and drives screens through shared helpers such as
 * open, openStarted, click, type and idleUntil. It checks which activities Robolectric's shadow
 * application recorded as started. The first test covers which tabs need a login and how a logout
 * event ends the main screen. The second starts from the launcher and goes through consent, login,
 * creating a project, recording a day, reading the totals and logging out from settings.
 */
package com.seltatra.record.ui

import android.view.View
import android.widget.CheckBox
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.launcher.ARouter
import com.seltatra.login.impl.activity.LoginActivity
import com.seltatra.login.impl.activity.WelcomeActivity
import com.seltatra.mine.ui.home.activity.SetActivity
import com.seltatra.record.R
import com.seltatra.record.basic.constance.BasicConstance
import com.seltatra.record.common.token.UserInfoManager
import com.seltatra.record.scaffold.datastore.getDataStore
import com.seltatra.record.scaffold.eventbus.LoginStatusEvent
import com.seltatra.record.scaffold.pop.dialog.CommonConfirmDialog
import com.seltatra.record.scaffold.pop.dialog.PrivacyPolicyDialog
import com.seltatra.record.ui.home.MainActivity
import com.seltatra.recordimpl.record.click
import com.seltatra.recordimpl.record.confirm
import com.seltatra.recordimpl.record.forgetApiServices
import com.seltatra.record.idleUntil
import com.seltatra.recordimpl.record.leave
import com.seltatra.recordimpl.record.open
import com.seltatra.recordimpl.record.openStarted
import com.seltatra.recordimpl.record.recordServer
import com.seltatra.recordimpl.record.row
import com.seltatra.recordimpl.record.showing
import com.seltatra.recordimpl.record.text
import com.seltatra.recordimpl.record.touch
import com.seltatra.recordimpl.record.type
import com.seltatra.recordimpl.record.viewWithText
import com.seltatra.recordimpl.ui.dialog.AddProjectDialog
import com.seltatra.recordimpl.ui.home.RecordActivity
import com.seltatra.recordimpl.ui.home.fragment.TabTotalFragment
import com.seltatra.recordimpl.ui.home.StatisticsFragment
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import com.seltatra.record.impl.R as RecordR
import com.seltatra.login.impl.R as LoginR
import com.seltatra.mine.impl.R as MineR

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    /** A new install: logged out, no consent yet, the app pointed at the stand-in. */
    @Before
    fun freshStart() {
        forgetApiServices()
        // The app takes its server base URL from the record.server system property; here that is
        // the local server's URL.
        System.setProperty("record.server", recordServer.baseUrl())
        // ARouter.init does nothing once its static hasInit flag is set, and that flag outlives
        // each test's application. Resetting it by reflection lets init run again for this
        // application.
        ReflectionHelpers.setStaticField(ARouter::class.java, "hasInit", false)
        ARouter.init(app)
        // Removing the stored user info leaves the app with no token, which is the logged-out
        // state.
        UserInfoManager().removeUserInfo()
        // runBlocking waits for the DataStore edit, so consent is false before any screen starts
        // and WelcomeActivity asks for it again.
        runBlocking { getDataStore(app).edit { it[booleanPreferencesKey(BasicConstance.Key.PRIVACY_POLICE_KEY)] = false } }
    }

    @After
    fun reset() = leave()

    /** A tab of the main screen: its title sits in the layout that takes the tap. */
    private fun tab(main: MainActivity, title: String) = click(viewWithText(main.window.decorView, title)!!.parent as View)

    /**
     * peekNextStartedActivity leaves the intent queued, unlike nextStartedActivity, and yields
     * null when nothing was started.
     */
    private fun startedActivityName() = shadowOf(app).peekNextStartedActivity()?.component?.className

    @Test
    fun firstPageOpensWithoutLoginTheOthersAskForItAndLogoutOpensLogin() {
        // Going through the ARouter path also checks that the route resolves; openStarted then
        // opens the activity it started.
        ARouter.getInstance().build("/app/main/index").navigation()
        val main = openStarted(MainActivity::class.java)
        val pager = main.findViewById<ViewPager2>(R.id.vp)
        listOf("日历", "统计", "项目", "我的").forEach { assertNotNull(viewWithText(main.window.decorView, it)) }
        assertEquals(0, pager.currentItem)
        // No activity was started, so the first tab "日历" shows without asking for a login.
        assertEquals(null, startedActivityName())

        // Each other tab still moves the pager to its index and also starts LoginActivity.
        // nextStartedActivity consumes that intent, so the next tab's check sees only its own.
        for ((title, index) in listOf("统计" to 1, "项目" to 2, "我的" to 3)) {
            tab(main, title)
            assertEquals(index, pager.currentItem)
            assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
        }

        // A stored token makes the user logged in, so the logout event below has a token to clear.
        UserInfoManager().saveUserInfo(recordServer.tokenFor("13700000001"), "1", "13700000001")
        // Posting LoginStatusEvent(false) must make the main screen clear the token, start
        // LoginActivity and finish itself.
        EventBus.getDefault().post(LoginStatusEvent(false))
        // An already-true condition is used here only to let the queued main-thread work run
        // before the checks.
        idleUntil { true }
        assertTrue(UserInfoManager().readToken().isNullOrEmpty())
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
        assertTrue(main.isFinishing)
    }

    @Test
    fun fromTheLauncherConsentLoginRecordADaySeeItAndLogOut() {
        // as on a device, a screen the manifest doesn't declare can't be started
        shadowOf(app).checkActivities(true)
        // consent on the first start, then the main screen
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // The launcher intent starts WelcomeActivity as a tap on the app icon would; with consent
        // false it shows the PrivacyPolicyDialog.
        open(Robolectric.buildActivity(WelcomeActivity::class.java, launcher))
        // bt_right accepts the policy, which leads on to MainActivity; openStarted expects that
        // screen next.
        click((ShadowDialog.getLatestDialog() as PrivacyPolicyDialog).findViewById(com.seltatra.record.scaffold.R.id.bt_right)!!)
        val main = openStarted(MainActivity::class.java)
        // Writes the main screen's class, the application class and the tabs found to the test
        // output as a record of the run.
        println("[app] ${main.javaClass.simpleName} under ${app.javaClass.simpleName}, tabs: " +
            listOf("日历", "统计", "项目", "我的").filter { viewWithText(main.window.decorView, it) != null })

        // the projects tab asks for login: get a code, log in
        tab(main, "项目")
        // The login request from the "项目" tab started LoginActivity, which is opened here.
        val login = openStarted(LoginActivity::class.java)
        val phone = "13700000002"
        type(login.window.decorView, LoginR.id.ed_input_phone, phone)
        login.findViewById<CheckBox>(LoginR.id.cb_privacy).isChecked = true
        click(login.findViewById(LoginR.id.btn_get_code))
        // The code goes to the local server, not to a phone; the test waits until lastCode has one
        // for this number and then types it.
        assertTrue(idleUntil { recordServer.lastCode(phone) != null })
        type(login.window.decorView, LoginR.id.ed_input_code, recordServer.lastCode(phone))
        click(login.findViewById(LoginR.id.btn_login))
        // Both conditions must hold: the login screen has finished and a token is stored.
        assertTrue(idleUntil { login.isFinishing && !UserInfoManager().readToken().isNullOrEmpty() })
        // Intents queued during login are dropped, so later openStarted calls see only what the
        // following steps start.
        shadowOf(app).clearNextStartedActivities()

        // a project, then 记一笔 from the calendar: one 工 today in it
        click(main.findViewById(RecordR.id.tv_create_project))
        val add = showing(AddProjectDialog::class.java)
        type(add.window!!.decorView, RecordR.id.ed_name, "一号楼")
        click(add.findViewById(RecordR.id.bt_right)!!)
        // The server gave this phone a uid at login, and that uid keys the project and record
        // lookups below.
        val uid = recordServer.store().userByPhone(phone)!!.uid
        // The project is created only once the server holds exactly one project with the typed
        // name.
        assertTrue(idleUntil { recordServer.projects(uid).map { it.name } == listOf("一号楼") })
        tab(main, "日历")
        click(main.findViewById(RecordR.id.btn_account))
        val record = openStarted(RecordActivity::class.java)
        // The record screen loads projects after it opens; it must preselect the project just
        // created.
        assertTrue(idleUntil { text(record, RecordR.id.tv_name) == "一号楼" })
        confirm(record)
        assertTrue(idleUntil { record.isFinishing })
        // Exactly one record, for today, must reach the server from this confirm.
        assertEquals(1, recordServer.records(uid).size)

        // the calendar and the statistics show it
        assertTrue(idleUntil { text(main.findViewById(RecordR.id.custom_calender_top), RecordR.id.tv_work_time) == "上班 1 个工" })
        tab(main, "统计")
        // single() also asserts that exactly one StatisticsFragment is attached.
        val stats = main.supportFragmentManager.fragments.filterIsInstance<StatisticsFragment>().single()
        // A lambda, so each call looks up the totals fragment and its list again while the wait
        // below polls.
        val totals = { stats.childFragmentManager.fragments.filterIsInstance<TabTotalFragment>().single().requireView()
            .findViewById<RecyclerView>(RecordR.id.rv) }
        // Row 0 has a view holder only after the adapter has data and the list has laid it out.
        assertTrue(idleUntil { totals().findViewHolderForAdapterPosition(0) != null })
        assertEquals("点工", text(row(totals(), 0), RecordR.id.tv_record_type))
        // One 工 with no overtime is summed as one 工 and 0 hours of overtime in the first row.
        assertEquals("上班1个工｜加班0小时", text(row(totals(), 0), RecordR.id.tv_total_hour))

        // log out from the settings of 我的
        tab(main, "我的")
        val menu = main.findViewById<RecyclerView>(MineR.id.rv)
        // The "我的" menu is ready when it has six entries; row 5, the last, opens SetActivity.
        assertTrue(idleUntil { menu.adapter?.itemCount == 6 })
        touch(row(menu, 5))
        val set = openStarted(SetActivity::class.java)
        click(set.findViewById(MineR.id.btn_login_out))
        // Logging out asks for confirmation first, and btn_confirm carries it out.
        click(showing(CommonConfirmDialog::class.java).findViewById(com.seltatra.record.scaffold.R.id.btn_confirm)!!)
        // Confirming must end the main screen, clear the token and start LoginActivity, as the
        // event did in the first test.
        assertTrue(idleUntil { main.isFinishing })
        assertTrue(UserInfoManager().readToken().isNullOrEmpty())
        assertEquals(LoginActivity::class.java.name, startedActivityName())
    }
}
