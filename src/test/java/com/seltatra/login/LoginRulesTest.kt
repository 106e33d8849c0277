/*
 * Checks two login rules without a screen: the phone format PhoneUtils accepts, and the countdown
 * RegisterTimerTextView runs on a button. The countdown is advanced by driving the main looper's
 * clock.
 */
package com.seltatra.login

import android.os.Looper
import android.widget.TextView
import com.seltatra.login.impl.util.PhoneUtils
import com.seltatra.login.impl.widget.RegisterTimerTextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LoginRulesTest {

    @Test
    fun phoneIsElevenDigitsStartingWithOne() {
        assertTrue(PhoneUtils().isPhoneNum("13800138000"))
        // Each of these is refused: empty, ten digits, twelve digits, not starting with one, and
        // ending in a letter. Each value doubles as the assertion message, so a failure names it.
        listOf("", "1380013800", "138001380001", "23800138000", "1380013800a").forEach {
            assertFalse(it, PhoneUtils().isPhoneNum(it))
        }
    }

    @Test
    fun countdownShowsSecondsLeftThenResets() {
        val app = RuntimeEnvironment.getApplication()
        val button = TextView(app).apply { text = "获取验证码" }
        // 60000 ms in 1000 ms steps. The first tick shows 60 and one second later 59. After 60
        // seconds in all, the original text, colour and clickability return.
        RegisterTimerTextView(60000, 1000, button, app.resources, "获取验证码").start()
        val looper = shadowOf(Looper.getMainLooper())

        // No tick appears until the main looper runs its queued work.
        looper.idle()
        assertEquals("60秒 后重新发送", button.text.toString())
        assertFalse(button.isClickable)
        assertEquals(app.getColor(com.seltatra.record.scaffold.R.color.scaffold_color_cccccc), button.currentTextColor)

        looper.idleFor(Duration.ofSeconds(1))
        assertEquals("59秒 后重新发送", button.text.toString())

        looper.idleFor(Duration.ofSeconds(59))
        assertEquals("获取验证码", button.text.toString())
        assertTrue(button.isClickable)
        assertEquals(app.getColor(com.seltatra.record.basic.R.color.colorPrimary), button.currentTextColor)
    }
}
