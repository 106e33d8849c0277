package com.seltatra.record.basic.tools;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

/**
 * View 工具
 */
public class ViewUtils {

    private ViewUtils() {
    }

    /**
     * 扩大View的点击区域，View必须有父View
     *
     * @param view 需要扩大点击区域的View
     * @param size 每条边向外扩大的尺寸(px)
     */
    public static void expendTouchArea(final View view, final int size) {
        final View parentView = (View) view.getParent();
        // Posted so the hit rect is read after layout; before layout it is empty.
        parentView.post(() -> {
            Rect rect = new Rect();
            view.getHitRect(rect);
            rect.left -= size;
            rect.top -= size;
            rect.right += size;
            rect.bottom += size;
            parentView.setTouchDelegate(new TouchDelegate(rect, view));
        });
    }
}
