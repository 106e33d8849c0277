/*
 * Turns a view model's tip and loading notifications into toasts and a shared loading dialog for
 * one screen. subscribeBasicData observes both LiveData streams with the given lifecycle owner.
 * Tips go straight to a toast chosen by level. Loading counts are stored per view model and
 * summed, so the dialog stays up while any subscribed view model reports a nonzero count. The
 * activity is held weakly and the dialog is created lazily.
 */
package com.seltatra.record.scaffold.keel.ui

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.seltatra.record.basic.bean.TipsPacked
import com.seltatra.record.basic.log.LogProxy
import com.seltatra.record.basic.publisher.LoadingCountLiveDataPublisher
import com.seltatra.record.basic.publisher.TipsLiveDataPublisher
import com.seltatra.record.basic.toast.ByteAbstractToast
import com.seltatra.record.basic.toast.TipsLevel
import com.seltatra.record.scaffold.common.toast.ByteWeakToast
import com.seltatra.record.scaffold.common.toast.CommonToast
import com.seltatra.record.scaffold.extension.logE
import com.seltatra.record.scaffold.pop.dialog.LoadingDialog
import java.lang.ref.WeakReference

class BasicUiHelper constructor(activity: Activity?, private val lifecycleOwner: LifecycleOwner?)
    : IUiHelper {
    private var loadingDialog: LoadingDialog? = null
    /**
     * Held weakly, so the helper does not by itself keep the activity alive; getContext returns
     * null once the activity is collected.
     */
    private val activityWeakReference = WeakReference<Activity>(activity)
    private fun getContext(): Activity? = activityWeakReference.get()
    /**
     * Keyed by viewModel.toString(). Each new value replaces that view model's previous count
     * rather than adding to it.
     */
    private val loadingCountMap: MutableMap<String, Int> = mutableMapOf()
    private val commonToast: ByteAbstractToast = CommonToast()
    private val weakToast: ByteAbstractToast = ByteWeakToast()


    /**
     * Only dismisses the dialog. LiveData removes the observers itself once the owner is
     * destroyed.
     */
    override fun onDestroy() {
        loadingDialog?.dismiss()
    }

    /*
    * viewModel需同时实现Tips与Loading两个发布者接口
    * */
    override fun <VM> subscribeBasicData(viewModel: VM)
            where VM : TipsLiveDataPublisher, VM : LoadingCountLiveDataPublisher {
        // Without an owner nothing can be observed, so no subscription is made.
        if (lifecycleOwner == null) {
            LogProxy.instance()
                .e("BasicUiHelper", "lifecycleOwner is null")
            return
        }

        //订阅 tips的展示通知
        viewModel?.tipsLive?.observe(lifecycleOwner, Observer {
            showTips(it)
        })

        //订阅 loading的展示通知
        viewModel?.loadingCountLive?.observe(lifecycleOwner, Observer {
            // For example, A reports 2 and B reports 0, giving a total of 2 and showing the
            // dialog. When A later reports 0, the total is 0 and the dialog is dismissed.
            loadingCountMap[viewModel.toString()] = it
            showOrHideLoading()
        })

    }

    /************************************************************全局Tips处理*************************************************************/
    private fun showTips(tipsPacked: TipsPacked) {
        // tipLevel 2 用普通toast，1 用弱提示toast
        if (tipsPacked.tipLevel == TipsLevel.MEDIUM) {
            // Tip levels other than MEDIUM and WEAK show nothing.
            commonToast.showShortToast(getContext(), tipsPacked.msg, tipsPacked.tipMood)
        } else if (tipsPacked.tipLevel == TipsLevel.WEAK) {
            weakToast.showShortToast(getContext(), tipsPacked.msg, tipsPacked.tipMood)
        }
    }


    /************************************************************全局Loading统一管理*************************************************************/
    private fun showOrHideLoading() {
        // A count that arrives while the activity is gone is still stored above and is included in
        // the next sum.
        if (getContext() == null) {
            LogProxy.instance().e("BasicUiHelper", "context is null")
            return
        }
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(getContext()!!)
        }
        val totalCount = loadingCountMap.values.sum()
        logE("-------showOrHideLoading---->$totalCount---")
        if (totalCount != 0) {
            loadingDialog?.show()
        } else {
            loadingDialog?.dismiss()
        }
    }
}
