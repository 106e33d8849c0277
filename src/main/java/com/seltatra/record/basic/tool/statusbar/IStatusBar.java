package com.seltatra.record.basic.tool.statusbar;

import android.os.Build;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.RequiresApi;

import com.gyf.immersionbar.ImmersionBar;

/**
 * 状态栏
 */
public interface IStatusBar {

    /**
     * Initialisation hook. It may do nothing.
     */
    void initSystemBarTintManager();

    /**
     * 获取状态栏辅助工具类
     *
     * @return immersionBar
     */
    ImmersionBar getImmersionBar();

    /**
     * Sets or clears FLAG_TRANSLUCENT_STATUS on the window, which needs KitKat or later.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    void setTranslucentStatus(boolean on);

    /**
     * Applies the default status bar colour.
     */
    void setStatusBarColor();

    /**
     * 设置状态栏颜色
     *
     * @param statusColor 状态栏的颜色
     */
    void setStatusBarColor(@ColorRes int statusColor);

    /**
     * 设置状态栏颜色
     *
     * @param statusColor   状态栏的颜色
     * @param statusBarFont 状态栏字体颜色<p>
     *                      true 深色字体；<p>
     *                      false 浅色字体；
     */
    void setStatusBarColor(@ColorRes int statusColor, boolean statusBarFont);

    /**
     * 设置状态栏颜色
     *
     * @param statusColor          状态栏的颜色
     * @param statusBarFont        状态栏字体颜色<p>
     *                             true 深色字体；<p>
     *                             false 浅色字体；
     * @param setFitsSystemWindows 设置布局是否 fitsSystemWindows，避免布局与状态栏重叠
     */
    void setStatusBarColor(@ColorRes int statusColor, boolean statusBarFont, boolean setFitsSystemWindows);

    /**
     * 设置状态栏渐变颜色
     *
     * @param darkFont 是否是深色字体
     */
    void setGradientStatusBar(View view, boolean darkFont);
}
