/*
 * Static helpers for screen size, density conversions and system bar heights and visibility. Sizes
 * come from the context's DisplayMetrics, the default display's real size, or framework dimension
 * resources looked up by name in the android package. Navigation-bar presence is read through a
 * hidden window manager method called by reflection, plus settings flags consulted only when
 * DeviceUtils checks pass. Conversions multiply or divide by density or scaledDensity and add 0.5
 * before truncating.
 */
package com.seltatra.record.basic.tools;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Method;

public class DisplayUtils {

    /**
     * Settings keys read as ints, where any nonzero value counts as enabled and a missing key as
     * 0.
     */
    private static final String XIAOMI_FULLSCREEN_GESTURE = "force_fsg_nav_bar";
    private static final String VIVO_NAVIGATION_GESTURE = "navigation_gesture_on";

    private DisplayUtils() {
    }

    /**
     * 获取屏幕宽度
     */
    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = getDisplayMetrics(context);
        return dm.widthPixels;
    }


    /**
     * 获取屏幕高度
     * <p>
     * 注意：如果为横屏推荐使用 getScreenHeightContainStatusBarAndNavBar 获取分辨率高度，不要使用该方法<p/>
     *
     * @return 分辨率高度
     */
    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = getDisplayMetrics(context);
        int height = dm.heightPixels;
        // Adds the resource navigation-bar height in this case; if that resource is missing,
        // getResourceNavHeight returns -1 and that is added.
        if (DeviceUtils.isXiaomi() && xiaomiNavigationGestureEnabled(context)) {
            //小米手机开启手势导航时，加上导航栏高度
            height += getResourceNavHeight(context);
        }
        return height;
    }

    /**
     * 获取屏幕分辨率高度(包含状态栏和导航栏), 该方法获取的高度在横竖屏适配时，非常有用。
     *
     * @param context 上下文
     * @return 分辨率高度，获取不到 WindowManager 时返回 -1
     */
    public static int getScreenHeightContainStatusBarAndNavBar(Context context) {
        WindowManager mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (mWindowManager == null) return -1;
        Display display = mWindowManager.getDefaultDisplay();
        Point point = new Point();
        // getRealSize reports the full display size including system bars, which is why this
        // differs from getScreenHeight.
        display.getRealSize(point);
        return point.y;
    }

    /**
     * 获取资源中设定的虚拟按键高度
     *
     * @param context 上下文
     * @return 导航栏高度(px)，context 为空返回 0，资源不存在返回 -1
     */
    public static int getResourceNavHeight(Context context) {
        if (context == null) return 0;
        // getIdentifier returns 0 when no such resource exists, which leads to the -1 branch.
        int resourceId = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return context.getResources().getDimensionPixelSize(resourceId);
        } else {
            return -1;
        }
    }

    /**
     * 查询开启手势导航栏设置
     */
    private static boolean xiaomiNavigationGestureEnabled(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), XIAOMI_FULLSCREEN_GESTURE, 0) != 0;
    }

    public static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    /**
     * 获取当前屏幕的密度
     */
    public static float getDensity(Context context) {
        // A null context gives 0, which makes dp2px and sp2px return 0 as well.
        if (context == null) {
            return 0;
        }
        return context.getResources().getDisplayMetrics().density;
    }

    /**
     * 获取文字密度
     */
    public static float getFontDensity(Context context) {
        if (context == null) {
            return 0;
        }
        return context.getResources().getDisplayMetrics().scaledDensity;
    }

    /**
     * 将dp转化为px
     */
    public static int dp2px(Context context, int dp) {
        // Adding 0.5 before the int cast rounds half up for positive values. Example: density 2.75
        // and 10 dp give 27.5 + 0.5 = 28.
        return (int) (getDensity(context) * dp + 0.5);
    }

    public static int dp2px(Context context, float dp) {
        return (int) (getDensity(context) * dp + 0.5f);
    }

    /**
     * Keeps the 0.5 offset although nothing is truncated, so 10 dp at density 2 returns 20.5, not
     * 20.
     */
    public static float dip2pxF(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return dipValue * scale + 0.5f;
    }

    /**
     * 将sp转化为px
     */
    public static int sp2px(Context context, int sp) {
        return (int) (getFontDensity(context) * sp + 0.5);
    }

    /**
     * 将px转化为dp
     */
    public static int px2dp(Context context, int px) {
        // Example: 100 px at density 3 gives 33.33 + 0.5, which truncates to 33.
        return (int) (px / getDensity(context) + 0.5);
    }

    /**
     * 将px值转换为sp值
     */
    public static int px2sp(Context context, int pxValue) {
        return (int) (pxValue / getFontDensity(context) + 0.5);
    }

    /**
     * 获取状态栏高度
     *
     * @param context 上下文
     * @return 状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        int h = 0;
        try {
            // The id is looked up in the system resources and then read from both the app's and
            // the system's resources.
            Resources resources = Resources.getSystem();
            int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                int res1 = context.getResources().getDimensionPixelSize(resourceId);
                int res2 = Resources.getSystem().getDimensionPixelSize(resourceId);
                // The system value is used unless the app value is larger. In that case the app
                // value is rescaled from app density to system density; for example, 72 px at app
                // density 3 and system density 2.75 gives 2.75 * 72 / 3 = 66.
                if (res2 >= res1) {
                    h = res2;
                } else {
                    float density = context.getResources().getDisplayMetrics().density;
                    float density2 = Resources.getSystem().getDisplayMetrics().density;
                    float scale = density2 * res1 / density;
                    // Rounds half away from zero for both signs.
                    h = (int) (scale >= 0.0f ? scale + 0.5f : scale - 0.5f);
                }
            }
        } catch (Resources.NotFoundException e) {
            // A dimension that cannot be read yields 0.
            h = 0;
        }
        return h;
    }

    /**
     * 是否存在导航栏
     *
     * @param context 上下文
     * @return 如果有导航栏返回true, 否则false
     */
    @Deprecated
    public static boolean hasNavigationBar(Context context) {
        // Without a reported navigation bar the answer is false regardless of settings. Otherwise
        // a device passing the DeviceUtils check reports its gesture setting, and all others
        // report true.
        if (!deviceHasNavigationBar()) {
            return false;
        }
        //如果当前是Vivo手机，直接返回vivo小黑条手势状态
        if (DeviceUtils.isVivo()) {
            return vivoNavigationGestureEnabled(context);
        }
        return true;
    }

    /**
     * 反射获取是否存在导航栏
     */
    private static boolean deviceHasNavigationBar() {
        boolean hasNavigationBar = false;
        try {
            @SuppressLint("PrivateApi")
            Class<?> windowManagerGlobalClass = Class.forName("android.view.WindowManagerGlobal");
            Method getWindowManagerService = windowManagerGlobalClass.getDeclaredMethod("getWindowManagerService");
            getWindowManagerService.setAccessible(true);
            Object windowManagerService = getWindowManagerService.invoke(null);
            Method hasNavigationBarMethod = windowManagerService.getClass().getDeclaredMethod("hasNavigationBar");
            hasNavigationBarMethod.setAccessible(true);
            hasNavigationBar = (boolean) hasNavigationBarMethod.invoke(windowManagerService);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hasNavigationBar;
    }

    /**
     * 查询Vivo系统开启的手势导航栏(小黑条)
     *
     * @param context 上下文
     * @return 如果手势导航栏开启返回true, 关闭或者没有返回false
     */
    private static boolean vivoNavigationGestureEnabled(Context context) {
        return Settings.Secure.getInt(context.getContentResolver(), VIVO_NAVIGATION_GESTURE, 0) != 0;
    }

    /**
     * 获取虚拟按键栏高度
     *
     * @param window Context为Activity时，需要传递Activity Window
     * @return 虚拟按键栏高度 px
     */
    public static int getNavBarHeight(Window window) {
        // A null window or a hidden or missing bar gives 0.
        if (!isNavBarVisible(window)) {
            return 0;
        }

        /*
         * 有 Window 时取导航栏 View 的实际高度，否则取系统资源中设定的高度
         */
        if (window != null) {
            // The navigation background's laid-out height is returned only while it is visible; an
            // existing view that is not visible falls through to 0, and before layout getHeight is
            // 0.
            View decorView = window.findViewById(android.R.id.navigationBarBackground);
            if (decorView == null) {
                return 0;
            }

            if (decorView.getVisibility() == View.VISIBLE) {
                return decorView.getHeight();
            }
        } else {
            Resources res = Resources.getSystem();
            int resourceId = res.getIdentifier("navigation_bar_height", "dimen", "android");
            if (resourceId != 0) {
                return res.getDimensionPixelSize(resourceId);
            }
        }

        return 0;
    }

    /**
     * 检查虚拟导航栏是否显示
     *
     * @param window Activity Window
     * @return true 虚拟导航栏显示
     */
    public static boolean isNavBarVisible(Window window) {
        if (window == null) return false;

        /*
         * 通过是否存在导航栏rootView来判断虚拟键盘是否显示
         */
        boolean show = false;
        boolean hasView = false;

        ViewGroup decorView = (ViewGroup) window.getDecorView();

        // Scans only the decor view's direct children, looking for a visible one whose resource
        // entry name is navigationBarBackground.
        for (int i = 0, count = decorView.getChildCount(); i < count; i++) {
            View child = decorView.getChildAt(i);
            final int id = child.getId();
            if (id == View.NO_ID) {
                continue;
            }
            try {
                String resourceEntryName = window.getContext().getResources().getResourceEntryName(id);
                if ("navigationBarBackground".equals(resourceEntryName) && child.getVisibility() == View.VISIBLE) {
                    hasView = true;
                    break;
                }
            } catch (Resources.NotFoundException e) {
                // An id without a resource name ends the scan, and the bar is then treated as
                // absent.
                break;
            }
        }

        /*
         * 找到导航栏rootView时，再判断导航栏是否被隐藏
         */
        if (hasView) {
            int uiOptions = decorView.getSystemUiVisibility();
            // A visible background still counts as hidden when the decor view has the
            // hide-navigation flag set.
            show = (uiOptions & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) == 0;
        }

        return show;
    }
}
