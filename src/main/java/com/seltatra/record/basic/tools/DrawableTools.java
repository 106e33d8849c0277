/*
 * Static helpers that load drawables and prepare them for drawing. They set bounds to the
 * intrinsic size or to given sizes, and tint through DrawableCompat on a mutated wrapper. Vector
 * resources load via AppCompatResources, with failures logged and mapped to null.
 */
package com.seltatra.record.basic.tools;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.Log;

import androidx.annotation.DrawableRes;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

/**
 * Drawable 工具
 */
public final class DrawableTools {
    public static Drawable getDrawableWithBounds(Context context, int drawableId) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableId);
        if (drawable == null) {
            return null;
        }
        // Bounds match the intrinsic size; a drawable without one reports -1 for width and height.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return drawable;
    }

    public static Drawable resize(Drawable drawable, int w, int h) {
        if (drawable == null) {
            return null;
        }
        // Changes the passed drawable's bounds in place and returns that same instance.
        drawable.setBounds(0, 0, w, h);
        return drawable;
    }

    public static Drawable resize(Context context, int drawableId, int w, int h) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableId);
        return resize(drawable, w, h);
    }

    public static Drawable tint(Drawable drawable, int color) {
        if (drawable == null) {
            return null;
        }
        Drawable wrap = DrawableCompat.wrap(drawable);
        // mutate gives this drawable its own state, so the tint does not spread to other drawables
        // loaded from the same resource.
        Drawable mutate = wrap.mutate();
        DrawableCompat.setTint(mutate, color);
        return mutate;
    }


    public static Drawable getVectorColorDrawable(Context context, int resVector, int color) {
        Drawable drawable = ContextCompat.getDrawable(context, resVector);
        return tintDrawable(drawable, color);
    }

    /**
     * Same wrap, mutate and tint steps as tint, but without its null check.
     */
    private static Drawable tintDrawable(Drawable drawable, int color) {
        Drawable wrap = DrawableCompat.wrap(drawable);
        Drawable m = wrap.mutate();
        DrawableCompat.setTint(m, color);
        return m;
    }


    /**
     * 获取SVG资源图片
     *
     * @param context   上下文
     * @param resVector SVG资源ID
     * @return 图
     */
    public static Drawable getVectorDrawable(Context context, @DrawableRes int resVector) {
        if (context == null) {
            return null;
        }
        Drawable drawable;
        try {
            // AppCompatResources also inflates vector drawables on platform versions without
            // native vector support.
            drawable = AppCompatResources.getDrawable(context, resVector);
        } catch (Exception e) {
            String resName;
            // The resource name is fetched only for the log message; an unknown id is logged with
            // a null name.
            try {
                resName = context.getResources().getResourceName(resVector);
            } catch (Resources.NotFoundException notFound) {
                resName = null;
            }
            String formatInfo = "Error in getVectorDrawable. resVector=" + resVector + ", resName=" + resName;
            Log.d("SvgUtils", formatInfo + e.getMessage());
            return null;
        }
        return drawable;
    }
}
