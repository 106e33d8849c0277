package com.seltatra.recordimpl.project

import com.seltatra.record.forgetLastTap
import com.seltatra.record.idleUntil
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.seltatra.record.impl.R
import com.seltatra.record.logInOn
import com.seltatra.record.scaffold.eventbus.ProjectDataEvent
import com.seltatra.record.touchMiddle
import com.seltatra.recordimpl.bean.WorkHourBean
import com.seltatra.recordimpl.ui.activity.ProjectSetActivity
import com.seltatra.recordimpl.ui.dialog.SelectWageHourDialog
import com.seltatra.recordimpl.ui.home.ProjectFragment
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import stubserver.RecordStore
import stubserver.StubServer

/** One stand-in per test sandbox: ApiManager keeps each service with the URL it was built with. */
val projectServer: StubServer by lazy { StubServer().also { it.start(0) } }

val projectStore: RecordStore get() = projectServer.store().records()

/**
 * Logs in as the login screen leaves it (token, uid, phone stored) and points the app at the
 * stand-in; ARouter starts again on this test's application. Returns the uid.
 */
fun logInAs(phone: String): Long {
    return logInOn(projectServer, phone)
}

private val screens = mutableListOf<ActivityController<*>>()

/**
 * Starts the activity as the system would; closeScreens ends it. A user takes a moment on a new
 * screen: the app's fast-click guard drops a tap on a view id tapped less than a second before,
 * and forgets a tap of an earlier test (its time is process-wide while each test's clock restarts).
 */
fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T {
    ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
    forgetLastTap()
    return Robolectric.buildActivity(type, intent).also { screens.add(it) }.setup().get()
}

/** Ends the screens a test opened: the projects tab stops listening for events when it goes. */
fun closeScreens() {
    screens.forEach { it.pause().stop().destroy() }
    screens.clear()
}

/** The projects tab as the main screen holds it. */
fun openProjectTab(): FragmentActivity {
    val host = open(FragmentActivity::class.java)
    host.supportFragmentManager.beginTransaction().add(android.R.id.content, ProjectFragment()).commitNow()
    return host
}

/** A finger tap on the middle of the view, sent through its window as a touch would be. */
fun touch(view: View) {
    touchMiddle(view)
    idleUntil { true }
}

fun row(rv: RecyclerView, position: Int): View = rv.findViewHolderForAdapterPosition(position)!!.itemView

fun rowTexts(rv: RecyclerView, id: Int): List<String> = (0 until rv.adapter!!.itemCount).map {
    row(rv, it).findViewById<TextView>(id).text.toString()
}

fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

/** Opens the screen the last navigation asked for, as the system would. */
fun <T : Activity> openStarted(type: Class<T>): T {
    val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    assertEquals(type.name, intent?.component?.className)
    return open(type, intent)
}

/** From the projects tab, 设置 on the named project's row opens its settings. */
fun openProjectSet(name: String): ProjectSetActivity {
    val rv = openProjectTab().findViewById<RecyclerView>(R.id.rv)
    assertTrue(idleUntil { rv.adapter!!.itemCount > 0 })
    touch(row(rv, rowTexts(rv, R.id.tv_item_title).indexOf(name)).findViewById(R.id.img_set))
    val activity = openStarted(ProjectSetActivity::class.java)
    assertTrue(idleUntil { text(activity, R.id.tv_pro_name) == name && text(activity, R.id.tv_tpl_hour).isNotEmpty() })
    return activity
}

/** In an open hour grid (SelectWageHourDialog), the cell showing that many hours. */
fun tapHours(dialog: SelectWageHourDialog, hours: Float) {
    val rv = dialog.findViewById<RecyclerView>(R.id.rv)!!
    val position = WorkHourBean.getHourList().indexOfFirst { it.workTime == hours }
    assertTrue(idleUntil { rv.findViewHolderForAdapterPosition(position) != null })
    touch(row(rv, position))
}

/** Counts the ProjectDataEvents posted while it is registered. */
class ProjectEvents {
    var count = 0

    @Subscribe
    fun onEvent(event: ProjectDataEvent) {
        count++
    }
}
