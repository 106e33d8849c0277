/*
 * Implements IStatusBar for one Activity held weakly, mostly by configuring the ImmersionBar
 * library. The color overloads fill in defaults: the default color resource, dark font and
 * fitsSystemWindows on. Each color or gradient call builds and initializes a fresh ImmersionBar
 * and keeps it for getImmersionBar. setTranslucentStatus instead toggles the window's
 * translucent-status flag directly.
 */
package com.seltatra.record.basic.tool.statusbar;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorRes;

import com.gyf.immersionbar.ImmersionBar;
import com.seltatra.record.basic.R;

import java.lang.ref.WeakReference;

public class StatusBarHelper implements IStatusBar {

    /**
     * Weak so the helper does not keep the Activity alive; the methods dereference it directly, so
     * calls require the Activity to still be reachable.
     */
    private final WeakReference<Activity> activityWeakReference;
    private ImmersionBar immersionBar;

    public StatusBarHelper(Activity activity) {
        activityWeakReference = new WeakReference<>(activity);
    }

    @Override
    public void initSystemBarTintManager() {

    }

    @Override
    public ImmersionBar getImmersionBar() {
        // Null until a color or gradient method has run; later calls replace it.
        return immersionBar;
    }

    @Override
    public void setTranslucentStatus(boolean on) {
        Activity activity = activityWeakReference.get();
        Window win = activity.getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            // Sets or clears only the translucent-status bit, keeping the other window flags as
            // they were.
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    @Override
    public void setStatusBarColor() {
        setStatusBarColor(R.color.basic_color_default_status_bar);
    }

    @Override
    public void setStatusBarColor(int statusColor) {
        setStatusBarColor(statusColor, true, true);
    }

    @Override
    public void setStatusBarColor(int statusColor, boolean statusBarFont) {
        setStatusBarColor(statusColor, statusBarFont, true);
    }

    @Override
    public void setStatusBarColor(@ColorRes int statusColor, boolean statusBarFont, boolean setFitsSystemWindows) {
        immersionBar = ImmersionBar.with(activityWeakReference.get()).
                fitsSystemWindows(setFitsSystemWindows).
                statusBarColor(statusColor).
                navigationBarDarkIcon(true).
                statusBarDarkFont(statusBarFont);
        // init applies the configured settings to the Activity; building the chain alone changes
        // nothing.
        immersionBar.init();
    }

    @Override
    public void setGradientStatusBar(View view, boolean darkFont) {
        // Only the status bar view and font are set here, so no fitsSystemWindows or color is
        // configured on this instance.
        immersionBar = ImmersionBar.with(activityWeakReference.get()).
                statusBarView(view).
                statusBarDarkFont(darkFont);
        immersionBar.init();
    }
}
