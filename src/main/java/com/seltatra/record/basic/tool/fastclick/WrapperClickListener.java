/*
 * Wraps a view's original click listener. A proxy may take the click over first; otherwise the
 * original runs only when avoidFastClick allows it. A suppressed click triggers FastClickConfig's
 * next action instead. The last clicked id and time are static, so the debounce is shared across
 * every wrapper and view.
 */
package com.seltatra.record.basic.tool.fastclick;

import android.os.SystemClock;
import android.view.View;

/**
 * wrapper click listener
 */
final class WrapperClickListener implements View.OnClickListener {
    private final View.OnClickListener mBaseListener;
    private final IProxyClickListener mProxyListener;

    public WrapperClickListener(View.OnClickListener base, IProxyClickListener proxy) {
        this.mBaseListener = base;
        this.mProxyListener = proxy;
    }

    @Override
    public void onClick(View v) {
        if (mProxyListener != null) {
            if (mProxyListener.onProxyClick(this, v)) {
                return;
            }
        }
        if (mBaseListener != null) {
            /**
             * 防快速点击
             * 快速双击时，可能会带动整个业务逻辑的双份处理
             */
            if (avoidFastClick(v))
                mBaseListener.onClick(v);
            else
                FastClickConfig.executeFastClickNextAction();
        }
    }

    public static int oldId = Integer.MIN_VALUE; //init, not a view id (a view without one has -1)
    public static long lastClickTime;

    /**
     * Blocks a click only when the id matches the previous click and less than
     * FastClickConfig.getIntervals() ms have passed. Example, with 500 ms: same-id clicks at 0 and
     * 300 pass, then block. A different id always passes and restarts the timer. A blocked click
     * leaves lastClickTime unchanged, so steady rapid tapping stays blocked only until the
     * interval elapses from the last accepted click.
     */
    private boolean avoidFastClick(View v) {
        int id = v.getId();
        if (oldId == Integer.MIN_VALUE) {
            lastClickTime = SystemClock.elapsedRealtime();
            oldId = id;
        } else if (id == oldId) {
            if (SystemClock.elapsedRealtime() - lastClickTime < FastClickConfig.getIntervals()) {
                return false;
            } else {
                lastClickTime = SystemClock.elapsedRealtime();
            }
        } else {
            lastClickTime = SystemClock.elapsedRealtime();
            oldId = id;
        }
        return true;
    }
}
