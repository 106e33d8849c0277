/*
 * Draws a LinearLayout with optional rounded corners, a stroked border and an elevation shadow,
 * all read once from XML attributes in the two-argument constructor. The radius and shadow go
 * through a ViewOutlineProvider, which clips the children and shapes the shadow. The border is
 * painted in dispatchDraw after the children. Nothing in the class changes these settings after
 * construction.
 */
package com.seltatra.record.scaffold.keel.ui.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seltatra.record.scaffold.R;

/**
 * 支持圆角、边框、阴影的LinearLayout
 * <p>
 * Of the Scaffold_JGJUILinearLayout attributes only radius, borderColor, borderWidth,
 * shadowElevation and shadowAlpha are read.
 */
public class JGJUILinearLayout extends LinearLayout {
    /**
     * Pixel sizes from getDimensionPixelSize. Both default to 0, which turns off clipping and
     * border drawing.
     */
    private final int mRadius;
    private final int mBorderWidth;
    private final float mShadowAlpha;
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mBorderRect = new RectF();

    public JGJUILinearLayout(@NonNull Context context) {
        this(context, null);
    }

    public JGJUILinearLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.Scaffold_JGJUILinearLayout);
        mRadius = typedArray.getDimensionPixelSize(R.styleable.Scaffold_JGJUILinearLayout_scaffold_btui_radius, 0);
        mBorderWidth = typedArray.getDimensionPixelSize(R.styleable.Scaffold_JGJUILinearLayout_scaffold_btui_borderWidth, 0);
        int borderColor = typedArray.getColor(R.styleable.Scaffold_JGJUILinearLayout_scaffold_btui_borderColor, Color.TRANSPARENT);
        int shadowElevation = typedArray.getDimensionPixelSize(R.styleable.Scaffold_JGJUILinearLayout_scaffold_btui_shadowElevation, 0);
        // Defaults to 1, a fully opaque outline, when the attribute is absent.
        mShadowAlpha = typedArray.getFloat(R.styleable.Scaffold_JGJUILinearLayout_scaffold_btui_shadowAlpha, 1f);
        typedArray.recycle();

        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(mBorderWidth);
        mBorderPaint.setColor(borderColor);

        // 圆角：按轮廓裁剪内容，阴影也沿同一轮廓
        if (mRadius > 0 || shadowElevation > 0) {
            setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    // Size is read each time the outline is requested, so it follows layout
                    // changes. With radius 0 and only elevation set, this is a plain rectangle.
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), mRadius);
                    outline.setAlpha(mShadowAlpha);
                }
            });
            // Clipping is turned on only for a positive radius, so a shadow-only layout keeps its
            // children unclipped.
            setClipToOutline(mRadius > 0);
        }
        if (shadowElevation > 0) {
            setElevation(shadowElevation);
        }
    }

    /**
     * The border is drawn over the children so they cannot cover it.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mBorderWidth > 0) {
            // The stroke is centred on the rect, so it is inset by half its width to stay inside.
            float half = mBorderWidth / 2f;
            // For example, a 4 px border on a 100 x 50 view is stroked on the rect 2,2 to 98,48,
            // so its outer edge meets the view's bounds.
            mBorderRect.set(half, half, getWidth() - half, getHeight() - half);
            canvas.drawRoundRect(mBorderRect, mRadius, mRadius, mBorderPaint);
        }
    }
}
