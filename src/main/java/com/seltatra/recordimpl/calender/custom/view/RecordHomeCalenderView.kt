/*
 * Header view that shows work days, overtime hours, contract count and amount, with each count
 * highlighted in white inside its label. It inflates its layout once at construction and shows
 * zeros until setData supplies a SummaryInfoBean. After that, every field is redrawn from the
 * bean.
 */
package com.seltatra.recordimpl.calender.custom.view

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.seltatra.record.impl.databinding.RecordHomeCalenderTopBinding
import com.seltatra.recordimpl.bean.SummaryInfoBean
import java.util.regex.Pattern

class RecordHomeCalenderView : ConstraintLayout {
    constructor(context: Context) : super(context) {
        inflateView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflateView(context)
    }

    private lateinit var mViewBinding: RecordHomeCalenderTopBinding
    private var summaryInfoBean: SummaryInfoBean? = null
    private fun inflateView(context: Context) {
        // attachToRoot is false and the next line adds the root by hand, so the inflated root
        // becomes a child of this view. mViewBinding must be set here, before initData reads it.
        mViewBinding = RecordHomeCalenderTopBinding.inflate(LayoutInflater.from(context), this, false)
        addView(mViewBinding.root)
        initData()
    }
    fun setData(summaryInfoBean: SummaryInfoBean?){
        this.summaryInfoBean = summaryInfoBean
        initData()
    }

    /**
     * A null bean or null field falls back to 0, or to 0.0 for the amount. The amount is shown as
     * plain Double text with no highlight.
     */
    private fun initData() {
        mViewBinding.tvWorkTime.text = getSpannableString(
            "上班 ${summaryInfoBean?.workDays ?: 0} 个工",
            (summaryInfoBean?.workDays ?: 0).toString()
        )
        mViewBinding.tvOverTime.text = getSpannableString(
            "加班 ${summaryInfoBean?.workHours ?: 0} 小时",
            (summaryInfoBean?.workHours ?: 0).toString()
        )
        mViewBinding.tvCount.text = getSpannableString(
            "包工量 ${summaryInfoBean?.transactionsNum ?: 0} 笔",
            (summaryInfoBean?.transactionsNum ?: 0).toString()
        )
        mViewBinding.tvAmount.text = ((summaryInfoBean?.amounts ?: 0.0)).toString()
    }

    /**
     * keyWord is compiled as a regular expression, and every match in originalText gets a white
     * span. For example, "加班 12 小时" with keyword "12" is coloured from index 3 to 5.
     */
    private fun getSpannableString(originalText: String, keyWord: String): SpannableString {
        val spannableString = SpannableString(originalText)
        val pattern = Pattern.compile(keyWord)
        val matcher = pattern.matcher(originalText)
        while (matcher.find()) {
            spannableString.setSpan(
                ForegroundColorSpan(Color.WHITE),
                matcher.start(),
                matcher.end(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        return spannableString
    }
}
