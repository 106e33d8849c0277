/*
 * A title bar made of a back button and a centred title, inflated straight into this FrameLayout.
 * The constructor reads three optional XML attributes. It applies the background colour and title
 * size only when they are present. It always sets the title text. Title and back visibility are
 * read from and written to the bound views, so the getters return whatever was last set.
 */
package com.seltatra.record.basic.toolbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seltatra.record.basic.R;
import com.seltatra.record.basic.databinding.LayoutToolbarDefaultBinding;

/**
 * 默认标题栏：返回按钮 + 居中标题
 * <p>
 * Written in Java so Kotlin callers can use both setTitle(x) and the title / backVisible
 * properties.
 */
public class ToolBarView extends FrameLayout {
    private final LayoutToolbarDefaultBinding mViewBinding;

    public ToolBarView(@NonNull Context context) {
        this(context, null);
    }

    public ToolBarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Passing true attaches the inflated root to this frame as its child, so no separate
        // addView is needed.
        mViewBinding = LayoutToolbarDefaultBinding.inflate(LayoutInflater.from(context), this, true);
        // The TypedArray from obtainStyledAttributes must be recycled after reading, which the
        // last line of the constructor does.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.Custom_ToolBar);
        // 标题栏背景色
        if (typedArray.hasValue(R.styleable.Custom_ToolBar_toolBarColor)) {
            // The colour is set on the binding root, not on this frame.
            mViewBinding.getRoot().setBackgroundColor(typedArray.getColor(R.styleable.Custom_ToolBar_toolBarColor, 0));
        }
        // 标题文字大小
        if (typedArray.hasValue(R.styleable.Custom_ToolBar_toolBarSize)) {
            // getDimension already converts to pixels, so the size is applied in px to avoid
            // scaling it twice. Example: 18sp at a scaled density of 2 reads as 36 and shows as 36
            // px.
            mViewBinding.tvToolbarTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    typedArray.getDimension(R.styleable.Custom_ToolBar_toolBarSize, 0));
        }
        // Runs even without a toolBarTitle attribute: getString then returns null, and TextView
        // shows null text as empty.
        setTitle(typedArray.getString(R.styleable.Custom_ToolBar_toolBarTitle));
        typedArray.recycle();
    }

    public String getTitle() {
        // Never null, because TextView holds empty text in place of null.
        return mViewBinding.tvToolbarTitle.getText().toString();
    }

    public void setTitle(String title) {
        mViewBinding.tvToolbarTitle.setText(title);
    }

    public boolean getBackVisible() {
        // Only VISIBLE counts as shown; INVISIBLE and GONE both read as false.
        return mViewBinding.toolbarBack.getVisibility() == View.VISIBLE;
    }

    /**
     * 返回按钮是否显示，隐藏时不占位
     */
    public void setBackVisible(boolean backVisible) {
        mViewBinding.toolbarBack.setVisibility(backVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * 返回按钮点击事件
     */
    public void setBackIconClickListener(View.OnClickListener listener) {
        mViewBinding.toolbarBack.setOnClickListener(listener);
    }
}
