/*
 * Holds a left and a right button and forwards each tap to mOnClickListener as a code: 1 for the
 * left button and 0 for the right. Labels can be replaced from string resources, and the left
 * button can be removed from view.
 */
package com.seltatra.recordimpl.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.seltatra.record.impl.databinding.RecordLayoutBottomBtnBinding

class BottomBtnView : RelativeLayout, View.OnClickListener {

    private lateinit var mViewBinding: RecordLayoutBottomBtnBinding
    /**
     * Stays null until a caller assigns it, and taps made while it is null are dropped.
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
            RecordLayoutBottomBtnBinding.inflate(LayoutInflater.from(context), this, false)
        addView(mViewBinding.root)
        initView()
    }

    /**
     * Takes string resource ids. A value of zero or below, as with the defaults, leaves the
     * layout's label in place for that button.
     */
    fun initBottomText(leftText: Int = 0, rightText: Int = 0) {
        if (leftText > 0) mViewBinding.btnLeft.text = context.getString(leftText)
        if (rightText > 0) mViewBinding.btnRight.text = context.getString(rightText)
    }

    fun leftButtonVisible(isVisible: Boolean) {
        // Hiding uses GONE, so the hidden button takes no space.
        mViewBinding.btnLeft.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun initView() {
        mViewBinding.btnLeft.setOnClickListener(this)
        mViewBinding.btnRight.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        // Only the two bound buttons' ids are matched; a click from any other view falls through
        // with no callback.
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
