package com.seltatra.mine

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.seltatra.record.idleUntil
import com.seltatra.login.loginServer
import com.seltatra.login.startARouterOnThisTestsApp
import com.seltatra.record.basic.net.ApiManager
import com.seltatra.record.common.token.UserInfoManager
import com.seltatra.record.scaffold.pop.dialog.SelectPhotoTypeDialog
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.time.Duration
import com.seltatra.record.touchMiddle

/**
 * The login tests' stand-in server: ApiManager keeps each service with the URL it was built with,
 * and the mine screens ask the login API for codes.
 */
val mineServer get() = loginServer

/** A phone-sized screen: Robolectric's default one is too short for the whole show-type sheet. */
const val PHONE_SCREEN = "w360dp-h780dp"

/**
 * ApiManager keeps each service with the URL it was built with, for the whole sandbox: forget
 * them on the way in and out, so each test class's services reach its own stand-in.
 */
private fun forgetServices() = ReflectionHelpers.getStaticField<MutableMap<*, *>>(ApiManager::class.java, "API_MAP").clear()

fun leaveServer() {
    System.clearProperty("record.server")
    forgetServices()
}

/** Logs in as the login screen leaves it: token, uid and phone stored. Returns the token. */
fun logInAs(phone: String): String {
    startARouterOnThisTestsApp()
    System.setProperty("record.server", mineServer.baseUrl())
    forgetServices()
    val token = mineServer.tokenFor(phone)
    UserInfoManager().saveUserInfo(token, mineServer.store().userByPhone(phone)!!.uid.toString(), phone)
    assertTrue(idleUntil { UserInfoManager().readToken() == token && UserInfoManager().readPhone() == phone })
    return token
}

/** Opens the screen the last ARouter navigation asked for, as the system would. */
fun <T : Activity> openStarted(type: Class<T>): T {
    val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    assertTrue(intent.component?.className == type.name)
    return Robolectric.buildActivity(type, intent).setup().get()
}

/**
 * A finger on the middle of the view, sent through its window as a touch would be, then a pause:
 * two touches at the same instant would make a double tap.
 */
private fun touch(view: View) {
    touchMiddle(view)
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
}

fun tapItem(rv: RecyclerView, position: Int) {
    assertTrue(idleUntil { rv.findViewHolderForAdapterPosition(position) != null })
    touch(rv.findViewHolderForAdapterPosition(position)!!.itemView)
}

fun rowTexts(rv: RecyclerView, id: Int): List<String> = (0 until rv.adapter!!.itemCount).map {
    rv.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(id).text.toString()
}

/**
 * With the photo dialog open: album with its permissions granted (so no permission note), then
 * the system picker answers with a new PNG file.
 */
fun pickOnePhotoFromAlbum(activity: Activity) {
    val photoDialog = ShadowDialog.getLatestDialog() as SelectPhotoTypeDialog
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
        android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_EXTERNAL_STORAGE
    )
    photoDialog.findViewById<View>(com.seltatra.record.scaffold.R.id.tv_album)!!.performClick()
    idleUntil { true }
    val picker = shadowOf(activity).nextStartedActivityForResult
    assertTrue(picker.intent.action == Intent.ACTION_GET_CONTENT)

    val photo = File(activity.filesDir, "photo_${System.nanoTime()}.png")
    val bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
    photo.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
}
