/*
 * Drives the login screen in Robolectric against the StubServer that useLoginServer points the app
 * at. Each test starts as the app does when logged out: the stored user info is cleared, the
 * logged-out check starts LoginActivity, and that started intent is built into a live activity.
 * Tests then fill the phone, code and privacy box, press buttons through tap, and use idleUntil to
 * wait for the server's last code, a toast, the stored token or the activity finishing. The test
 * registers itself on the default EventBus to collect each LoginStatusEvent posted while it runs.
 */
package com.seltatra.login

import com.seltatra.record.idleUntil
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.seltatra.login.impl.R
import com.seltatra.login.impl.activity.LoginActivity
import com.seltatra.record.common.token.UserInfoManager
import com.seltatra.record.scaffold.eventbus.LoginStatusEvent
import com.seltatra.record.scaffold.pop.dialog.CommonConfirmDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {

    /**
     * Each LoginStatusEvent delivered during one test, in arrival order. JUnit makes a new
     * instance per test, so the list starts empty each time.
     */
    private val events = mutableListOf<LoginStatusEvent>()
    private lateinit var activity: LoginActivity

    @Subscribe
    fun onLoginStatusEvent(event: LoginStatusEvent) {
        events.add(event)
    }

    @Before
    fun openLoginAsTheAppDoesWhenLoggedOut() {
        // ARouter must be set up on this test's application before checkUnLoginStatus runs.
        // Otherwise the login screen it opens would not appear as this application's next started
        // activity.
        startARouterOnThisTestsApp()
        useLoginServer()
        EventBus.getDefault().register(this)
        // The wait below confirms the token is gone before the check, so the check sees a
        // logged-out user.
        UserInfoManager().removeUserInfo()
        assertTrue(idleUntil { UserInfoManager().readToken().isNullOrEmpty() })

        // The check reports logged out and starts LoginActivity. Reusing the intent it started
        // gives the activity the same extras the app would pass.
        assertTrue(UserInfoManager().checkUnLoginStatus())
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, intent.component?.className)
        activity = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
    }

    @After
    fun reset() {
        EventBus.getDefault().unregister(this)
        System.clearProperty("record.server")
    }

    /**
     * Sets all three inputs in one call. code defaults to empty and agreed to true, so passing
     * only a phone clears the code box and ticks the privacy box.
     */
    private fun fill(phone: String, code: String = "", agreed: Boolean = true) {
        activity.findViewById<EditText>(R.id.ed_input_phone).setText(phone)
        activity.findViewById<EditText>(R.id.ed_input_code).setText(code)
        activity.findViewById<CheckBox>(R.id.cb_privacy).isChecked = agreed
    }

    private fun click(id: Int) = tap(activity.findViewById(id))

    @Test
    fun getCodeThenLogInStoresTheTokenAndOpensMain() {
        val phone = "13800001001"
        fill(phone)
        click(R.id.btn_get_code)
        // The code request is asynchronous. Once the server has recorded a code, the phone has
        // also passed the screen's checks.
        assertTrue(idleUntil { loginServer.lastCode(phone) != null })

        fill(phone, loginServer.lastCode(phone))
        click(R.id.btn_login)

        assertTrue(idleUntil { activity.isFinishing })
        assertTrue(idleUntil { !UserInfoManager().readToken().isNullOrEmpty() })
        // The stored token must resolve on the server to the user with this phone, not merely be
        // non-empty.
        assertEquals(phone, loginServer.store().userByToken(UserInfoManager().readToken())!!.phone)
        assertEquals(phone, UserInfoManager().readPhone())
        // Exactly one event, a logged-in one. A second post would fail this check.
        assertEquals(listOf(true), events.map { it.isLogin })
        assertAskedForMainScreen()
    }

    @Test
    fun wrongCodeIsRefusedWithTheServerMessage() {
        val phone = "13800001002"
        fill(phone)
        click(R.id.btn_get_code)
        assertTrue(idleUntil { loginServer.lastCode(phone) != null })

        // A fixed code in place of the issued one, so the server refuses it and the screen shows
        // the server's message as a toast.
        fill(phone, "0000")
        click(R.id.btn_login)

        assertTrue(idleUntil { ShadowToast.showedToast("验证码错误") })
        assertTrue(UserInfoManager().readToken().isNullOrEmpty())
        // A refused login leaves no token, posts no event and keeps the screen open.
        assertTrue(events.isEmpty())
        assertFalse(activity.isFinishing)
    }

    @Test
    fun emptyOrWrongPhoneGivesItsToastAndAsksNoCode() {
        fill("")
        click(R.id.btn_get_code)
        assertTrue(ShadowToast.showedToast("请输入手机号"))

        // Ten digits, one short of a phone number, so the format toast shows and no code is
        // requested.
        fill("1380000100")
        click(R.id.btn_get_code)
        assertTrue(ShadowToast.showedToast("请输入正确的手机号"))
        assertNull(loginServer.lastCode("1380000100"))
    }

    @Test
    fun emptyOrShortCodeGivesItsToast() {
        fill("13800001003", "")
        click(R.id.btn_login)
        assertTrue(ShadowToast.showedToast("请输入验证码"))

        // Three characters is too short for a code, which gives the second code toast.
        fill("13800001003", "123")
        click(R.id.btn_login)
        assertTrue(ShadowToast.showedToast("请输入正确的验证码"))
        assertFalse(activity.isFinishing)
    }

    @Test
    fun untickedPrivacyBoxAsksFirstAndItsConfirmTicksAndSends() {
        val phone = "13800001004"
        // With the box unticked, asking for a code first shows a CommonConfirmDialog and sends
        // nothing.
        fill(phone, agreed = false)
        click(R.id.btn_get_code)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is CommonConfirmDialog && dialog.isShowing)
        assertNull(loginServer.lastCode(phone))

        // Confirming ticks the box and goes on with the request, so the code arrives without a
        // second press.
        tap(dialog.findViewById(com.seltatra.record.scaffold.R.id.btn_confirm))

        assertTrue(activity.findViewById<CheckBox>(R.id.cb_privacy).isChecked)
        assertTrue(idleUntil { loginServer.lastCode(phone) != null })
        val button = activity.findViewById<TextView>(R.id.btn_get_code)
        // Once the code is sent, the button counts down and stops taking clicks.
        assertTrue(button.text.endsWith("秒 后重新发送"))
        assertFalse(button.isClickable)
    }
}
