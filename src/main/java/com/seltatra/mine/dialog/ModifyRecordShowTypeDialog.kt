/*
 * Bottom sheet that lets the user pick how records are shown, from the options in RecordShowType.
 * When its UI attributes are applied, it marks the option matching the stored "record_show_type"
 * value as selected and fills a divided list with the options. A tap writes the tapped option's id
 * back through DataStoreManager and closes the sheet. With no stored value,
 * TYPE_WORK_COUNT_OVER_TIME counts as the current choice.
 */
package com.seltatra.mine.dialog

import android.content.Context
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.core.util.Supplier
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.seltatra.mine.adapter.ModifyRecordShowTypeAdapter
import com.seltatra.mine.impl.databinding.MineDialogFlowDailyBinding
import com.seltatra.record.basic.tools.ViewUtils
import com.seltatra.record.popup.dialog.bottomsheet.BottomSheetDialogTagged
import com.seltatra.record.scaffold.R
import com.seltatra.record.scaffold.base.setOnItemClickListener
import com.seltatra.record.scaffold.datastore.DataStoreManager
import com.seltatra.record.scaffold.keel.bean.RecordShowType
import org.joda.time.DateTime

class ModifyRecordShowTypeDialog(context: Context) : BottomSheetDialogTagged(context, R.style.ScaffoldBottomSheetDialogTransparent_DisableDrag) {

    private val mViewBinding = MineDialogFlowDailyBinding.inflate(LayoutInflater.from(context))

    private var mOnClickListener: ((List<DateTime>) -> Unit)? = null

    init {
        setContentView(mViewBinding.root)
    }

    override fun fixedHeight(context: Context?): Nothing? {
        return null
    }

    /**
     * Views are wired here, after the base attributes are applied; the close icon's tap area is
     * widened by 300 through ViewUtils first.
     */
    override fun applyUiAttrs() {
        super.applyUiAttrs()
        ViewUtils.expendTouchArea(mViewBinding.ivClose, 300)
        initView()
    }

    private fun initView() {
        val recordShowType = getRecordShowType(context)

        // Every entry's flag is rewritten, so only entries whose id equals the stored type end up
        // selected; if none match, none is selected.
        val recordShowTypeBean = RecordShowType.recordShowTypeBean
        recordShowTypeBean.forEach {
            it.isSelected = recordShowType == it.id
        }

        mViewBinding.ivClose.setOnClickListener {
            dismiss()
        }
        mViewBinding.rv.let { rv ->
            rv.layoutManager = LinearLayoutManager(rv.context)

            val dividerItemDecoration = DividerItemDecoration(rv.context, DividerItemDecoration.VERTICAL)
            ContextCompat.getDrawable(rv.context, com.seltatra.record.basic.R.drawable.basic_drivier)?.let {
                dividerItemDecoration.setDrawable(it)
            }

            rv.addItemDecoration(dividerItemDecoration)

            val adapter = ModifyRecordShowTypeAdapter()
            rv.adapter = adapter
            adapter.addNewDataList(recordShowTypeBean)

            // The tapped row's id is saved under the same key that getRecordShowType reads, so the
            // next opening preselects it.
            rv.setOnItemClickListener { _, position ->
                putRecordShowType(rv.context, adapter.data[position].id)
                dismiss()
            }
        }
    }

    /**
     * Falls back to TYPE_WORK_COUNT_OVER_TIME when nothing is stored under the key yet.
     */
    private fun getRecordShowType(context: Context): Int {
        return DataStoreManager.getInstance(context).getIntValue("record_show_type") ?: RecordShowType.TYPE_WORK_COUNT_OVER_TIME
    }

    private fun putRecordShowType(context: Context, recordShowType: Int) {
        DataStoreManager.getInstance(context).saveValue("record_show_type", recordShowType)
    }

    /**
     * Passes the supplier to the base builder; addOnClickListener stores the callback only if
     * mDialog already exists, and returns the builder for chaining either way.
     */
    class Builder<D : ModifyRecordShowTypeDialog>(supplier: Supplier<D>) : BottomSheetDialogTagged.Builder<D>(supplier) {

        fun addOnClickListener(onItemClickListener: ((List<DateTime>) -> Unit)?): Builder<D> {
            mDialog?.let {
                it.mOnClickListener = onItemClickListener
            }
            return this
        }

        fun setData(): Builder<D> {
            return this
        }
    }
}
