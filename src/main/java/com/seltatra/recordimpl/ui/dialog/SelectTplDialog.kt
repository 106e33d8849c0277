/*
 * Edits a wage template in a bottom sheet. Values given through the Builder (account type,
 * template bean, title) are read when applyUiAttrs runs; if no bean was given, it builds a default
 * template for the account type, then fills the form. Tapping either hour field opens a
 * SelectWageHourDialog, and the picked hour is written back as text. The switch icon flips the
 * overtime mode and redraws the two overtime rows, and Save parses all four fields into the bean
 * and hands it to the registered callback. The bean is edited in place, so the caller's object
 * also receives overtime-mode toggles made before the sheet is closed without saving.
 */
package com.seltatra.recordimpl.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.util.Supplier
import com.seltatra.record.basic.tools.ViewUtils
import com.seltatra.record.impl.databinding.LayoutRecordTplDialogBinding
import com.seltatra.record.popup.dialog.bottomsheet.BottomSheetDialogTagged
import com.seltatra.record.scaffold.R
import com.seltatra.record.impl.R as RecordR
import com.seltatra.recordimpl.bean.WageTplBean
import com.seltatra.recordimpl.bean.WorkHourBean
import com.seltatra.recordimpl.constance.RecordConstance
import com.seltatra.recordimpl.util.WageTemplateUtil

/**
 * 薪资设置
 */
class SelectTplDialog constructor(context: Context) : BottomSheetDialogTagged(context, R.style.ScaffoldBottomSheetDialogTransparent_DisableDrag),
    View.OnClickListener {

    /**
     * Held by reference from Builder.setData; every toggle and save writes into this same object,
     * which is also what the save callback receives.
     */
    private var wageTemplateBean: WageTplBean? = null
    /**
     * Chooses both the default template built in applyUiAttrs and the description text; stays the
     * hour-worker type when setData is not called.
     */
    private var accountType = RecordConstance.RecordType.HOUR_WORKER_INT

    private var proName: String? = null

    private val mViewBinding: LayoutRecordTplDialogBinding

    private var mOnClickListener: ((bean: WageTplBean?) -> Unit)? = null

    init {
        mViewBinding = LayoutRecordTplDialogBinding.inflate(LayoutInflater.from(context))
        setContentView(mViewBinding.root)
        setCanceledOnTouchOutside(true)
    }

    override fun applyUiAttrs() {
        super.applyUiAttrs()
        ViewUtils.expendTouchArea(mViewBinding.ivClose, 300)
        mViewBinding.ivClose.setOnClickListener {
            dismiss()
        }
        // A bean supplied through setData before this runs is kept; only a missing one is replaced
        // by the default for accountType.
        if (wageTemplateBean == null) {
            wageTemplateBean = WageTemplateUtil().getDefaultWageTemplateBean(accountsType = accountType)
        }
        // initView reads the bean to fill the fields, so the default must be in place first.
        initView()
        initOverTimeTypeView()
    }


    private fun initView() {
        mViewBinding.ivSwitchAccountType.setOnClickListener(this)
        mViewBinding.btnSave.setOnClickListener(this)

        mViewBinding.tvWorkHoursToWorkday.setOnClickListener(this)
        mViewBinding.tvOverHoursToWorkday.setOnClickListener(this)

        mViewBinding.tvTitle.text = proName
        // The hour-worker type gets the hourly description; any other account type gets the
        // general one.
        mViewBinding.tvTplDesc.text = if (accountType == RecordConstance.RecordType.HOUR_WORKER_INT) {
            context.getString(RecordR.string.wage_template_hour)
        } else {
            context.getString(RecordR.string.wage_template_all)
        }
        // Floats are shown through toString, e.g. 8f shows as "8.0", which is the form that the
        // click handlers and saveWageTemplate parse back with toFloat.
        mViewBinding.tvWorkHoursToWorkday.text = wageTemplateBean?.workTimeToWorkday.toString()
        mViewBinding.edWorkMoneyToWorkday.setText(wageTemplateBean?.workTimeMoney.toString())
        mViewBinding.tvOverHoursToWorkday.text = wageTemplateBean?.overTimeToWorkday.toString()
        mViewBinding.edOverMoneyToHour.setText(wageTemplateBean?.overTimeMoney.toString())
    }

    private fun initOverTimeTypeView() {
        //加班账户类型：1-折算为工时；2-计为加班天数
        mViewBinding.ivSwitchAccountType.background = ContextCompat.getDrawable(context, if (wageTemplateBean?.overtimeType == RecordConstance.OverTimeType.OVER_TIME_DAY) {
            RecordR.drawable.record_icon_switch_to_hour
        } else {
            RecordR.drawable.record_icon_switch_to_workday
        })
        // Only OVER_TIME_DAY shows the workday row and only OVER_TIME_HOUR shows the hour row; a
        // bean with any other overtime type hides both until the switch is tapped.
        mViewBinding.linAccountByWorkday.visibility = if (wageTemplateBean?.overtimeType == RecordConstance.OverTimeType.OVER_TIME_DAY) {
            View.VISIBLE
        } else {
            View.GONE
        }
        mViewBinding.linAccountByHour.visibility = if (wageTemplateBean?.overtimeType == RecordConstance.OverTimeType.OVER_TIME_HOUR) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }


    override fun onClick(view: View?) {
        when (view?.id) {


            RecordR.id.iv_switch_account_type -> {
                // Anything other than OVER_TIME_DAY switches to DAY, so an unknown type becomes
                // DAY on the first tap; the rows are redrawn right after to match the new type.
                if (wageTemplateBean?.overtimeType == RecordConstance.OverTimeType.OVER_TIME_DAY) {
                    wageTemplateBean?.overtimeType = RecordConstance.OverTimeType.OVER_TIME_HOUR
                } else {
                    wageTemplateBean?.overtimeType = RecordConstance.OverTimeType.OVER_TIME_DAY
                }
                initOverTimeTypeView()
            }

            RecordR.id.tv_work_hours_to_workday -> {
                // Reads the text now shown rather than the bean, so a value picked earlier in this
                // session opens preselected in the hour picker.
                val workTime = mViewBinding.tvWorkHoursToWorkday.text.toString().toFloat()
                showHourSettingDialog(
                    WorkHourBean(
                        "小时",
                        workTime = workTime
                    )
                )
            }

            RecordR.id.tv_over_hours_to_workday -> {
                val workTime = mViewBinding.tvOverHoursToWorkday.text.toString().toFloat()
                // false sends the picked hour to the overtime field instead of the work-hours
                // field.
                showHourSettingDialog(
                    WorkHourBean(
                        "小时",
                        workTime = workTime
                    ), false
                )
            }

            RecordR.id.btn_save -> {
                saveWageTemplate()
            }
        }
    }


    /**
     * 选择时间
     */
    private fun showHourSettingDialog(
        selectTime: WorkHourBean?,
        isWorkHour: Boolean = true
    ) {

        // The picker only updates the text view; the bean keeps its old value until Save parses
        // the text.
        SelectWageHourDialog.Builder(supplier = {
            SelectWageHourDialog(mViewBinding.root.context)
        }).addOnClickListener { bean ->
            if (isWorkHour) {
                mViewBinding.tvWorkHoursToWorkday.text = bean?.workTime.toString()
            } else {
                mViewBinding.tvOverHoursToWorkday.text = bean?.workTime.toString()
            }
        }.setData(selectTime)
            .build().show()
    }

    /**
     * 保存薪资设置
     */
    private fun saveWageTemplate() {
        // Both hour fields must parse as Float before the listener runs; an empty or non-numeric
        // money field counts as 0.
        wageTemplateBean?.workTimeToWorkday = mViewBinding.tvWorkHoursToWorkday.text.toString().toFloat()
        wageTemplateBean?.overTimeToWorkday = mViewBinding.tvOverHoursToWorkday.text.toString().toFloat()
        wageTemplateBean?.workTimeMoney = mViewBinding.edWorkMoneyToWorkday.text.toString().toFloatOrNull() ?: 0f
        wageTemplateBean?.overTimeMoney = mViewBinding.edOverMoneyToHour.text.toString().toFloatOrNull() ?: 0f
        // The callback runs only when a bean exists, and it receives the same object the fields
        // were just written into.
        wageTemplateBean?.let { bean -> mOnClickListener?.let { it(bean) } }
        dismiss()
    }

    override fun fixedHeight(context: Context): Nothing? {
        return null
    }

    /**
     * Each setter goes through mDialog?., so it does nothing when the base builder holds no
     * dialog; setData has to come before applyUiAttrs for its values to reach the form.
     */
    class Builder<D : SelectTplDialog>(supplier: Supplier<D>) : BottomSheetDialogTagged.Builder<D>(supplier) {

        fun addOnClickListener(onItemClickListener: ((bean: WageTplBean?) -> Unit)): Builder<D> {
            mDialog?.mOnClickListener = onItemClickListener
            return this
        }


        fun setData(accountType: Int, bean: WageTplBean?, proName: String?): Builder<D> {
            mDialog?.accountType = accountType
            mDialog?.wageTemplateBean = bean
            mDialog?.proName = proName
            return this
        }
    }
}
