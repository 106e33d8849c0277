/*
 * Tests the mine tab, hosted in a plain FragmentActivity with native graphics so image colours can
 * be read back. Before each test the app points at the StubServer. After each test the host goes
 * through pause, stop and destroy, and the services are forgotten. The first test logs in and
 * checks the header and menu, changes the profile on the server, posts the events the tab reacts
 * to so it reloads, then opens the user info screen. The second test opens the show-type dialog
 * from the first menu row and checks that its mark follows the stored type.
 */
package com.seltatra.mine

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.seltatra.record.centerColor
import com.seltatra.record.idleUntil
import com.seltatra.record.png
import com.seltatra.mine.dialog.ModifyRecordShowTypeDialog
import com.seltatra.mine.impl.R
import com.seltatra.mine.ui.custom.MineUserInfoLayout
import com.seltatra.mine.ui.home.activity.UserInfoActivity
import com.seltatra.mine.ui.home.fragment.MineFragment
import com.seltatra.record.common.utils.AccountUtil
import com.seltatra.record.scaffold.eventbus.LoginStatusEvent
import com.seltatra.record.scaffold.eventbus.MineUserInfoDataEvent
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/**
 * The centre colour expected from the head image before any avatar is set.
 */
private const val DEFAULT_HEAD = 0xFF8DB6F2.toInt()

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = PHONE_SCREEN)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MineFragmentTest {

    private lateinit var hostController: ActivityController<FragmentActivity>
    private lateinit var host: FragmentActivity

    /** MineFragment is the fourth page of the main screen; here a plain activity holds it. */
    private fun openMineTab() {
        hostController = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        host = hostController.get()
        // commitNow attaches the fragment synchronously, so its views exist when this returns.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, MineFragment()).commitNow()
    }

    /** The colour in the middle of the picture shown; the default head is one solid colour. */
    private fun text(id: Int) = host.findViewById<TextView>(id).text.toString()

    private val menu get() = host.findViewById<RecyclerView>(R.id.rv)

    @Before
    fun pointAtServer() {
        System.setProperty("record.server", mineServer.baseUrl())
    }

    /** The tab stops listening for profile and login events when its screen goes away. */
    @After
    fun reset() {
        // Both tests call openMineTab first, so hostController is set by the time this runs.
        hostController.pause().stop().destroy()
        leaveServer()
    }

    @Test
    fun headerShowsTheProfileReloadsOnEventsAndOpensUserInfo() {
        val phone = "13800006001"
        logInAs(phone)
        val uid = mineServer.store().userByPhone(phone)!!.uid
        openMineTab()

        // The profile loads asynchronously. The expected default name ends in the phone's last
        // four digits.
        assertTrue(idleUntil { text(R.id.tv_name) == "用户6001" })
        assertEquals(phone, text(R.id.tv_phone))
        // Six rows in this order. The show-type row must stay first, because tapItem(menu, 0)
        // relies on it.
        assertEquals(listOf("切换记工方式", "隐私政策", "用户协议", "关于我们", "意见反馈", "设置"), rowTexts(menu, R.id.tv_title))

        val head = host.findViewById<ImageView>(R.id.iv_head)
        assertTrue(idleUntil { centerColor(head) == DEFAULT_HEAD })
        // A solid red PNG is stored on the server and set as the avatar URL, so a red centre
        // proves the new picture loaded.
        val avatar = mineServer.store().putFile("png", "user_images", uid, png(Color.RED)).name
        mineServer.store().updateUser(uid, "老王", mineServer.baseUrl() + "images/" + avatar)
        EventBus.getDefault().post(MineUserInfoDataEvent())
        assertTrue(idleUntil { text(R.id.tv_name) == "老王" && centerColor(head) == Color.RED })

        // With a blank name and no avatar, the login event makes the header fall back to the
        // generic user name.
        mineServer.store().updateUser(uid, "  ", null)
        EventBus.getDefault().post(LoginStatusEvent(true))
        assertTrue(idleUntil { text(R.id.tv_name) == "记工用户" })

        host.findViewById<View>(R.id.rootView).performClick()
        openStarted(UserInfoActivity::class.java)

        // made in code, the header shows the same content
        val inCode = MineUserInfoLayout(host).apply { initUserInfo(null) }
        assertEquals("记工用户", inCode.findViewById<TextView>(R.id.tv_name).text.toString())
    }

    @Test
    fun showTypeDialogMarksTheStoredTypeAndStoresTheTappedOne() {
        openMineTab()
        tapItem(menu, 0)
        val dialog = ShadowDialog.getLatestDialog() as ModifyRecordShowTypeDialog
        val rv = dialog.findViewById<RecyclerView>(R.id.rv)!!
        assertEquals(listOf("上班按工天、加班按小时", "上班、加班按工天", "上班、加班按小时"), rowTexts(rv, R.id.tv_item_title))
        val stored = AccountUtil.getRecordShowType()
        // The rows whose selected mark is visible. Types run 1 to 3 and rows 0 to 2, so the only
        // marked row should be stored - 1.
        val marked = (0..2).filter { rv.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<View>(R.id.img_selected).visibility == View.VISIBLE }
        assertEquals(listOf(stored - 1), marked)

        // The next type in a cycle: 1 gives 2, 2 gives 3 and 3 gives 1. The tap therefore always
        // picks a type other than the stored one.
        val other = stored % 3 + 1
        tapItem(rv, other - 1)
        // Tapping a row closes the dialog at once, while the stored type catches up
        // asynchronously.
        assertFalse(dialog.isShowing)
        assertTrue(idleUntil { AccountUtil.getRecordShowType() == other })
    }
}
