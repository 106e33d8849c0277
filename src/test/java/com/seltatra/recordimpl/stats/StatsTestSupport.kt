package com.seltatra.recordimpl.stats

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.seltatra.record.logInOn
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import stubserver.RecordStore
import stubserver.StubServer
import java.math.BigDecimal
import java.math.RoundingMode
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.concurrent.TimeUnit
import com.seltatra.record.forgetLastTap
import com.seltatra.record.touchMiddle

/** One stand-in per test sandbox: ApiManager keeps each service with the URL it was built with. */
val statsServer: StubServer by lazy { StubServer().also { it.start(0) } }

val statsStore: RecordStore get() = statsServer.store().records()

private var lastPhone = 13900009100L

/**
 * Logs in a new user as the login screen leaves it (token, uid, phone stored) and points the app
 * at the stand-in; ARouter starts again on this test's application, and the screens of earlier
 * tests, never destroyed, leave with the old default EventBus. Returns the uid.
 */
fun logInNewUser(): Long {
    ReflectionHelpers.setStaticField(EventBus::class.java, "defaultInstance", null)
    val phone = (++lastPhone).toString()
    return logInOn(statsServer, phone)
}

/** Runs the main looper, the clock moving on, until the condition holds: requests finish on other threads. */
fun idleUntil(condition: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + 5000
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS)
        if (condition()) return true
        Thread.sleep(20)
    }
    return false
}

fun day(date: LocalDate): Int = date.format(DateTimeFormatter.BASIC_ISO_DATE).toInt()

fun label(date: LocalDate): String = date.toString()

/**
 * Stores a record of one day as the record page saves it; types 1 and 3 with the project's
 * template for that type.
 */
fun addRecord(uid: Long, pro: RecordStore.Project, date: LocalDate, type: Int, amounts: Int,
              set: RecordStore.Record.() -> Unit = {}): RecordStore.Record {
    val draft = RecordStore.Record()
    draft.recordType = type
    draft.amounts = BigDecimal(amounts)
    draft.tplId = when (type) { 1 -> pro.tplOne.tplId; 3 -> pro.tplTwo.tplId; else -> 0 }
    draft.set()
    return statsStore.addRecords(uid, pro.proId, listOf(day(date)), draft)[0]
}

/** A whole day (一个工, 8 h) with overtime in hours. */
fun RecordStore.Record.workDay(overtime: Int) {
    workButtonFlag = 1
    workDay = BigDecimal.ONE
    workHours = BigDecimal(8)
    overtimeButtonFlag = 3
    overtimeHours = BigDecimal(overtime)
    overtimeDay = BigDecimal(overtime).divide(BigDecimal(6), 2, RoundingMode.DOWN)
}

/** A finger tap on the middle of the view, sent through its window as a touch would be. */
fun touch(view: View) {
    shadowOf(Looper.getMainLooper()).idle()
    forgetLastTap()
    touchMiddle(view)
    idleUntil { true }
}

fun row(rv: RecyclerView, position: Int): View = rv.findViewHolderForAdapterPosition(position)!!.itemView

/** The rows laid out so far (a list just filled is laid out at the next frame). */
fun rows(rv: RecyclerView): List<View> =
    (0 until rv.adapter!!.itemCount).mapNotNull { rv.findViewHolderForAdapterPosition(it)?.itemView }

fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

/** Amount text without the currency sign, as a plain number: "¥390" and "¥390.0" both read "390". */
fun money(text: String) = BigDecimal(text.removePrefix("¥")).stripTrailingZeros().toPlainString()

/** Opens the screen the last navigation asked for, as the system would. */
fun <T : Activity> openStarted(type: Class<T>): T {
    val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    assertEquals(type.name, intent?.component?.className)
    return Robolectric.buildActivity(type, intent).setup().get()
}

fun views(root: View): List<View> =
    listOf(root) + if (root is ViewGroup && root !is NumberPicker) (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else emptyList()

fun findText(root: View, text: String): View = views(root).first { it is TextView && it.text.toString() == text }

/** In the open project or record type sheet: taps the rows named (each flips), then 确定. */
fun chooseInSheet(names: List<String>) {
    assertTrue(idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
    val sheet = ShadowDialog.getLatestDialog().window!!.decorView
    names.forEach { touch(findText(sheet, it)) }
    touch(sheet.findViewById(com.seltatra.record.impl.R.id.btn_right))
}

/** Taps a date label, turns the picker's year / month / day wheels to the date and confirms. */
fun pickDate(label: View, date: LocalDate) {
    touch(label)
    val picker = ShadowDialog.getLatestDialog().window!!.decorView
    val (year, month, dayOfMonth) = views(picker).filterIsInstance<NumberPicker>()
    year.value = date.year
    month.value = date.monthValue
    dayOfMonth.value = date.dayOfMonth
    touch(findText(picker, "确定"))
}
