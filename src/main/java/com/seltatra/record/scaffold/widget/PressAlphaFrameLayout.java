/*
 * Dims each child to a configurable alpha while the layout is pressed and restores them to full
 * opacity on release, giving touch feedback to whatever content it wraps.
 */
package com.seltatra.record.scaffold.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.seltatra.record.scaffold.R;

public class PressAlphaFrameLayout extends FrameLayout {
    /**
     * Used when the XML attribute is absent.
     */
    private float mPressedAlpha = 0.4F;

    public PressAlphaFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PressAlphaFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PressAlphaFrameLayout);
        mPressedAlpha = typedArray.getFloat(R.styleable.PressAlphaFrameLayout_alpha_pressed, 0.4F);
        // The TypedArray is recycled right after the single read.
        typedArray.recycle();
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        // An alpha of 1.0 turns the effect off, and children then keep whatever alpha they already
        // had instead of being reset.
        if (this.mPressedAlpha == 1.0F) {
            return;
        }
        for (int i = 0; i < this.getChildCount(); i++) {
            View child = this.getChildAt(i);
            if (pressed) {
                child.setAlpha(this.mPressedAlpha);
            } else {
                child.setAlpha(1.0F);
            }
        }
    }
}
