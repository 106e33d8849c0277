/*
 * Checks how BasicActivity shows what its view model reports. RequestViewModel passes a request
 * through BusinessErrTipsProcessTransformer and LoadingProcessTransformer with itself as receiver,
 * so the loading dialog and tips reach RequestActivity, whose content is a bare FrameLayout. The
 * other tests check that LiveDataTipsProcessor keeps a tip posted from another thread while an
 * older one is consumed, and that the fast-click guard drops a quick second tap on a view with no
 * id.
 */
package com.seltatra.record.scaffold

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.seltatra.record.basic.bean.RespRoot
import com.seltatra.record.basic.bean.TipsPacked
import com.seltatra.record.basic.net.transformer.BusinessErrTipsProcessTransformer
import com.seltatra.record.forgetLastTap
import com.seltatra.record.scaffold.keel.ui.BasicActivity
import com.seltatra.record.scaffold.keel.viewmodel.EasyAndroidViewModelKt
import com.seltatra.record.scaffold.keep.processor.LiveDataTipsProcessor
import com.seltatra.record.scaffold.pop.dialog.LoadingDialog
import com.seltatra.record.scaffold.processor.LoadingProcessTransformer
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** A screen's request as the view models make it: tips and loading through the base activity. */
class RequestViewModel(application: Application) : EasyAndroidViewModelKt(application) {
    fun request(source: Observable<RespRoot<String>>) {
        // Both subscribe callbacks are empty, so failures reach the screen only as tips and the
        // loading state.
        source.compose(BusinessErrTipsProcessTransformer(this))
            .compose(LoadingProcessTransformer(this))
            .subscribe({}, {}).let { add(it) }
    }
}

class RequestActivity : BasicActivity<RequestViewModel>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A bare FrameLayout gives the click test a parent to add its button to.
        setContentView(android.widget.FrameLayout(this))
    }

    override fun createViewModel(): RequestViewModel? =
        ViewModelProvider(this)[RequestViewModel::class.java]
}

@RunWith(RobolectricTestRunner::class)
class BasicActivityTest {

    @Test
    fun showsLoadingWhileRequestRunsThenFailedMessageAsToast() {
        val activity = Robolectric.buildActivity(RequestActivity::class.java).setup().get()
        // A PublishSubject keeps the request open until the test emits, so the loading dialog can
        // be checked while it runs.
        val response = PublishSubject.create<RespRoot<String>>()

        activity.mViewModel.request(response)
        // The main looper must run before the dialog is shown and can be read.
        shadowOf(Looper.getMainLooper()).idle()
        val loading = ShadowDialog.getLatestDialog()
        assertTrue(loading is LoadingDialog && loading.isShowing)

        // A code-1 response with a message should end as a toast, and completion should close the
        // loading dialog.
        response.onNext(RespRoot<String>().apply { code = 1; message = "验证码错误" })
        response.onComplete()
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(loading.isShowing)
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aTipPostedWhileTheLastIsConsumedIsStillShown() {
        val tips = LiveDataTipsProcessor()
        val old = TipsPacked(0, 0, "旧提示")
        val new = TipsPacked(0, 0, "新提示")
        tips.showTips(old)
        shadowOf(Looper.getMainLooper()).idle()
        // Posted from another thread, as a background request would; join ensures it is posted
        // before the old tip is consumed.
        Thread { tips.showTips(new) }.apply { start(); join() }

        // Consuming the old tip must not clear the newer one, so the live value is still new
        // afterwards.
        tips.onTipsConsumed(old)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(new, tips.tipsLive.value)
    }

    @Test
    fun aQuickSecondTapOnAViewWithoutIdIsDropped() {
        val activity = Robolectric.buildActivity(RequestActivity::class.java).setup().get()
        var taps = 0
        val button = View(activity).apply { setOnClickListener { taps++ } }
        (activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).addView(button)
        // Advances the clock a second, then forgetLastTap clears the guard's remembered tap, which
        // may be left over from an earlier test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        forgetLastTap()

        button.performClick()
        // Both clicks happen at the same clock time on a view with no id, and the second must be
        // dropped.
        button.performClick()

        assertEquals(1, taps)
    }
}
