/*
 * Wraps a left and a right button and reports taps through mOnClickListener as one Int: 1 for the
 * left button and 0 for the right. initBottomText swaps in string resources, and leftButtonVisible
 * shows or hides the left button.
 */
package com.seltatra.recordimpl.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.seltatra.record.impl.databinding.RecordLayoutBottomAndResetBtnBinding

class BottomAndResetBtnView : RelativeLayout, View.OnClickListener {

    private lateinit var mViewBinding: RecordLayoutBottomAndResetBtnBinding
    /**
     * Taps made while this is null do nothing, so set it after construction.
     */
    var mOnClickListener: ((Int) -> Unit)? = null

    constructor(context: Context) : super(context) {
        inflateView(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflateView(context)
    }

    private fun inflateView(context: Context) {
        mViewBinding =
            RecordLayoutBottomAndResetBtnBinding.inflate(LayoutInflater.from(context), this, false)
        addView(mViewBinding.root)
        initView()
    }

    /**
     * Each argument is a string resource id. Zero, the default, or any non-positive value keeps
     * the layout's text, so passing only rightText changes just the right button.
     */
    fun initBottomText(leftText: Int = 0, rightText: Int = 0) {
        if (leftText > 0) mViewBinding.btnLeft.text = context.getString(leftText)
        if (rightText > 0) mViewBinding.btnRight.text = context.getString(rightText)
    }

    fun leftButtonVisible(isVisible: Boolean) {
        // GONE rather than INVISIBLE also frees the button's space in the layout.
        mViewBinding.btnLeft.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun initView() {
        mViewBinding.btnLeft.setOnClickListener(this)
        mViewBinding.btnRight.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        // Compares the click against the bound buttons' ids, so a click from any other view is
        // ignored.
        when (v.id) {
            mViewBinding.btnLeft.id -> {
                mOnClickListener?.let {
                    it.invoke(1)
                }
            }
            mViewBinding.btnRight.id -> {
                mOnClickListener?.let {
                    it.invoke(0)
                }
            }
        }
    }
}
