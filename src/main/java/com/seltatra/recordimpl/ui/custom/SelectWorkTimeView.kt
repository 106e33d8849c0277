/*
 * A custom RelativeLayout where the user picks a day's regular work and overtime, and which turns
 * that pick into a wage amount and a record object. Each of the two groups keeps one int selection
 * mode and the value that goes with that mode. A tap or a dialog result first clears the group's
 * values and styling through recoverWorkTimeInfo or recoverOverTimeInfo, then sets the new mode
 * and value, restyles the chosen button and tells the listener so the host can call calcMoney
 * again. setModifyPageSelectInfo loads a saved record into this state, and getRecordInfoParameter
 * turns the state into a PubRecordInfoBean using the hours-per-workday ratios of a wage template.
 */
package com.seltatra.recordimpl.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.google.gson.Gson
import com.seltatra.record.basic.toast.TipsMode
import com.seltatra.record.impl.R
import com.seltatra.record.impl.databinding.RecordLayoutWorktimeBinding
import com.seltatra.record.scaffold.common.toast.CommonToast
import com.seltatra.record.scaffold.extension.logE
import com.seltatra.recordimpl.bean.PubRecordInfoBean
import com.seltatra.recordimpl.bean.RecordInfoBean
import com.seltatra.recordimpl.bean.ResetTypeBean
import com.seltatra.recordimpl.bean.WageTplBean
import com.seltatra.recordimpl.bean.WorkHourBean
import com.seltatra.recordimpl.i.IWorkTimeCalcAmountsListener
import com.seltatra.recordimpl.ui.dialog.SelectResetTypeDialog
import com.seltatra.recordimpl.ui.dialog.SelectWageHourDialog
import com.seltatra.recordimpl.ui.dialog.SelectWorkAmPmHourDialog
import com.seltatra.recordimpl.ui.dialog.SelectWorkCountDialog
import com.seltatra.recordimpl.util.CalculateWageTools

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * The view itself is the one click handler for all eight work and overtime buttons, and onClick
 * dispatches on the view id.
 */
class SelectWorkTimeView : RelativeLayout, View.OnClickListener {
    private lateinit var mViewBinding: RecordLayoutWorktimeBinding

    // 0: none , 1:workDay1, 2:selectWorkCount, 3:selectWorkHour 4:rest 5:amPm
    private var workSelectBtmType = 0

    // 0: none , 1:overDay0, 2:selectOverCount, 3:selectOverHour
    private var overSelectBtmType = 0
    /**
     * Holds the count string chosen in SelectWorkCountDialog. It is parsed as a float only in work
     * mode 2, and an empty string means nothing is chosen.
     */
    private var mSelectWorkCount = ""
    private var mSelectOverCount = ""

    /**
     * Read for hours only in mode 3 (work) or mode 3 (overtime). Otherwise it only preselects the
     * hour dialog.
     */
    private var mWorkTimeBean: WorkHourBean? = null
    private var mOverTimeBean: WorkHourBean? = null
    /**
     * Only feeds the reset dialog's preselection: mode 4 adds no hours, because getSelectWorkHour
     * falls to its else branch.
     */
    private var mResetInfo: ResetTypeBean? = null
    /**
     * Together with pmWorkHourBean this drives mode 5. Either half may be null, and a null half
     * counts as zero hours.
     */
    private var amWorkHourBean: WorkHourBean? = null
    private var pmWorkHourBean: WorkHourBean? = null

    /**
     * Notified through callBackAmounts after every selection change, so the host can recompute its
     * total.
     */
    private var listener: IWorkTimeCalcAmountsListener? = null

    constructor(context: Context) : super(context) {
        inflateView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflateView(context)
    }

    fun setIWorkTimeCalcAmountsListener(listener: IWorkTimeCalcAmountsListener?) {
        this.listener = listener
    }

    /**
     * The binding is inflated without attaching and then added by hand, so its root becomes this
     * layout's child. Click handlers are wired once, here, for both constructors.
     */
    private fun inflateView(context: Context) {
        mViewBinding = RecordLayoutWorktimeBinding.inflate(LayoutInflater.from(context), this, false)
        addView(mViewBinding.root)
        setOnClickListener()
    }

    /**
     * Simulates taps on the "one workday" and "zero overtime" buttons. These taps toggle, so if a
     * button is already in mode 1, calling this deselects it back to mode 0.
     */
    fun setOnClickDefault() {
        onClick(mViewBinding.tvWorkdayOne)
        onClick(mViewBinding.tvOverDayZero)
    }

    private fun setOnClickListener() {
        setOnClick(
            mViewBinding.tvWorkdayOne,
            mViewBinding.linSelectWorkHour,
            mViewBinding.linSelectWorkCount,
            mViewBinding.tvRest,
            mViewBinding.linWorkTimeAmPm,

            mViewBinding.tvOverDayZero,
            mViewBinding.linSelectOverHour,
            mViewBinding.linSelectOverCount
        )
    }

    private fun setOnClick(vararg views: View) {
        for (btnView in views) {
            btnView.setOnClickListener(this)
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.tv_workday_one -> {
                // A second tap on the same button switches it off. Any earlier mode's values are
                // cleared either way, and the listener is told even on deselect, so the host sees
                // the work part drop to zero.
                workSelectBtmType = if (workSelectBtmType == 1) 0 else 1
                recoverWorkTimeInfo()
                if (workSelectBtmType == 1) {
                    setWorkSelectUi()
                }
                callBackAmounts()
            }
            R.id.tv_over_day_zero -> {
                // Overtime mode 1 means zero overtime: it only highlights the button, and
                // getSelectOverHour returns 0 for it.
                overSelectBtmType = if (overSelectBtmType == 1) 0 else 1
                recoverOverTimeInfo()
                if (overSelectBtmType == 1) {
                    setOverSelectUi()
                }
                callBackAmounts()
            }
            R.id.lin_select_work_count -> {
                showSelectWorkCountDialog()
            }
            R.id.lin_select_over_count -> {
                showSelectWorkCountDialog(false)
            }
            R.id.lin_select_work_hour -> {
                showHourSettingDialog()
            }
            R.id.lin_select_over_hour -> {
                showHourSettingDialog(false)
            }
            R.id.lin_work_time_am_pm -> {
                showSelectAmPmCountDialog()
            }
            R.id.tv_rest -> {
                showSelectResetTypeDialog()
            }
        }
    }

    /**
     * Clears both groups, then copies the saved flags and every hour and count field, whatever the
     * flag. A null record leaves both modes at 0 with empty or zero values. The reset type is not
     * restored, so mResetInfo stays null. The am/pm beans are rebuilt with workTime and the 小时
     * unit only.
     */
    fun setModifyPageSelectInfo(dataInfo: RecordInfoBean?) {
        recoverWorkTimeInfo()
        recoverOverTimeInfo()
        workSelectBtmType = dataInfo?.workButtonFlag ?: 0
        overSelectBtmType = dataInfo?.overtimeButtonFlag ?: 0
        mSelectWorkCount = dataInfo?.workDays ?: ""
        mSelectOverCount = dataInfo?.overtimeDays ?: ""
        mWorkTimeBean = WorkHourBean(workTime = dataInfo?.workHours?.toFloat() ?: 0f)
        mOverTimeBean = WorkHourBean(workTime = dataInfo?.overtimeHours?.toFloat() ?: 0f)
        amWorkHourBean = WorkHourBean(unit = "小时", workTime = dataInfo?.amWorkHours?.toFloat() ?: 0f)
        pmWorkHourBean = WorkHourBean(unit = "小时", workTime = dataInfo?.pmWorkHours?.toFloat() ?: 0f)
        setWorkSelectUi()
        setOverSelectUi()
        logE("=====setModifyPageSelectInfo==设置上班时间====${Gson().toJson(dataInfo)}")
    }

    /**
     * The same dialog serves both groups. setData preselects the group's current count, and on a
     * pick the group is cleared, switched to mode 2 and restyled, and that restyle notifies the
     * listener.
     */
    private fun showSelectWorkCountDialog(isWorkTime: Boolean = true) {
        SelectWorkCountDialog.Builder {
            SelectWorkCountDialog(mViewBinding.root.context)
        }.apply {
            addOnClickListener { count ->
                if (isWorkTime) {
                    recoverWorkTimeInfo()
                    workSelectBtmType = 2
                    mSelectWorkCount = count
                    setSelectWorkViewTextView()
                    setWorkSelectUi()
                } else {
                    recoverOverTimeInfo()
                    overSelectBtmType = 2
                    mSelectOverCount = count
                    setSelectOverViewTextView()
                    setOverSelectUi()
                }
            }
            setData(if (isWorkTime) mSelectWorkCount else mSelectOverCount)
        }.build().show()
    }

    /**
     * Like the count dialog, but the picked WorkHourBean's workTime is used as hours directly in
     * mode 3.
     */
    private fun showHourSettingDialog(isWorkHour: Boolean = true) {
        SelectWageHourDialog.Builder {
            SelectWageHourDialog(mViewBinding.root.context)
        }.apply {
            addOnClickListener { workTimeBean ->
                if (isWorkHour) {
                    recoverWorkTimeInfo()
                    workSelectBtmType = 3
                    mWorkTimeBean = workTimeBean
                    setSelectWorkViewTextView()
                    setWorkSelectUi()
                } else {
                    recoverOverTimeInfo()
                    overSelectBtmType = 3
                    mOverTimeBean = workTimeBean
                    setSelectOverViewTextView()
                    setOverSelectUi()
                }
            }
            setData(if (isWorkHour) mWorkTimeBean else mOverTimeBean)
        }.build().show()
    }

    /**
     * Picking a reset type puts the work group in mode 4. No label text changes, because
     * setSelectWorkViewTextView has no case for mode 4.
     */
    private fun showSelectResetTypeDialog() {
        SelectResetTypeDialog.Builder {
            SelectResetTypeDialog(mViewBinding.root.context)
        }.apply {
            addOnClickListener { bean ->
                recoverWorkTimeInfo()
                workSelectBtmType = 4
                mResetInfo = bean
                setWorkSelectUi()
            }
            setData(mResetInfo)
        }.build().show()
    }

    /**
     * Mode 5 is set only when at least one half is given. The work state is cleared before that
     * check, whatever the result.
     */
    private fun showSelectAmPmCountDialog() {
        SelectWorkAmPmHourDialog.Builder {
            SelectWorkAmPmHourDialog(mViewBinding.root.context)
        }.apply {
            addOnClickListener { amWorkHourBean, pmWorkHourBean ->
                recoverWorkTimeInfo()
                // The qualified this is needed because the lambda parameters shadow the fields of
                // the same names.
                this@SelectWorkTimeView.amWorkHourBean = amWorkHourBean
                this@SelectWorkTimeView.pmWorkHourBean = pmWorkHourBean
                if (amWorkHourBean != null || pmWorkHourBean != null) {
                    workSelectBtmType = 5
                    mViewBinding.tvWorkTimeAmPm.text = getAmPmText()
                    setWorkSelectUi()
                }
            }
            setData(amWorkHourBean, pmWorkHourBean)
        }.build().show()
    }

    /**
     * Builds the label for each non-null half. A rest or half marker shows the prefix plus the
     * bean's unit text, and other values show the prefix, the hours and the unit, for example am
     * 4f with unit 小时 gives 上午4.0小时. The " - " separator is added whenever both beans are
     * non-null.
     */
    private fun getAmPmText(): String {
        val builder = StringBuilder()
        if (this.amWorkHourBean != null) {
            if (this.amWorkHourBean?.workTime == WorkHourBean.WORK_TIME_TYPE_REST ||
                this.amWorkHourBean?.workTime == WorkHourBean.WORK_TIME_TYPE_HALF) {
                builder.append("上午${this.amWorkHourBean?.unit}")
            } else if ((this.amWorkHourBean?.workTime ?: 0) != 0) {
                builder.append("上午${this.amWorkHourBean?.workTime}${this.amWorkHourBean?.unit}")
            }
        }
        if (this.amWorkHourBean != null && this.pmWorkHourBean != null) builder.append(" - ")
        if (this.pmWorkHourBean != null) {
            if (this.pmWorkHourBean?.workTime == WorkHourBean.WORK_TIME_TYPE_REST ||
                this.pmWorkHourBean?.workTime == WorkHourBean.WORK_TIME_TYPE_HALF) {
                builder.append("下午${this.pmWorkHourBean?.unit}")
            } else if ((this.pmWorkHourBean?.workTime ?: 0) != 0) {
                builder.append("下午${this.pmWorkHourBean?.workTime}${this.pmWorkHourBean?.unit}")
            }
        }
        return builder.toString()
    }

    private fun callBackAmounts() {
        listener?.calcAmounts()
    }

    /**
     * Work hours and overtime hours are priced separately by CalculateWageTools, summed, then
     * rounded to two places half-up, so 100.005 becomes 100.01.
     */
    fun calcMoney(tpl: WageTplBean?): BigDecimal {
        val calculateWage = CalculateWageTools.instance
        return calculateWage.calcDailyWorkMoney(getSelectWorkHour(tpl), tpl).add(calculateWage.calcDailyOverMoney(getSelectOverHour(tpl), tpl)).setScale(2, RoundingMode.HALF_UP)
    }

    /**
     * Turns the work mode into hours with the template's hours per workday. Mode 1 is one workday.
     * Mode 2 is count times that, so "1.5" with 8 gives 12. Mode 3 is the chosen hours. In mode 5
     * a half marker counts as half a workday and other values count as hours, so am half plus pm 3
     * with 8 gives 4 + 3 = 7. Modes 0 and 4 give 0, and a null template makes the day-based modes
     * 0.
     */
    private fun getSelectWorkHour(tpl: WageTplBean?): Float {
        return when (workSelectBtmType) {
            1 -> tpl?.workTimeToWorkday ?: 0f
            2 -> java.lang.Float.parseFloat(mSelectWorkCount) * (tpl?.workTimeToWorkday ?: 0f)
            3 -> mWorkTimeBean?.workTime ?: 0f
            5 -> {
                var amWork = if (this.amWorkHourBean?.workTime == WorkHourBean.WORK_TIME_TYPE_HALF) {
                    (tpl?.workTimeToWorkday ?: 0f)/2
                } else {
                    this.amWorkHourBean?.workTime ?: 0f
                }
                amWork += if (this.pmWorkHourBean?.workTime == WorkHourBean.WORK_TIME_TYPE_HALF) {
                    (tpl?.workTimeToWorkday ?: 0f)/2
                } else {
                    this.pmWorkHourBean?.workTime ?: 0f
                }
                amWork
            }
            else -> 0f
        }
    }

    /**
     * Mode 2 multiplies the overtime count by the template's overtime hours per workday. Mode 3
     * uses the chosen hours, and modes 0 and 1 give 0.
     */
    private fun getSelectOverHour(tpl: WageTplBean?): Float {
        return when (overSelectBtmType) {
            2 -> java.lang.Float.parseFloat(mSelectOverCount) * (tpl?.overTimeToWorkday ?: 0f)
            3 -> mOverTimeBean?.workTime ?: 0f
            else -> 0f
        }
    }

    /**
     * A true result means the check failed: no work mode is chosen and an error toast was shown.
     * Overtime is not checked, because mode 0 there is allowed.
     */
    fun checkWorkTimeContent(): Boolean {
        if (workSelectBtmType == 0) {
            CommonToast.instance().showShortToast(context, "请先选择上班时长", TipsMode.ERROR)
            return true
        }
        return false
    }

    /**
     * billMethod is 1 only for the am/pm mode and 0 otherwise. A missing template gives tplId 0
     * and, through the null ratios, day fields of 0.
     */
    fun getRecordInfoParameter(tpl: WageTplBean?): PubRecordInfoBean {
        val pBean = PubRecordInfoBean()
        pBean.tplId = tpl?.tplId ?: 0L
        pBean.workButtonFlag = workSelectBtmType
        pBean.amounts = calcMoney(tpl).toFloat()
        pBean.billMethod = if (workSelectBtmType == 5) 1 else 0 // 按什么算账
        pBean.workButtonFlag = workSelectBtmType
        pBean.overtimeButtonFlag = overSelectBtmType
        // In am/pm mode the half-day hours are stored separately, and workHours/workDay hold their
        // sum. Otherwise those fields are filled only when some work button is selected.
        if (workSelectBtmType == 5) {
            pBean.amWorkHours = this.amWorkHourBean?.workTime ?: 0f
            pBean.pmWorkHours = this.pmWorkHourBean?.workTime ?: 0f
            // Each half's workday fraction is its stored value divided by hours per workday,
            // truncated to two places, so 4 over 8 gives 0.5.
            pBean.amWorkDay = getBigDecimalToFloat(pBean.amWorkHours, tpl?.workTimeToWorkday)
            pBean.pmWorkDay = getBigDecimalToFloat(pBean.pmWorkHours, tpl?.workTimeToWorkday)
            pBean.workHours = getSelectWorkHour(tpl)
            pBean.workDay = getBigDecimalToFloat(pBean.workHours, tpl?.workTimeToWorkday)
        } else {
            if (workSelectBtmType > 0) {
                pBean.workHours = getSelectWorkHour(tpl)
                pBean.workDay = getBigDecimalToFloat(pBean.workHours, tpl?.workTimeToWorkday)
            }
        }
        pBean.overtimeButtonFlag = overSelectBtmType
        // Overtime hours and days are written only for a non-zero mode. Mode 1 then yields 0
        // hours, and 0 over any ratio is 0 days.
        if (overSelectBtmType > 0) {
            pBean.overtimeHours = getSelectOverHour(tpl)
            pBean.overtimeDay = getBigDecimalToFloat(pBean.overtimeHours, tpl?.overTimeToWorkday)
        }
        return pBean
    }
    
    /**
     * Both floats go through their string forms into BigDecimal, and the quotient is cut to two
     * places with RoundingMode.DOWN, so 7 over 8 gives 0.87. A null argument becomes "null" and
     * fails parsing, and a zero divisor throws, and both end up returning 0.
     */
    private fun getBigDecimalToFloat(a: Float?, b: Float?): Float {
        return try {
            val xBig = BigDecimal(a.toString()).divide(BigDecimal(b.toString()), 2, RoundingMode.DOWN)
            xBig.toFloat()
        } catch (e: Exception) {
            0f
        }
    }

    /**
     * Expects recoverWorkTimeInfo to have reset every work button first, because this only styles
     * the one for the current mode. In mode 0 both lookups return null and nothing is styled, but
     * the listener is still notified.
     */
    private fun setWorkSelectUi() {
        // set button bg
        setSelectViewBg(getSelectWorkViewLayout())
        (getSelectWorkViewTextView() as? TextView)?.let { setSelectViewColor(it) }
        // setText
        setSelectWorkViewTextView()
        callBackAmounts()
    }

    private fun setOverSelectUi() {
        // set button bg
        setSelectViewBg(getSelectOverViewLayout())
        (getSelectOverViewTextView() as? TextView)?.let { setSelectViewColor(it) }
        // setText
        setSelectOverViewTextView()
        callBackAmounts()
    }

    /**
     * Differs from getSelectWorkViewLayout only in modes 2, 3 and 5, where a container wraps the
     * label. In modes 1 and 4 the label itself is the button.
     */
    private fun getSelectWorkViewTextView(): View? {
        return when (workSelectBtmType) {
            1 -> mViewBinding.tvWorkdayOne
            2 -> mViewBinding.tvSelectWorkCount
            3 -> mViewBinding.tvSelectWorkHour
            4 -> mViewBinding.tvRest
            5 -> mViewBinding.tvWorkTimeAmPm
            else -> null
        }
    }

    private fun getSelectWorkViewLayout(): View? {
        return when (workSelectBtmType) {
            1 -> mViewBinding.tvWorkdayOne
            2 -> mViewBinding.linSelectWorkCount
            3 -> mViewBinding.linSelectWorkHour
            4 -> mViewBinding.tvRest
            5 -> mViewBinding.linWorkTimeAmPm
            else -> null
        }
    }

    private fun getSelectOverViewTextView(): View? {
        return when (overSelectBtmType) {
            1 -> mViewBinding.tvOverDayZero
            2 -> mViewBinding.tvSelectOverCount
            3 -> mViewBinding.tvSelectOverHour
            else -> null
        }
    }

    private fun getSelectOverViewLayout(): View? {
        return when (overSelectBtmType) {
            1 -> mViewBinding.tvOverDayZero
            2 -> mViewBinding.linSelectOverCount
            3 -> mViewBinding.linSelectOverHour
            else -> null
        }
    }

    /**
     * Only modes with variable text update a label. Modes 1 and 4 keep their static button text,
     * for example count "2" shows 2个工.
     */
    private fun setSelectWorkViewTextView() {
        when (workSelectBtmType) {
            2 -> {
                mViewBinding.tvSelectWorkCount.text = "$mSelectWorkCount" + "个工"
            }
            3 -> {
                mViewBinding.tvSelectWorkHour.text = "${mWorkTimeBean?.workTime}" + "小时"
            }
            5 -> {
                mViewBinding.tvWorkTimeAmPm.text = getAmPmText()
            }
        }
    }

    private fun setSelectOverViewTextView() {
        when (overSelectBtmType) {
            2 -> {
                mViewBinding.tvSelectOverCount.text = "$mSelectOverCount" + "个工"
            }
            3 -> {
                mViewBinding.tvSelectOverHour.text = "${mOverTimeBean?.workTime}" + "小时"
            }
        }
    }

    /**
     * Gives each view the selected background, and for the hour and count containers also swaps
     * the inner label's trailing icon for its selected version. The count containers use
     * setSelectDrawable's default icon.
     */
    private fun setSelectViewBg(vararg btnView: View?) {
        for (view in btnView) {
            view?.background = ContextCompat.getDrawable(context, R.drawable.bg_account_select_time_length_text_true)
            when (view?.id) {
                mViewBinding.linSelectOverHour.id -> setSelectDrawable(R.drawable.record_icon_arrow_top_bottom_selected, mViewBinding.tvSelectOverHour)
                mViewBinding.linSelectWorkHour.id -> setSelectDrawable(R.drawable.record_icon_arrow_top_bottom_selected, mViewBinding.tvSelectWorkHour)
                mViewBinding.linSelectOverCount.id -> setSelectDrawable(view = mViewBinding.tvSelectOverCount)
                mViewBinding.linSelectWorkCount.id -> setSelectDrawable(view = mViewBinding.tvSelectWorkCount)
            }
        }
    }

    private fun setSelectViewColor(vararg btnView: TextView?) {
        for (view in btnView) {
            view?.setTextColor(ContextCompat.getColor(context, com.seltatra.record.scaffold.R.color.scaffold_color_ffffff))
        }
    }

    /**
     * The drawable goes in the end (right) compound slot with its intrinsic size. If the resource
     * cannot be loaded, the label keeps its old icon.
     */
    private fun setSelectDrawable(i: Int = R.drawable.record_icon_open_selected, view: TextView) {
        val drawable = ContextCompat.getDrawable(context, i)
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            view.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
        }
    }

    /**
     * Clears every work value and restores placeholder texts, normal backgrounds, normal icons and
     * dark text on all work buttons. workSelectBtmType is left alone, so each caller must set the
     * new mode afterwards.
     */
    private fun recoverWorkTimeInfo() {
        mSelectWorkCount = ""
        amWorkHourBean = null
        pmWorkHourBean = null
        mResetInfo = null
        mWorkTimeBean = null
        mViewBinding.tvSelectWorkHour.text = context.getString(R.string.select_work_hour)
        mViewBinding.tvSelectWorkCount.text = context.getString(R.string.select_work_count)
        mViewBinding.tvWorkTimeAmPm.text = context.getString(R.string.work_hour_am_pm)
        recoverViewBg(
            mViewBinding.tvWorkdayOne,
            mViewBinding.linSelectWorkHour,
            mViewBinding.linSelectWorkCount,
            mViewBinding.tvRest,
            mViewBinding.linWorkTimeAmPm
        )
        recoverViewColor(
            mViewBinding.tvWorkdayOne,
            mViewBinding.tvSelectWorkHour,
            mViewBinding.tvSelectWorkCount,
            mViewBinding.tvRest,
            mViewBinding.tvWorkTimeAmPm
        )
    }

    /**
     * The overtime version of recoverWorkTimeInfo. It reuses the work placeholder strings and
     * likewise leaves overSelectBtmType for the caller to set.
     */
    private fun recoverOverTimeInfo() {
        mSelectOverCount = ""
        mOverTimeBean = null
        mViewBinding.tvSelectOverHour.text = context.getString(R.string.select_work_hour)
        mViewBinding.tvSelectOverCount.text = context.getString(R.string.select_work_count)
        recoverViewBg(
            mViewBinding.tvOverDayZero,
            mViewBinding.linSelectOverHour,
            mViewBinding.linSelectOverCount
        )
        recoverViewColor(
            mViewBinding.tvOverDayZero,
            mViewBinding.tvSelectOverHour,
            mViewBinding.tvSelectOverCount
        )
    }

    /**
     * Resets backgrounds and, for the four dropdown containers, puts back the normal arrow or open
     * icon on the inner label.
     */
    private fun recoverViewBg(vararg views: View) {
        for (view in views) {
            view.background = ContextCompat.getDrawable(context, R.drawable.record_draw_work_time_bg_normal_5_r)
            when (view.id) {
                mViewBinding.linSelectOverHour.id -> setSelectDrawable(R.drawable.record_icon_arrow_top_bottom_normal, mViewBinding.tvSelectOverHour)
                mViewBinding.linSelectWorkHour.id -> setSelectDrawable(R.drawable.record_icon_arrow_top_bottom_normal, mViewBinding.tvSelectWorkHour)
                mViewBinding.linSelectOverCount.id -> setSelectDrawable(R.drawable.record_icon_open_normal, mViewBinding.tvSelectOverCount)
                mViewBinding.linSelectWorkCount.id -> setSelectDrawable(R.drawable.record_icon_open_normal, mViewBinding.tvSelectWorkCount)
            }
        }
    }

    private fun recoverViewColor(vararg views: TextView) {
        for (view in views) {
            view.setTextColor(ContextCompat.getColor(context, com.seltatra.record.scaffold.R.color.scaffold_color_333333))
        }
    }
}
