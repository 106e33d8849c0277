/*
 * Shows a bottom sheet for picking one reset type from a four-column grid, where the list's last
 * entry asks for a typed reason before it is returned. The Builder sets the previous choice and
 * the callback. applyUiAttrs wires the close and confirm buttons, then initView loads
 * ResetTypeBean.getResetTypeList(), restores the previous choice and handles taps. A plain entry
 * is returned as soon as it is tapped. The reason entry waits for tvSure, which checks the text
 * and writes it into that entry's typeExtraInfo.
 */
package com.seltatra.recordimpl.ui.dialog

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast

import androidx.core.util.Supplier
import androidx.recyclerview.widget.GridLayoutManager

import com.seltatra.record.basic.tools.ViewUtils
import com.seltatra.record.impl.databinding.LayoutRecordResetTypeDialogBinding
import com.seltatra.record.popup.dialog.bottomsheet.BottomSheetDialogTagged
import com.seltatra.record.scaffold.R
import com.seltatra.record.scaffold.base.setOnItemClickListener
import com.seltatra.recordimpl.adapter.SelectResetTypeDialogAdapter
import com.seltatra.recordimpl.bean.ResetTypeBean

class SelectResetTypeDialog(context: Context) : BottomSheetDialogTagged(context, R.style.ScaffoldBottomSheetDialogTransparent_DisableDrag) {
    private val mViewBinding: LayoutRecordResetTypeDialogBinding
    /**
     * The previous choice; null makes initView preselect the first entry.
     */
    private var selectInfo: ResetTypeBean? = null
    private var resetTypeBeanList: MutableList<ResetTypeBean> = ArrayList()

    init {
        mViewBinding = LayoutRecordResetTypeDialogBinding.inflate(LayoutInflater.from(context))
        setContentView(mViewBinding.getRoot())
        setCanceledOnTouchOutside(true)
    }

    protected override fun applyUiAttrs() {
        super.applyUiAttrs()
        ViewUtils.expendTouchArea(mViewBinding.tvClose, 300)
        mViewBinding.tvClose.setOnClickListener { v: View? -> dismiss() }
        mViewBinding.tvSure.setOnClickListener {
            // The input is trimmed first, so text of only spaces counts as empty and shows the
            // reset_reason toast without closing the dialog.
            mViewBinding.etvInput.text.toString().trim().let {
                if (TextUtils.isEmpty(it)) {
                    Toast.makeText(
                        context,
                        context.getString(com.seltatra.record.impl.R.string.reset_reason),
                        Toast.LENGTH_LONG
                    ).show()
                    return@setOnClickListener
                }
                // The reason always goes into the last entry of the list, which is then marked
                // selected and passed to the callback.
                val bean = resetTypeBeanList[resetTypeBeanList.size - 1]
                bean.isSelected = true
                bean.typeExtraInfo = it
                mOnClickListener?.invoke(bean)
                dismiss()
            }
        }
        initView()
    }

    private fun initView() {
        // Four columns, so for example six entries fill one full row and a second row of two.
        mViewBinding.rv.layoutManager = GridLayoutManager(getContext(), 4)
        val adapter = SelectResetTypeDialogAdapter()
        mViewBinding.rv.adapter = adapter
        resetTypeBeanList = ResetTypeBean.getResetTypeList().toMutableList()
        // With a previous choice, only entries sharing its typeCode are selected. If that code is
        // TYPE_CODE_OTHER, the reason field and confirm button appear, prefilled with the previous
        // typeExtraInfo.
        selectInfo?.let { bean ->
            resetTypeBeanList.forEach {
                it.isSelected = bean.typeCode == it.typeCode
                if (it.isSelected && it.typeCode == ResetTypeBean.TYPE_CODE_OTHER) {
                    mViewBinding.flInput.visibility = View.VISIBLE
                    mViewBinding.tvSure.visibility = View.VISIBLE
                    mViewBinding.etvInput.setText(bean.typeExtraInfo.toString())
                }
            }
        }?: kotlin.run {
            resetTypeBeanList[0].isSelected = true
        }
        adapter.addNewDataList(resetTypeBeanList)
        mViewBinding.rv.setOnItemClickListener { _, position ->
            // The last entry takes a typed reason, confirmed through tvSure
            if(position == resetTypeBeanList.size - 1){
                mViewBinding.flInput.visibility = View.VISIBLE
                mViewBinding.tvSure.visibility = View.VISIBLE
                mViewBinding.etvInput.setText(resetTypeBeanList[resetTypeBeanList.size - 1].typeExtraInfo.toString())
                // Only entries whose typeCode is TYPE_CODE_OTHER stay selected, and the whole grid
                // is redrawn; nothing is returned until tvSure is pressed.
                resetTypeBeanList.forEach {
                    it.isSelected = it.typeCode == ResetTypeBean.TYPE_CODE_OTHER
                }
                adapter.notifyDataSetChanged()
            } else {
                // Any other entry hides the reason field, is returned at once and closes the
                // dialog.
                mViewBinding.flInput.visibility = View.GONE
                mViewBinding.tvSure.visibility = View.GONE
                resetTypeBeanList[position].let {
                    it.isSelected = true
                    mOnClickListener?.invoke(it)
                    dismiss()
                }
            }
        }
    }

    /**
     * Receives exactly one entry: either a tapped plain entry or the last entry carrying the typed
     * reason.
     */
    private var mOnClickListener: ((ResetTypeBean) -> Unit)? = null

    override fun fixedHeight(context: Context?): Nothing? {
        return null
    }

    /**
     * Setters write through mDialog and do nothing when it is null; initView reads selectInfo
     * later, during applyUiAttrs.
     */
    class Builder<D : SelectResetTypeDialog?>(supplier: Supplier<D>) : BottomSheetDialogTagged.Builder<D>(supplier) {
        fun addOnClickListener(onItemClickListener: ((ResetTypeBean) -> Unit)?): Builder<D> {
            mDialog?.mOnClickListener = onItemClickListener
            return this
        }

        fun setData(selectInfo: ResetTypeBean?): Builder<D> {
            mDialog?.selectInfo = selectInfo
            return this
        }

    }
}
