/*
 * Checks rules on the mine screens. The show-type test cycles through types 2, 3 and 1 on one
 * MineFragment host, reopening the dialog after each choice to see only that type marked. The
 * masking test logs in and checks that the settings list and the cancel screen both show the phone
 * with its middle four digits hidden. The feedback tests check the character counter and its 200
 * cap. They also check that a submission refused because the token was dropped on the server shows
 * the server's message, keeps the text and stores nothing.
 */
package com.seltatra.mine

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.seltatra.record.idleUntil
import com.seltatra.login.tap
import com.seltatra.mine.dialog.ModifyRecordShowTypeDialog
import com.seltatra.mine.impl.R
import com.seltatra.mine.ui.home.activity.CancelAccountActivity
import com.seltatra.mine.ui.home.activity.FeedbackActivity
import com.seltatra.mine.ui.home.activity.SetActivity
import com.seltatra.mine.ui.home.fragment.MineFragment
import com.seltatra.record.common.utils.AccountUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = PHONE_SCREEN)
class MineRulesTest {

    @After
    fun reset() {
        leaveServer()
    }

    @Test
    fun eachShowTypeChoiceIsReadBackByAccountUtilAndMarkedNextTime() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, MineFragment()).commitNow()
        val menu = controller.get().findViewById<RecyclerView>(R.id.rv)
        // Within the loop each choice differs from the one before it, so every pass after the
        // first changes the stored type.
        for (type in listOf(2, 3, 1)) {
            tapItem(menu, 0)
            tapItem((ShadowDialog.getLatestDialog() as ModifyRecordShowTypeDialog).findViewById(R.id.rv)!!, type - 1)
            assertTrue(idleUntil { AccountUtil.getRecordShowType() == type })

            tapItem(menu, 0)
            val dialog = ShadowDialog.getLatestDialog() as ModifyRecordShowTypeDialog
            val marks = dialog.findViewById<RecyclerView>(R.id.rv)!!
            // Waits until row 2, the last one, has a view holder, so all three marks can be read.
            assertTrue(idleUntil { marks.findViewHolderForAdapterPosition(2) != null })
            assertEquals(listOf(type - 1), (0..2).filter {
                marks.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<View>(R.id.img_selected).visibility == View.VISIBLE
            })
            // The dialog opened for checking is closed before the next pass opens a new one.
            dialog.dismiss()
        }
        // This test has no After step for the host, so it takes it down here.
        controller.pause().stop().destroy()
    }

    @Test
    fun settingsAndCancelScreensShowThePhoneMasked() {
        logInAs("13812345678")
        SetActivity.navigationActivity()
        val set = openStarted(SetActivity::class.java)
        // 13812345678 shows its first three and last four digits with four asterisks between them.
        // The phone is the first row's content.
        assertEquals("138****5678", rowTexts(set.findViewById(R.id.rv), R.id.tv_content)[0])

        CancelAccountActivity.navigationActivity()
        val cancel = openStarted(CancelAccountActivity::class.java)
        assertEquals("138****5678", cancel.findViewById<TextView>(R.id.tv_phone).text.toString())
    }

    @Test
    fun feedbackCountsUpToTwoHundredCharacters() {
        logInAs("13800006007")
        FeedbackActivity.navigationActivity()
        val activity = openStarted(FeedbackActivity::class.java)
        val content = activity.findViewById<EditText>(R.id.ed_content)
        val count = activity.findViewById<TextView>(R.id.tv_word_count)

        // 37 characters show as 37/200.
        content.setText("a".repeat(37))
        assertEquals("37/200", count.text.toString())
        // 250 characters are cut to 200 by the field, and the counter stops at 200/200.
        content.setText("记".repeat(250))
        assertEquals(200, content.text.length)
        assertEquals("200/200", count.text.toString())
    }

    @Test
    fun refusedFeedbackShowsTheServerMessageAndKeepsTheText() {
        val phone = "13800006008"
        val token = logInAs(phone)
        FeedbackActivity.navigationActivity()
        val activity = openStarted(FeedbackActivity::class.java)
        val content = activity.findViewById<EditText>(R.id.ed_content)
        // The session ended elsewhere: the server refuses the submission.
        mineServer.store().dropToken(token)

        content.setText("记录丢失了")
        tap(activity.findViewById(R.id.btn_submit))

        // The toast must carry the StubServer's unauthorized message, which shows the screen
        // passes the server's message through.
        assertTrue(idleUntil { ShadowToast.getTextOfLatestToast() == StubServer.MSG_UNAUTHORIZED })
        // Running the rest of the queue makes sure no success toast follows the error.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(ShadowToast.showedToast("提交成功，感谢您的反馈"))
        assertEquals("记录丢失了", content.text.toString())
        // The server stored nothing for this phone.
        assertTrue(mineServer.feedbackOf(phone).isEmpty())
    }
}
