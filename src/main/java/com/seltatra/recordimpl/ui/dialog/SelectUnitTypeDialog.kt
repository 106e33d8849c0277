/*
 * Shows the unit types from ResetTypeBean.getUnitTypeList in a four-column grid and marks the one
 * matching the preselected type. The tapped entry goes to the callback, and then the sheet closes.
 * The preselection comes from Builder.setData and starts as type code 1; passing null there marks
 * the first entry instead.
 */
package com.seltatra.recordimpl.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import androidx.core.util.Supplier
import androidx.recyclerview.widget.GridLayoutManager
import com.seltatra.record.impl.databinding.LayoutRecordUnitTypeDialogBinding
import com.seltatra.record.popup.dialog.bottomsheet.BottomSheetDialogTagged
import com.seltatra.record.scaffold.R
import com.seltatra.record.scaffold.base.setOnItemClickListener
import com.seltatra.recordimpl.adapter.SelectResetTypeDialogAdapter
import com.seltatra.recordimpl.bean.ResetTypeBean

class SelectUnitTypeDialog constructor(context: Context) : BottomSheetDialogTagged(
    context,
    R.style.ScaffoldBottomSheetDialogTransparent_DisableDrag
) {

    private val mViewBinding: LayoutRecordUnitTypeDialogBinding
    /**
     * Default preselection until Builder.setData replaces it; initView reads it.
     */
    private var selectInfo: ResetTypeBean? = ResetTypeBean(1, "平方米")
    private var resetTypeBeanList: MutableList<ResetTypeBean> = mutableListOf()
    private var mOnClickListener: ((bean: ResetTypeBean?) -> Unit)? = null

    init {
        mViewBinding = LayoutRecordUnitTypeDialogBinding.inflate(LayoutInflater.from(context))
        setContentView(mViewBinding.root)
        setCanceledOnTouchOutside(true)
    }

    override fun applyUiAttrs() {
        super.applyUiAttrs()
        mViewBinding.ivClose.setOnClickListener {
            dismiss()
        }
        initView()
    }


    private fun initView() {
        mViewBinding.rv.layoutManager = GridLayoutManager(context, 4)
        val adapter = SelectResetTypeDialogAdapter()
        mViewBinding.rv.adapter = adapter
        resetTypeBeanList = ResetTypeBean.getUnitTypeList().toMutableList()
        // Matching is by typeCode, so a preselection whose code is not in the list leaves no entry
        // marked.
        if (selectInfo != null) {
            resetTypeBeanList.forEach {
                it.isSelected = selectInfo?.typeCode == it.typeCode
            }
        } else {
            // Indexes the first entry, so getUnitTypeList must return at least one item when no
            // preselection is set.
            resetTypeBeanList[0].isSelected = true
        }
        adapter.addNewDataList(resetTypeBeanList)
        mViewBinding.rv.setOnItemClickListener { _, position ->
            val bean = resetTypeBeanList[position]
            bean.isSelected = true
            mOnClickListener?.let { it(bean) }
            dismiss()
        }
    }


    override fun fixedHeight(context: Context): Nothing? {
        return null
    }

    /**
     * Setters reach the dialog through mDialog?., so they are no-ops when the base builder holds
     * no dialog.
     */
    class Builder<D : SelectUnitTypeDialog>(supplier: Supplier<D>) : BottomSheetDialogTagged.Builder<D>(supplier) {

        fun addOnClickListener(onItemClickListener: ((bean: ResetTypeBean?) -> Unit)): Builder<D> {
            mDialog?.mOnClickListener = onItemClickListener
            return this
        }


        fun setData(selectInfo: ResetTypeBean?): Builder<D> {
            mDialog?.selectInfo = selectInfo
            return this
        }
    }


}
