package com.seltatra.recordimpl.record

import com.seltatra.record.forgetLastTap
import com.seltatra.record.idleUntil
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.seltatra.record.basic.net.ApiManager
import com.seltatra.record.impl.R
import com.seltatra.record.logInOn
import com.seltatra.record.scaffold.pop.dialog.SelectPhotoTypeDialog
import com.seltatra.recordimpl.ui.fragment.RecordChildBorrowFragment
import com.seltatra.recordimpl.ui.fragment.RecordChildHourFragment
import com.seltatra.recordimpl.ui.home.HomeFragment
import com.seltatra.recordimpl.ui.home.RecordActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import stubserver.RecordStore
import stubserver.StubServer
import java.io.File
import java.math.BigDecimal
import java.time.Duration

/** One stand-in for these tests. */
val recordServer: StubServer by lazy { StubServer().also { it.start(0) } }

val recordStore: RecordStore get() = recordServer.store().records()

/**
 * ApiManager keeps each service with the URL it was built with, for the whole test run: forget
 * them, so the services are built (again) for the stand-in the test points at.
 */
fun forgetApiServices() = ReflectionHelpers.getStaticField<MutableMap<*, *>>(ApiManager::class.java, "API_MAP").clear()

/**
 * Logs in as the login screen leaves it (token, uid, phone stored), points the app at the
 * stand-in and starts ARouter on this test's application. Returns the uid.
 */
fun logIn(phone: String): Long {
    forgetApiServices()
    return logInOn(recordServer, phone)
}

/** The screens a test opened: closed at its end, so none stays subscribed to EventBus. */
private val opened = mutableListOf<ActivityController<*>>()

fun <T : Activity> open(controller: ActivityController<T>): T = controller.also { opened.add(it) }.setup().get()

fun leave() {
    opened.forEach { runCatching { it.pause().stop().destroy() } }
    opened.clear()
    System.clearProperty("record.server")
    forgetApiServices()
}

/** A stored record as the record page would save it; yyyyMMdd date. */
fun storeRecord(uid: Long, proId: Long, date: Int, type: Int, edit: RecordStore.Record.() -> Unit = {}) {
    val draft = RecordStore.Record().apply {
        recordType = type
        if (isWorkType()) tplId = recordStore.project(uid, proId).tplOne.tplId
        edit()
    }
    recordStore.addRecords(uid, proId, listOf(date), draft)
}

fun dec(v: String) = BigDecimal(v)

/** The calendar tab as the main screen holds it. */
fun openHomeTab(): FragmentActivity {
    val host = open(Robolectric.buildActivity(FragmentActivity::class.java))
    host.supportFragmentManager.beginTransaction().add(android.R.id.content, HomeFragment()).commitNow()
    idleUntil { true }
    return host
}

/**
 * A finger tap on the middle of the view, sent to the list it is in (or its window) as a touch
 * would be, also where the list lies below the small test screen; the clock moves on first, past
 * the app's fast-click guard.
 */
fun touch(view: View) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    var target: View = view
    while (target !is RecyclerView && target.parent is View) target = target.parent as View
    val location = IntArray(2)
    val origin = IntArray(2)
    view.getLocationOnScreen(location)
    target.getLocationOnScreen(origin)
    val x = location[0] + view.width / 2f
    val y = location[1] + view.height / 2f
    val time = SystemClock.uptimeMillis()
    for ((action, at) in listOf(MotionEvent.ACTION_DOWN to time, MotionEvent.ACTION_UP to time + 50)) {
        target.dispatchTouchEvent(MotionEvent.obtain(time, at, action, x, y, 0).apply {
            offsetLocation(-origin[0].toFloat(), -origin[1].toFloat())
        })
    }
    idleUntil { true }
}

/**
 * A click, the clock moved on first past the app's fast-click guard, which also forgets a tap of
 * an earlier test (its time is process-wide while each test's clock starts again).
 */
fun click(view: View) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    forgetLastTap()
    view.performClick()
    idleUntil { true }
}

fun row(rv: RecyclerView, position: Int): View = rv.findViewHolderForAdapterPosition(position)!!.itemView

fun text(root: View, id: Int) = root.findViewById<TextView>(id).text.toString()

fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

/** Opens the screen the last navigation asked for, as the system would. */
fun <T : Activity> openStarted(type: Class<T>): T {
    val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    assertEquals(type.name, intent?.component?.className)
    return open(Robolectric.buildActivity(type, intent))
}

// ---- the record page ----

/** The record page as 记一笔 opens it, once the last project (if any) has come in. */
fun openRecordPage(lastProject: String = ""): RecordActivity {
    RecordActivity.navigationActivity()
    return openStarted(RecordActivity::class.java).also { page ->
        assertTrue(idleUntil { text(page, R.id.tv_name) == lastProject })
    }
}

/** The page of a record type (1 点工, 3 包工按天, 2 包工按量, 4 借支, 5 结算). */
fun page(activity: RecordActivity, type: Int): View = activity.supportFragmentManager.fragments.single {
    (it is RecordChildHourFragment || it is RecordChildBorrowFragment) && it.requireArguments().getInt("record_type") == type
}.requireView()

/** The shown view whose text is this, e.g. a tab title. */
fun viewWithText(root: View, text: String): View? {
    if (root is TextView && root.text.toString() == text && root.isShown) return root
    if (root is ViewGroup) for (i in 0 until root.childCount) viewWithText(root.getChildAt(i), text)?.let { return it }
    return null
}

fun tab(activity: Activity, title: String) = click(viewWithText(activity.window.decorView, title)!!)

fun type(root: View, id: Int, text: String) = root.findViewById<EditText>(id).setText(text)

/** The dialog of this kind that is showing now. */
fun <T : Dialog> showing(kind: Class<T>): T = ShadowDialog.getShownDialogs().filterIsInstance(kind).last { it.isShowing }

/** 确定 (closes after saving) and 保存并再记 (stays). */
fun confirm(activity: RecordActivity) = click(activity.findViewById(R.id.btn_right))
fun saveAndAgain(activity: RecordActivity) = click(activity.findViewById(R.id.btn_left))

/**
 * On a page's remark photos: the add tile, album with its permissions granted (so no permission
 * note), then the system picker answers with a new PNG file.
 */
fun addPhotoFromAlbum(activity: Activity, page: View) {
    val grid = page.findViewById<View>(R.id.custom_remark_image).findViewById<RecyclerView>(R.id.rv)
    touch(row(grid, grid.adapter!!.itemCount - 1).findViewById(com.seltatra.record.basic.R.id.ll_add))
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
        android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_EXTERNAL_STORAGE
    )
    click(showing(SelectPhotoTypeDialog::class.java).findViewById(com.seltatra.record.scaffold.R.id.tv_album)!!)
    val picker = shadowOf(activity).nextStartedActivityForResult
    assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
    val photo = File(activity.filesDir, "photo_${System.nanoTime()}.png")
    val bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
    photo.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
    idleUntil { true }
}
