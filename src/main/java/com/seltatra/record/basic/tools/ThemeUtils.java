/*
 * Resolves colors from the current theme, falling back to a plain color resource, and turns the
 * primary theme color into a hex string for HTML markup.
 */
package com.seltatra.record.basic.tools;

import android.content.Context;
import android.util.TypedValue;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;

/**
 * 主题颜色工具
 */
public class ThemeUtils {

    private ThemeUtils() {
    }

    /**
     * 获取主题颜色
     *
     * @param resId 主题属性(attr)；不是当前主题的属性时按颜色资源(color)处理
     * @return 颜色值
     */
    @ColorInt
    public static int getThemeColor(Context context, int resId) {
        TypedValue typedValue = new TypedValue();
        // With resolveRefs true, an attribute that points at a color resource is followed to its
        // value, so data holds the color int.
        if (context.getTheme().resolveAttribute(resId, typedValue, true)) {
            return typedValue.data;
        }
        // Reached when the id is not a theme attribute; ContextCompat then reads it as a color
        // resource id.
        return ContextCompat.getColor(context, resId);
    }

    /**
     * 主题色(colorPrimary)转为 "#rrggbb" 字符串，用于HTML的font color
     */
    public static String themeColor2String(Context context) {
        return ColorUtils.color2String(getThemeColor(context, androidx.appcompat.R.attr.colorPrimary));
    }
}
