/*
 * Shows a bottom sheet where any number of record types can be ticked, and returns the ticked
 * entries through a callback. Entries start ticked when their typeCode matches a previous
 * selection. The Builder supplies the previous selection and the callback; the candidates come
 * from ResetTypeBean.getRecordTypeList() when applyUiAttrs calls initView. Row taps toggle flags
 * in the adapter's items, and the bottom bar either clears them or confirms and closes.
 */
package com.seltatra.recordimpl.ui.dialog

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.util.Supplier
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.seltatra.record.impl.databinding.RecordDialogSelectRecordTypeBinding
import com.seltatra.record.popup.dialog.bottomsheet.BottomSheetDialogTagged
import com.seltatra.record.scaffold.R
import com.seltatra.record.scaffold.base.setOnItemClickListener
import com.seltatra.recordimpl.adapter.SelectRecordTypeAdapter
import com.seltatra.recordimpl.bean.ResetTypeBean

class SelectRecordTypeDialog(context: Context) : BottomSheetDialogTagged(context, R.style.ScaffoldBottomSheetDialogTransparent_DisableDrag) {
    private val mViewBinding: RecordDialogSelectRecordTypeBinding = RecordDialogSelectRecordTypeBinding.inflate(LayoutInflater.from(context))
    private var resetTypeBeanList: MutableList<ResetTypeBean> = ArrayList()
    private var selectRecordType: List<ResetTypeBean> = emptyList()
    val mAdapter: SelectRecordTypeAdapter = SelectRecordTypeAdapter()

    init {
        setContentView(mViewBinding.root)
        setCanceledOnTouchOutside(true)
    }

    protected override fun applyUiAttrs() {
        super.applyUiAttrs()
        setCanceledOnTouchOutside(true)
        mViewBinding.ivClose.setOnClickListener { v: View? -> dismiss() }
        initView()
        // Code 1 unticks everything and leaves the dialog open; any other value, null included,
        // delivers the ticked entries in list order and dismisses.
        mViewBinding.bottomView.mOnClickListener = ({ integer: Int? ->
            when (integer) {
                1 -> {
                    mAdapter.getData().forEach { bean -> bean.isSelected = false }
                    mAdapter.notifyDataSetChanged()
                }
                else -> {
                    mOnClickListener?.invoke(mAdapter.getData().filter { it.isSelected })
                    dismiss()
                }
            }
        })
    }

    private fun initView() {
        val rv: RecyclerView = mViewBinding.rv
        rv.setLayoutManager(LinearLayoutManager(rv.context))
        val decoration: DividerItemDecoration = DividerItemDecoration(rv.context, DividerItemDecoration.VERTICAL)
        val drawable: Drawable? = ContextCompat.getDrawable(rv.context, com.seltatra.record.basic.R.drawable.basic_drivier)
        if (drawable != null) {
            decoration.setDrawable(drawable)
        }
        rv.addItemDecoration(decoration)
        rv.setAdapter(mAdapter)

        // The candidates are fetched again on every initView call, and each is ticked only if its
        // typeCode appears in selectRecordType. For example, a previous selection holding two
        // codes ticks exactly the entries carrying those two codes.
        resetTypeBeanList = ResetTypeBean.getRecordTypeList().toMutableList()
        resetTypeBeanList.forEach { bean ->
            bean.isSelected = selectRecordType.map { it.typeCode }.contains(bean.typeCode)
        }
        mAdapter.addNewDataList(resetTypeBeanList)
        // A tap flips one entry's flag and redraws only its row.
        rv.setOnItemClickListener { _, position ->
            mAdapter.getData().let {
                it[position].isSelected = !it[position].isSelected
                mAdapter.notifyItemChanged(position)
            }
        }
    }

    private var mOnClickListener: ((List<ResetTypeBean>) -> Unit)? = null

    /**
     * Null is the only value the Nothing? return type permits.
     */
    override fun fixedHeight(context: Context?): Nothing? {
        return null
    }

    /**
     * Setters reach the dialog through mDialog and are skipped when it is null; setData only
     * records the previous selection, which initView reads later.
     */
    class Builder<D : SelectRecordTypeDialog?>(supplier: Supplier<D>) : BottomSheetDialogTagged.Builder<D>(supplier) {
        fun addOnClickListener(onItemClickListener: ((List<ResetTypeBean>) -> Unit)?): Builder<D> {
            mDialog?.mOnClickListener = onItemClickListener
            return this
        }

        fun setData(listBean: List<ResetTypeBean>): Builder<D> {
            mDialog?.selectRecordType = listBean
            return this
        }

    }
}
