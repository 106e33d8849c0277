/*
 * Shows a bottom sheet listing one day's record totals, with a title taken from the first entry's
 * date. It also has a link to the full flow screen, and rows that open the modify screen for a
 * record. The Builder stores the list and a launcher on the dialog. applyUiAttrs then calls
 * initView, which reads listBean once to set the title and fill a DailyFlowAdapter. The close
 * icon, the flow link and every row tap each end by dismissing the sheet.
 */
package com.seltatra.recordimpl.ui.dialog

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.core.util.Supplier
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.seltatra.record.basic.tools.ViewUtils
import com.seltatra.record.common.utils.ByteDateUtil
import com.seltatra.record.impl.databinding.RecordDialogFlowDailyBinding
import com.seltatra.record.popup.dialog.bottomsheet.BottomSheetDialogTagged
import com.seltatra.record.scaffold.R
import com.seltatra.record.scaffold.base.setOnItemClickListener
import com.seltatra.recordimpl.bean.ListRecordTotalBean
import com.seltatra.recordimpl.ui.dialog.adapter.DailyFlowAdapter
import org.joda.time.DateTime

class DailyFlowDialog(context: Context) : BottomSheetDialogTagged(
    context,
    R.style.ScaffoldBottomSheetDialogTransparent_DisableDrag
) {

    private val mViewBinding: RecordDialogFlowDailyBinding =
        RecordDialogFlowDailyBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(mViewBinding.root)
        setCanceledOnTouchOutside(true)
    }

    override fun fixedHeight(context: Context): Nothing? {
        return null
    }

    override fun applyUiAttrs() {
        super<BottomSheetDialogTagged>.applyUiAttrs()
        // Enlarges the close icon's touch area through ViewUtils by the given amount before
        // initView attaches its listener.
        ViewUtils.expendTouchArea(mViewBinding.ivClose, 300)
        initView()
    }

    private var activityResultLauncher: ActivityResultLauncher<Intent>? = null

    private var mOnClickListener: ((dateList: MutableList<DateTime>) -> Unit)? = null
    /**
     * Read only by initView, so a list stored after applyUiAttrs has run is not shown.
     */
    private var listBean: List<ListRecordTotalBean>? = null

    /**
     * Each setter writes into the dialog made by the supplier and returns the builder for
     * chaining.
     */
    class Builder<D : DailyFlowDialog>(supplier: Supplier<D>) :
        BottomSheetDialogTagged.Builder<D>(supplier) {

        /**
         * When mDialog is null the listener is dropped, but the builder is still returned so the
         * chain continues.
         */
        fun addOnClickListener(onItemClickListener: ((dateList: MutableList<DateTime>) -> Unit)): Builder<D> {
            mDialog?.apply {
                mOnClickListener = onItemClickListener
            }
            return this
        }

        fun setData(
            listBean: List<ListRecordTotalBean>,
            activityResultLauncher: ActivityResultLauncher<Intent>?
        ): Builder<D> {
            // Both values are written only when the builder holds a dialog; otherwise the call has
            // no effect.
            mDialog?.apply {
                this.listBean = listBean
            }
            mDialog?.apply {
                this.activityResultLauncher = activityResultLauncher
            }
            return this
        }
    }

    private fun initView() {
        // A null or empty list leaves the title as laid out; otherwise the first entry's date
        // becomes the title.
        listBean?.takeIf { it.isNotEmpty() }?.apply {
            mViewBinding.tvTitle.text = ByteDateUtil.getYyyyMmDd(this[0].date)
        }
        mViewBinding.ivClose.setOnClickListener {
            dismiss()
        }

        mViewBinding.tvFlow.setOnClickListener {
            ARouter.getInstance().build("/record_impl/record/flow").navigation()

            dismiss()
        }

        mViewBinding.rv.apply {
            layoutManager = LinearLayoutManager(context)
            val decoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
            // If the drawable cannot be loaded, the decoration keeps its default divider.
            ContextCompat.getDrawable(this.context, com.seltatra.record.basic.R.drawable.basic_drivier)?.let {
                decoration.setDrawable(it)
            }
            addItemDecoration(decoration)
            val rvAdapter = DailyFlowAdapter()
            adapter = rvAdapter
            rvAdapter.addNewDataList(listBean)

            // Sends the tapped row's record id and type to the modify route. A missing dataInfo or
            // recordId sends 0L, and a null recordType sends 0.
            setOnItemClickListener { _, position ->
                ARouter.getInstance().build("/record_impl/record/modify")
                    .withLong("bean_record_id", rvAdapter.data[position].dataInfo?.recordId ?: 0L)
                    .withInt("bean_record_type", rvAdapter.data[position].recordType ?: 0)
                    .navigation()
                dismiss()
            }
        }


    }
}
