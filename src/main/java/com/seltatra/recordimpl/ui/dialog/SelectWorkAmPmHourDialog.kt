/*
 * Shows a bottom sheet with two two-column grids of work-hour choices, one for the morning and one
 * for the afternoon, each allowing at most one selection. The Builder stores the callback and any
 * preset choices on the dialog. initView later reads those presets to mark matching items. Taps in
 * either grid update amWorkHourBean or pmWorkHourBean. Save hands both values to the callback and
 * closes the sheet, as long as at least one of them is set.
 */
package com.seltatra.recordimpl.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.widget.Toast
import androidx.core.util.Supplier
import androidx.recyclerview.widget.GridLayoutManager
import com.seltatra.record.basic.tools.ViewUtils
import com.seltatra.record.impl.databinding.LayoutRecordAmPmHourDialogBinding
import com.seltatra.record.popup.dialog.bottomsheet.BottomSheetDialogTagged
import com.seltatra.record.scaffold.R
import com.seltatra.record.scaffold.base.setOnItemClickListener
import com.seltatra.recordimpl.adapter.SelectAmPmDialogAdapter
import com.seltatra.recordimpl.bean.WorkHourBean

class SelectWorkAmPmHourDialog(context: Context) :
    BottomSheetDialogTagged(context, R.style.ScaffoldBottomSheetDialogTransparent_DisableDrag) {
    private val mViewBinding: LayoutRecordAmPmHourDialogBinding =
        LayoutRecordAmPmHourDialogBinding.inflate(LayoutInflater.from(context))

    private val adapterAm: SelectAmPmDialogAdapter = SelectAmPmDialogAdapter()
    private val adapterPm: SelectAmPmDialogAdapter = SelectAmPmDialogAdapter()
    /**
     * Receives the morning and afternoon choices on save. Either value may be null, but never
     * both.
     */
    private var mOnClickListener: ((WorkHourBean?, WorkHourBean?) -> Unit)? = null
    /**
     * Holds the current morning choice. Before any tap it is whatever setData supplied. After a
     * tap it is the grid item itself, or null once that item is tapped off.
     */
    private var amWorkHourBean: WorkHourBean? = null
    private var pmWorkHourBean: WorkHourBean? = null
    /**
     * Matches the preset by workTime rather than by identity, so the preset bean does not need to
     * be an element of the list. It reads amWorkHourBean at call time, which means setData must
     * run before initView for the preselection to show.
     */
    private fun getAmData(): List<WorkHourBean> {
        val amPmList = WorkHourBean.getAmPmList()
        amPmList.forEach {
            amWorkHourBean?.let { temp ->
                if (it.workTime == temp.workTime) {
                    it.isSelected = true
                }
            }
        }
        return amPmList
    }

    /**
     * Same as getAmData, but for the afternoon grid, using pmWorkHourBean.
     */
    private fun getPmData(): List<WorkHourBean> {
        val amPmList = WorkHourBean.getAmPmList()
        amPmList.forEach {
            pmWorkHourBean?.let { temp ->
                if (it.workTime == temp.workTime) {
                    it.isSelected = true
                }
            }
        }
        return amPmList
    }

    init {
        setContentView(mViewBinding.root)
        setCanceledOnTouchOutside(true)
    }

    override fun applyUiAttrs() {
        super.applyUiAttrs()
        ViewUtils.expendTouchArea(mViewBinding.ivClose, 650)
        mViewBinding.ivClose.setOnClickListener { dismiss() }
        initView()
        // The grid click handlers are attached after initView has filled both adapters.
        itemClickListener()
    }

    private fun initView() {
        mViewBinding.gvAm.run {
            layoutManager = GridLayoutManager(this@SelectWorkAmPmHourDialog.context, 2)
            adapter = adapterAm
        }
        adapterAm.addNewDataList(getAmData())
        mViewBinding.gvPm.run {
            layoutManager = GridLayoutManager(this@SelectWorkAmPmHourDialog.context, 2)
            adapter = adapterPm
        }
        adapterPm.addNewDataList(getPmData())

        // Blocks saving only when both halves are empty. With just a morning choice, for example,
        // the callback receives (choice, null). The dialog is dismissed even if no callback was
        // registered.
        mViewBinding.btnSave.setOnClickListener {
            if (amWorkHourBean == null && pmWorkHourBean == null) {
                Toast.makeText(
                    context,
                    context.getString(com.seltatra.record.impl.R.string.select_work_time),
                    Toast.LENGTH_LONG
                ).show()
                return@setOnClickListener
            }
            mOnClickListener?.invoke(
                amWorkHourBean,
                pmWorkHourBean
            )
            dismiss()
        }
    }

    private fun itemClickListener() {
        // Toggle the tapped item and deselect all others (single choice)
        mViewBinding.gvAm.setOnItemClickListener { _, position ->
            adapterAm.data.forEachIndexed { index, recordWorkHourBean ->
                if (index == position) {
                    // isSelected is compared with true, so a null flag counts as unselected.
                    // Tapping an item whose flag is null or false sets it to true, and tapping a
                    // true item sets it to false.
                    recordWorkHourBean.isSelected = recordWorkHourBean.isSelected != true
                    amWorkHourBean = if (recordWorkHourBean.isSelected == true) {
                        adapterAm.data[position]
                    } else {
                        null
                    }
                } else {
                    // Clearing every other item keeps the grid to a single selection.
                    recordWorkHourBean.isSelected = false
                }

            }
            // Hands the adapter its own list back so it picks up the changed isSelected flags.
            adapterAm.addNewDataList(adapterAm.data)
        }
        // Mirrors the morning handler for the afternoon grid and pmWorkHourBean.
        mViewBinding.gvPm.setOnItemClickListener { _, position ->
            adapterPm.data.forEachIndexed { index, recordWorkHourBean ->
                if (index == position) {
                    recordWorkHourBean.isSelected = recordWorkHourBean.isSelected != true
                    pmWorkHourBean = if (recordWorkHourBean.isSelected == true) {
                        adapterPm.data[position]
                    } else {
                        null
                    }
                } else {
                    recordWorkHourBean.isSelected = false
                }
            }
            adapterPm.addNewDataList(adapterPm.data)
        }
    }

    override fun fixedHeight(context: Context): Nothing? {
        return null
    }

    class Builder<D : SelectWorkAmPmHourDialog?>(supplier: Supplier<D>) :
        BottomSheetDialogTagged.Builder<D?>(supplier) {
        /**
         * Works through the safe call on mDialog, so it does nothing when mDialog is null. It
         * returns the builder for chaining.
         */
        fun addOnClickListener(onItemClickListener: (WorkHourBean?, WorkHourBean?) -> Unit): Builder<D> {
            mDialog?.mOnClickListener = onItemClickListener
            return this
        }

        /**
         * Presets must be supplied here before the dialog builds its grids, because getAmData and
         * getPmData read them only once, in initView.
         */
        fun setData(
            amWorkHourBean: WorkHourBean?,
            pmWorkHourBean: WorkHourBean?
        ): Builder<D> {
            mDialog?.amWorkHourBean = amWorkHourBean
            mDialog?.pmWorkHourBean = pmWorkHourBean
            return this
        }
    }
}
