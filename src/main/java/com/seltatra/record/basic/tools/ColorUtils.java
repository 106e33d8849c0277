/*
 * Formats colors as "#rrggbb" hex strings with the alpha dropped, either from an ARGB int or from
 * a color resource resolved through ContextCompat.
 */
package com.seltatra.record.basic.tools;

import android.content.Context;
import android.graphics.Color;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;

/**
 * Color 工具
 */
public class ColorUtils {

    /**
     * @param color 例如: 0xFF33B5E5
     * @return 不含透明度的 "#rrggbb" 字符串
     */
    public static String color2String(@ColorInt int color) {
        try {
            StringBuilder builder = new StringBuilder();
            String alpha = Integer.toHexString(Color.alpha(color));
            String red = Integer.toHexString(Color.red(color));
            String green = Integer.toHexString(Color.green(color));
            String blue = Integer.toHexString(Color.blue(color));

            // Padding each component to two hex digits makes the joined string exactly eight
            // characters, so substring(2) removes exactly the alpha pair. Example: 0xFF33B5E5
            // becomes "ff33b5e5" and then "#33b5e5", lowercase because toHexString emits
            // lowercase.
            alpha = alpha.length() == 1 ? '0' + alpha : alpha;
            red = red.length() == 1 ? '0' + red : red;
            green = green.length() == 1 ? '0' + green : green;
            blue = blue.length() == 1 ? '0' + blue : blue;

            builder.append(alpha).append(red).append(green).append(blue);
            return '#' + builder.toString().substring(2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when formatting throws.
        return "#1321cc";
    }

    /**
     * @param color 颜色资源ID
     * @return "#rrggbb" 字符串
     */
    public static String color2String(Context context, int color) {
        // Resolves the resource, then writes red, green and blue directly without an alpha step. A
        // failure such as an unknown resource id is printed and yields an empty string, not the
        // fallback color used by the ARGB overload.
        try {
            @ColorInt
            int colorTemp = ContextCompat.getColor(context, color);

            StringBuilder builder = new StringBuilder();
            builder.append('#');
            String red = Integer.toHexString(Color.red(colorTemp));
            String green = Integer.toHexString(Color.green(colorTemp));
            String blue = Integer.toHexString(Color.blue(colorTemp));
            red = red.length() == 1 ? '0' + red : red;
            green = green.length() == 1 ? '0' + green : green;
            blue = blue.length() == 1 ? '0' + blue : blue;
            builder.append(red).append(green).append(blue);
            return builder.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
