/*
 * Offers the hour values from WorkHourBean.getHourList in a four-column grid and highlights the
 * entry equal to the preselected hour. The tapped entry goes to the callback before the sheet
 * closes. SelectTplDialog uses it to pick work and overtime hours and writes the result back into
 * its text fields.
 */
package com.seltatra.recordimpl.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import androidx.core.util.Supplier
import androidx.recyclerview.widget.GridLayoutManager
import com.seltatra.record.basic.tools.ViewUtils
import com.seltatra.record.impl.databinding.LayoutRecordHourDialogBinding
import com.seltatra.record.popup.dialog.bottomsheet.BottomSheetDialogTagged
import com.seltatra.record.scaffold.R
import com.seltatra.record.scaffold.base.setOnItemClickListener
import com.seltatra.recordimpl.adapter.SelectAmPmDialogAdapter
import com.seltatra.recordimpl.bean.WorkHourBean

class SelectWageHourDialog constructor(context: Context) : BottomSheetDialogTagged(
    context,
    R.style.ScaffoldBottomSheetDialogTransparent_DisableDrag
) {

    private val mViewBinding: LayoutRecordHourDialogBinding

    /**选中时间*/
    private var selectTime: WorkHourBean? = null

    private var mOnClickListener: ((bean: WorkHourBean?) -> Unit)? = null

    init {
        mViewBinding = LayoutRecordHourDialogBinding.inflate(LayoutInflater.from(context))
        setContentView(mViewBinding.root)
        setCanceledOnTouchOutside(true)
    }

    override fun applyUiAttrs() {
        super.applyUiAttrs()
        ViewUtils.expendTouchArea(mViewBinding.ivClose, 300)
        mViewBinding.ivClose.setOnClickListener {
            dismiss()
        }
        initView()
    }


    private fun initView() {
        mViewBinding.rv.layoutManager = GridLayoutManager(context, 4)
        val adapter = SelectAmPmDialogAdapter()
        mViewBinding.rv.adapter = adapter
        adapter.addNewDataList(getData())
        mViewBinding.rv.setOnItemClickListener { _, position ->
            mOnClickListener?.let { it(adapter.data[position]) }
            dismiss()
        }
    }

    /**
     * Matching is exact Float equality on workTime: a preselected 8.0f marks an entry whose
     * workTime is 8.0f, while with no preselection nothing is marked.
     */
    private fun getData(): MutableList<WorkHourBean>? {
        val newData = WorkHourBean.getHourList()
        newData.forEach {
            selectTime?.let { select ->
                if (it.workTime == select.workTime) {
                    it.isSelected = true
                }
            }
        }
        return newData
    }


    override fun fixedHeight(context: Context): Nothing? {
        return null
    }

    /**
     * Setters reach the dialog through mDialog?., so they are no-ops when the base builder holds
     * no dialog; setData must precede applyUiAttrs for the highlight to appear.
     */
    class Builder<D : SelectWageHourDialog>(supplier: Supplier<D>) : BottomSheetDialogTagged.Builder<D>(supplier) {

        fun addOnClickListener(onItemClickListener: ((bean: WorkHourBean?) -> Unit)): Builder<D> {
            mDialog?.mOnClickListener = onItemClickListener
            return this
        }


        fun setData(selectTime: WorkHourBean?): Builder<D> {
            mDialog?.selectTime = selectTime
            return this
        }
    }


}
