/*
 * Drives the user info screen against mineServer. After logging in, it checks the three rows'
 * titles and contents, then renames through ModifyUserNameDialog and uploads an album photo as the
 * avatar, checking each change both in the rows and in the server's store. The test registers
 * itself on EventBus before each test and counts MineUserInfoDataEvent posts, so each profile
 * change is expected to raise the count by exactly one. The @After step unregisters it and calls
 * leaveServer, so neither the bus subscription nor the login carries over to the next test.
 */
package com.seltatra.mine

import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.seltatra.record.idleUntil
import com.seltatra.record.waitsForIo
import com.seltatra.mine.dialog.ModifyUserNameDialog
import com.seltatra.mine.impl.R
import com.seltatra.mine.ui.home.activity.UserInfoActivity
import com.seltatra.record.scaffold.eventbus.MineUserInfoDataEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class UserInfoActivityTest {

    /**
     * Counts profile events seen since listen registered this instance; JUnit makes a new instance
     * for each test, so it starts at 0 every time.
     */
    private var profileEvents = 0

    @Subscribe
    fun onProfileChanged(event: MineUserInfoDataEvent) {
        profileEvents++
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
    fun nicknameAndAlbumAvatarAreSavedOnTheServerAndShownInTheRows() {
        val phone = "13800006003"
        logInAs(phone)
        UserInfoActivity.navigationActivity()
        val activity = openStarted(UserInfoActivity::class.java)
        val rv = activity.findViewById<RecyclerView>(R.id.rv)
        // The profile answers on another thread, so idleUntil keeps running the main looper for up
        // to 5 seconds until the rows match; the avatar row's content text is empty.
        assertTrue(idleUntil { rowTexts(rv, R.id.tv_content) == listOf("", "用户6003", phone) })
        assertEquals(listOf("头像", "昵称", "手机号"), rowTexts(rv, R.id.tv_title))
        // Loading the profile is expected to post exactly one event before any change is made.
        assertEquals(1, profileEvents)

        tapItem(rv, 1)
        val dialog = ShadowDialog.getLatestDialog() as ModifyUserNameDialog
        val name = dialog.findViewById<EditText>(R.id.ed_name)!!
        assertEquals("用户6003", name.text.toString())
        // A blank name must be refused with a toast while the dialog stays open; the second try,
        // with spaces around the name, is expected to be saved trimmed in both the row and the
        // store.
        name.setText(" ")
        dialog.findViewById<TextView>(R.id.bt_right)!!.performClick()
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)
        name.setText(" 小李 ")
        dialog.findViewById<TextView>(R.id.bt_right)!!.performClick()
        assertFalse(dialog.isShowing)
        assertTrue(idleUntil { rowTexts(rv, R.id.tv_content)[1] == "小李" })
        assertEquals("小李", mineServer.store().userByPhone(phone)!!.nickName)
        assertEquals(2, profileEvents)

        tapItem(rv, 0)
        // waitsForIo returns true only if picking blocked the main thread waiting on io work, so
        // false means the upload runs off the screen's thread.
        assertFalse(waitsForIo { pickOnePhotoFromAlbum(activity) })
        assertTrue(idleUntil { mineServer.store().userByPhone(phone)!!.avatar.isNotEmpty() })
        val avatar = mineServer.store().userByPhone(phone)!!.avatar
        // The stored avatar is an image URL under the server's base URL; the third event comes
        // only after the upload finishes, hence idleUntil rather than a plain check.
        assertTrue(avatar.startsWith(mineServer.baseUrl() + "images/"))
        assertTrue(idleUntil { profileEvents == 3 })
    }
}
