/*
 * Robolectric checks of two scaffold helpers. CommonConfirmDialog must open at the width its base
 * sets and run its callback only from the confirm button, closing itself afterwards.
 * PrivacySpanHelper.buildPrivacySpan must make every occurrence of both agreement titles
 * clickable.
 */
package com.seltatra.record.scaffold

import android.os.Looper
import android.text.style.ClickableSpan
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.seltatra.record.scaffold.pop.dialog.CommonConfirmDialog
import com.seltatra.record.scaffold.util.PrivacySpanHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ScaffoldDialogsTest {

    @Test
    fun confirmDialogCallsBackOnConfirmOnly() {
        val activity = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup().get()
        var confirmed = 0
        val dialog = CommonConfirmDialog(activity, "退出登录", "确定退出吗？") { confirmed++ }
        dialog.show()
        // it opens at the width CenterDialog sets, its title and message laid out in it
        shadowOf(Looper.getMainLooper()).idle()
        // The integer arithmetic gives 72 percent of the screen width, so a 480 px screen gives
        // 34560 / 100 = 345 px.
        assertEquals(activity.resources.displayMetrics.widthPixels * 72 / 100, dialog.window!!.decorView.width)
        for (id in listOf(com.seltatra.record.scaffold.R.id.tv_title, com.seltatra.record.scaffold.R.id.tv_message)) {
            // Each text view must be wider than half the dialog, so a text view collapsed to its
            // text or to zero width fails.
            assertTrue(dialog.findViewById<TextView>(id)!!.width > dialog.window!!.decorView.width / 2)
        }
        dialog.findViewById<TextView>(com.seltatra.record.scaffold.R.id.btn_cancel)!!.performClick()
        assertEquals(0, confirmed)

        // The dialog is shown again, so the confirm button can be tapped whatever the cancel tap
        // did to it.
        dialog.show()
        dialog.findViewById<TextView>(com.seltatra.record.scaffold.R.id.btn_confirm)!!.performClick()
        assertEquals(1, confirmed)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun privacySpanLinksBothAgreementsEveryTime() {
        val context = RuntimeEnvironment.getApplication()
        val text = "请阅读《用户协议》和《隐私政策》，再次确认《用户协议》"
        val span = PrivacySpanHelper.buildPrivacySpan(context, text)
        val links = span.getSpans(0, span.length, ClickableSpan::class.java)
            .map { text.substring(span.getSpanStart(it), span.getSpanEnd(it)) }
        // Sorting removes any dependence on the order getSpans returns. The user agreement appears
        // twice in the list, so each occurrence needs its own span, not just the first.
        assertEquals(listOf("《用户协议》", "《用户协议》", "《隐私政策》"), links.sorted())
    }
}
