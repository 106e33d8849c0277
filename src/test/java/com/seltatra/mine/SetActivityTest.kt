/*
 * Tests the two ways the settings screen ends a session, recording each LoginStatusEvent's flag
 * while the test is registered on EventBus. Logging out asks through a CommonConfirmDialog and
 * posts nothing until confirmed. It then posts one logged-out event, and the server no longer
 * knows the token. Account cancelling is opened from the second settings row and asks the server
 * for a code of the loginoff kind. Submitting that code should finish the screen with its toast,
 * post one logged-out event and remove the user from the server.
 */
package com.seltatra.mine

import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.seltatra.record.idleUntil
import com.seltatra.login.tap
import com.seltatra.mine.impl.R
import com.seltatra.mine.ui.home.activity.CancelAccountActivity
import com.seltatra.mine.ui.home.activity.SetActivity
import com.seltatra.record.scaffold.eventbus.LoginStatusEvent
import com.seltatra.record.scaffold.pop.dialog.CommonConfirmDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SetActivityTest {

    /**
     * The isLogin flag of each event, in order. A new list is made for each test.
     */
    private val events = mutableListOf<Boolean>()

    @Subscribe
    fun onLoginStatusEvent(event: LoginStatusEvent) {
        events.add(event.isLogin)
    }

    @Before
    fun listen() {
        EventBus.getDefault().register(this)
    }

    @After
    fun reset() {
        EventBus.getDefault().unregister(this)
        leaveServer()
    }

    @Test
    fun logoutAsksThenEndsTheSessionOnTheServerAndPostsLoggedOut() {
        val token = logInAs("13800006004")
        SetActivity.navigationActivity()
        val activity = openStarted(SetActivity::class.java)
        // Two rows. The cancel test taps the second one to reach account cancelling.
        assertEquals(listOf("当前登录账号", "注销账号"), rowTexts(activity.findViewById(R.id.rv), R.id.tv_title))

        tap(activity.findViewById(R.id.btn_login_out))
        val ask = ShadowDialog.getLatestDialog() as CommonConfirmDialog
        assertEquals("确定要退出当前账号吗？", ask.findViewById<TextView>(com.seltatra.record.scaffold.R.id.tv_message)!!.text.toString())
        // Opening the dialog alone posts nothing; only confirming ends the session.
        assertTrue(events.isEmpty())
        ask.findViewById<TextView>(com.seltatra.record.scaffold.R.id.btn_confirm)!!.performClick()

        assertTrue(idleUntil { events == listOf(false) })
        assertNull(mineServer.store().userByToken(token))
    }

    @Test
    fun cancelAccountWithTheSmsCodeRemovesTheUserAndPostsLoggedOut() {
        val phone = "13800006005"
        logInAs(phone)
        SetActivity.navigationActivity()
        tapItem(openStarted(SetActivity::class.java).findViewById<RecyclerView>(R.id.rv), 1)
        val activity = openStarted(CancelAccountActivity::class.java)

        tap(activity.findViewById(R.id.btn_get_code))
        // The cancel code is looked up under loginoff, apart from any login code for the same
        // phone.
        assertTrue(idleUntil { mineServer.lastCode(phone, "loginoff") != null })
        activity.findViewById<EditText>(R.id.ed_input_code).setText(mineServer.lastCode(phone, "loginoff"))
        tap(activity.findViewById(R.id.btn_cancel_account))

        assertTrue(idleUntil { activity.isFinishing })
        assertEquals("账号已注销", ShadowToast.getTextOfLatestToast())
        // The list is compared whole, so a second logged-out post would fail.
        assertEquals(listOf(false), events)
        assertNull(mineServer.store().userByPhone(phone))
    }
}
