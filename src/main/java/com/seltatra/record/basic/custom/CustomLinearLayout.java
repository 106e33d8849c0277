/*
 * LinearLayout that lets the superclass measure itself and its children as usual, then replaces
 * only its own height with its measured width.
 */
package com.seltatra.record.basic.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CustomLinearLayout extends LinearLayout {
    public CustomLinearLayout(@NonNull Context context) {
        super(context);
    }

    public CustomLinearLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Super must run first, because getMeasuredWidth is valid only after it; children keep
        // their heights, so width 300 with children totalling 120 still gives 300x300.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // keep the view square: height follows the measured width
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }
}
