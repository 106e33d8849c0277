/*
 * A date picker row that keeps the chosen dates in dateTimeList and shows them as text. The list
 * is filled by initDateTime or by SelectDateDialog, which opens when clDate is tapped. Each time
 * the list changes, setDateText redraws the text. A dialog result also calls selectDate(true) on
 * every registered listener. initData must supply the FragmentManager before any tap, because
 * showSelectTimeDialog needs it. getSelectTimeInfo hands the list to callers, or shows an error
 * toast when it is empty.
 */
package com.seltatra.recordimpl.ui.custom

import android.app.Activity
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.seltatra.record.basic.R
import com.seltatra.record.basic.toast.TipsMode
import com.seltatra.record.common.utils.ByteDateUtil
import com.seltatra.record.impl.databinding.LayoutSelectDateBinding
import com.seltatra.record.scaffold.common.toast.CommonToast
import com.seltatra.record.scaffold.extension.logE
import com.seltatra.recordimpl.ui.dialog.SelectDateDialog
import org.joda.time.DateTime

open class SelectDateLayout : ConstraintLayout {
    private var proId: String? = null
    private var accountType: Int = 0
    private var isSingle: Boolean? = null

    private lateinit var mViewBinding: LayoutSelectDateBinding
    /**
     * Listeners are kept in the order they were added, and contains() blocks duplicates, including
     * a second null.
     */
    private val selectDateListenerList = mutableListOf<SelectDateListener?>()

    private var dateTimeList = mutableListOf<DateTime>()
    private var fragmentManager: FragmentManager? = null
    constructor(context: Context) : super(context) {
        inflateView(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflateView(context)
    }

    /**
     * The manager is only read when the dialog is shown, so call this before the user can tap
     * clDate.
     */
    fun initData(manager: FragmentManager?, isSingle: Boolean?, accountType: Int) {
        this.fragmentManager = manager
        this.isSingle = isSingle
        this.accountType = accountType
    }

    private fun inflateView(context: Context) {
        val view = LayoutInflater.from(context)
        // attachToRoot is false here, so the explicit addView is what makes the inflated root this
        // layout's only child.
        mViewBinding = LayoutSelectDateBinding.inflate(view, this, false)
        addView(mViewBinding.root)
        mViewBinding.clDate.setOnClickListener {
            showSelectTimeDialog()
        }
    }

    fun setSelectDateListener(selectDateListener: SelectDateListener?) {
        if (!selectDateListenerList.contains(selectDateListener)) {
            selectDateListenerList.add(selectDateListener)
        }
    }

    /**
     * Replaces any earlier selection with one date: the "date_time" intent extra, or the current
     * time when the extra is absent.
     */
    fun initDateTime(activity: Activity) {
        dateTimeList = mutableListOf()
        val dateTime = activity.intent.getSerializableExtra("date_time") as DateTime?
        dateTimeList.add(dateTime ?: DateTime())
        setDateText()
    }

    private fun setDateText() {
        logE("-----setDateText-------${dateTimeList.size}")
        // An empty list, for example from a dialog that returned no dates, is filled with the
        // current time, so index 0 below always exists.
        if (dateTimeList.size == 0) dateTimeList.add(DateTime())
        // Several dates show only a count; for example, three chosen days render the count text
        // with 3.
        if (dateTimeList.size > 1) {
            mViewBinding.tvDate.text = "共选择" + dateTimeList.size + "天"
            return
        }
        val endTime = dateTimeList[0]
        val preFix = ByteDateUtil.isTodayOrYesterday(endTime)
        // The pattern gives 11 characters, so a two-character prefix would be coloured from index
        // 11 to 13.
        val data = endTime.toString("yyyy年MM月dd日")
        val spannableString = SpannableString("$data$preFix")
        // The colour span is applied only when the helper returns a non-empty prefix; otherwise
        // the plain date is shown.
        if (!TextUtils.isEmpty(preFix)) {
            val start: Int = data.length
            val end: Int = start + preFix.length
            spannableString.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        context,
                        R.color.colorPrimary
                    )
                ), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        mViewBinding.tvDate.text = spannableString
    }

    private fun showSelectTimeDialog() {
        val selectTimeDialog =
            SelectDateDialog.Builder { SelectDateDialog(mViewBinding.root.context) }
                .addOnClickListener { dateList ->
                    dateTimeList = dateList.toMutableList()
                    setDateText()
                    // Listeners are told about every confirmed dialog, even when the dates did not
                    // change.
                    selectDateListenerList.forEach { it?.selectDate(true) }
                }
                .setData(dateTimeList)
                .build()
        selectTimeDialog.show(fragmentManager!!, "")
    }

    /**
     * Returns the live list, not a copy, so callers that edit it also change what this view holds.
     */
    fun getSelectTimeInfo(): MutableList<DateTime> ?{
            if (dateTimeList.size > 0) {
                return dateTimeList
            }
        CommonToast.instance()
            .showShortToast(context, "请先选择记账时间", TipsMode.ERROR)
        return null
    }

    interface SelectDateListener {
        fun selectDate(isChange: Boolean)
    }
}
