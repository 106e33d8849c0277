/*
 * RelativeLayout that measures normally, then forces its own measured height to equal its measured
 * width.
 */
package com.seltatra.record.basic.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class CustomReLativeLayout extends RelativeLayout {

    public CustomReLativeLayout(Context context) {
        super(context);
    }

    public CustomReLativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Super runs first so getMeasuredWidth holds this pass's width before it is reused as the
        // height.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // keep the view square: height follows the measured width
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }
}
