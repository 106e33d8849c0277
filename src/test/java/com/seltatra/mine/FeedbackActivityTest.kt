/*
 * Runs the feedback form end to end against the StubServer as a logged-in user. Blank content is
 * refused first. Then a photo is picked into the image grid, text is typed and the form is
 * submitted. The test checks the server received one feedback with that text and one image URL
 * under its images path, and that the form was emptied.
 */
package com.seltatra.mine

import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.seltatra.record.idleUntil
import com.seltatra.login.tap
import com.seltatra.mine.impl.R
import com.seltatra.mine.ui.custom.FeedbackImageView
import com.seltatra.mine.ui.home.activity.FeedbackActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class FeedbackActivityTest {

    @After
    fun reset() {
        leaveServer()
    }

    @Test
    fun feedbackWithAPictureIsUploadedSubmittedAndTheFormCleared() {
        val phone = "13800006006"
        logInAs(phone)
        FeedbackActivity.navigationActivity()
        val activity = openStarted(FeedbackActivity::class.java)
        val content = activity.findViewById<EditText>(R.id.ed_content)
        val images = activity.findViewById<FeedbackImageView>(R.id.feedback_image_view)

        // Content of only spaces counts as empty, so submitting gives the missing-content toast.
        content.setText("  ")
        tap(activity.findViewById(R.id.btn_submit))
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast())

        tapItem(images.findViewById<RecyclerView>(R.id.rv), 0)
        pickOnePhotoFromAlbum(activity)
        assertEquals(1, images.imageLocalPaths.size)
        content.setText("日历打不开")
        // The counter shows the typed length over the 200 limit, here five characters.
        assertEquals("5/200", activity.findViewById<TextView>(R.id.tv_word_count).text.toString())
        tap(activity.findViewById(R.id.btn_submit))

        assertTrue(idleUntil { ShadowToast.getTextOfLatestToast() == "提交成功，感谢您的反馈" })
        val sent = mineServer.feedbackOf(phone).single()
        assertEquals("日历打不开", sent.content)
        // The picture is uploaded first, and the submitted entry holds the server URL it got
        // rather than the local path.
        assertTrue(sent.imgs.single().startsWith(mineServer.baseUrl() + "images/"))
        assertEquals("", content.text.toString())
        assertTrue(images.imageLocalPaths.isEmpty())
    }
}
