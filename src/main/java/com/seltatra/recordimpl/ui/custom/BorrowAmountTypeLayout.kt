/*
 * Shows borrow types in a four-column grid and remembers the chosen one in selectInfo, which
 * starts as type code 1. The items come from ResetTypeBean.getBorrowTypeList(). Each item's
 * isSelected flag is matched to selectInfo by typeCode, both at construction and in
 * setSelectInfoData. A tap updates the flags and selectInfo together, then the adapter redraws.
 */
package com.seltatra.recordimpl.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.seltatra.record.impl.databinding.RecordLayoutBorrowTypeBinding
import com.seltatra.record.scaffold.base.setOnItemClickListener
import com.seltatra.recordimpl.adapter.SelectBorrowTypeAdapter
import com.seltatra.recordimpl.bean.ResetTypeBean

open class BorrowAmountTypeLayout : ConstraintLayout {

    private lateinit var mViewBinding: RecordLayoutBorrowTypeBinding
    private var resetTypeBeanList: MutableList<ResetTypeBean> = mutableListOf()
    /**
     * Property initializers run before either constructor body calls inflateView, so this default
     * and mAdapter already exist when initView reads them.
     */
    var selectInfo: ResetTypeBean? = ResetTypeBean(1, "工资")

    val mAdapter = SelectBorrowTypeAdapter()

    constructor(context: Context) : super(context) {
        inflateView(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflateView(context)
    }

    private fun inflateView(context: Context) {
        mViewBinding =
            RecordLayoutBorrowTypeBinding.inflate(LayoutInflater.from(context), this, false)
        addView(mViewBinding.root)
        initView()
    }

    private fun initView() {

        mViewBinding.rv.apply {
            layoutManager = GridLayoutManager(context, 4)
            adapter = mAdapter
        }

        resetTypeBeanList = ResetTypeBean.getBorrowTypeList().toMutableList()
        if (selectInfo != null) for (info in resetTypeBeanList) info.isSelected =
            selectInfo?.typeCode == info.typeCode
        mAdapter.addNewDataList(resetTypeBeanList)
        // Tapping the selected item clears it and sets selectInfo to null. Tapping any other item
        // selects it and clears every other flag, so a tap leaves at most one item marked.
        mViewBinding.rv.setOnItemClickListener { view, position ->
            for ((index, info) in mAdapter.data.withIndex()) {
                if (index == position) {
                    info.isSelected = !info.isSelected
                    selectInfo = if (info.isSelected) info else null
                } else {
                    info.isSelected = false
                }
            }
            mAdapter.notifyDataSetChanged()
        }
    }

    /**
     * 设置单条选项
     */
    fun setSelectInfoData(selectInfos: ResetTypeBean?) {
        // Matching is by typeCode only, so a bean built elsewhere with the same code marks the
        // listed item.
        selectInfo = selectInfos
        if (selectInfos != null) for (info in resetTypeBeanList) info.isSelected =
            selectInfo?.typeCode == info.typeCode
        mAdapter.addNewDataList(resetTypeBeanList)
    }
}
