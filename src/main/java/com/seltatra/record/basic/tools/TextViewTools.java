/*
 * Makes a TextView's text look bolder by giving its paint a stroke as well as a fill, then redraws
 * the view.
 */
package com.seltatra.record.basic.tools;

import android.graphics.Paint;
import android.text.TextPaint;
import android.widget.TextView;

/**
 * TextView 工具
 */
public class TextViewTools {

    private TextViewTools() {
    }

    /**
     * 设置TextView文字描边宽度
     *
     * @param textView 为空时不处理
     * @param width    描边宽度(px)
     */
    public static void setTextPaintStrokeWidth(TextView textView, float width) {
        if (textView == null) {
            return;
        }
        TextPaint paint = textView.getPaint();
        // FILL_AND_STROKE is needed because a plain FILL style ignores the stroke width.
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(width);
        textView.invalidate();
    }
}
