/*
 * Per-activity helper that, when FastClickConfig allows the activity's simple class name, creates
 * a ViewHook and calls its hookViews on the decor view at every global layout pass. onDestroy
 * releases the hook and detaches the layout listener; both steps are skipped when initViewHook
 * returned early and left the fields null. Any exception during setup is only logged, leaving the
 * activity without the hook.
 */
package com.seltatra.record.basic.tool.fastclick

import android.app.Activity
import android.view.View
import android.view.ViewTreeObserver
import com.seltatra.record.basic.log.LogProxy

/**
 * 防快速点击帮助类上下文
 */
class FastClickHelper {
    /**
     * 装饰window的Decor View
     */
    private var mDecorView: View? = null

    /**
     * View树的观察者变化时候的监听
     */
    private var mOnGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    /**
     * 用于Hook界面View点击事件
     */
    private var mViewHook: ViewHook? = null

    /**
     * 初始化ViewHook
     *
     * @param activity Activity
     */
    fun initViewHook(activity: Activity?) {
        // 检查开关和名字
        if (!FastClickConfig.checkSwitchStatus(activity?.javaClass?.simpleName)) {
            return
        }

        try {
            // 防快速点击Hook类添加
            mOnGlobalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
                mViewHook?.hookViews(mDecorView, 0)
            }
            mDecorView = activity?.window?.decorView
            mViewHook = ViewHook()
            mViewHook?.initHookClick()
            mDecorView?.viewTreeObserver?.addOnGlobalLayoutListener(mOnGlobalLayoutListener)
        } catch (e: Exception) {
            LogProxy.instance().i(
                "FastClickHelper", "error: $e"
            )
        }
    }

    /**
     * Activity onDestroy后调用
     */
    fun onDestroy() {
        if (mViewHook != null) {
            mViewHook!!.onDestroy()
            mViewHook = null
        }
        if (mOnGlobalLayoutListener != null) {
            // Removal needs the same listener instance that was registered; a fresh lambda would
            // not match and would stay attached.
            mDecorView?.viewTreeObserver?.removeOnGlobalLayoutListener(mOnGlobalLayoutListener)
            mOnGlobalLayoutListener = null;
        }
    }

}
