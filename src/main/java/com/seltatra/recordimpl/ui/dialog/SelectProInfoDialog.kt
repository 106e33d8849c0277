/*
 * Shows a bottom sheet with a multi-select list of ProInfoListBean entries and returns the chosen
 * ones through a callback, starting with the entries whose proId matches an earlier choice already
 * selected. The Builder stores the candidates, the earlier choice and the callback on the dialog.
 * applyUiAttrs then wires the close button and the bottom bar and calls initView, which marks and
 * loads the entries. Row taps only toggle flags; nothing is returned until the bottom bar
 * confirms.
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
import com.seltatra.recordimpl.adapter.SelectProInfoAdapter
import com.seltatra.recordimpl.bean.ProInfoListBean

class SelectProInfoDialog(context: Context) : BottomSheetDialogTagged(context, R.style.ScaffoldBottomSheetDialogTransparent_DisableDrag) {
    private val mViewBinding: RecordDialogSelectRecordTypeBinding
    /**
     * The earlier choice, read only for its proIds when initView marks the candidates; an empty
     * list means nothing starts selected.
     */
    private var selectProInfo: List<ProInfoListBean> = emptyList()
    private var proInfoList: List<ProInfoListBean> = emptyList()
    private val mAdapter: SelectProInfoAdapter = SelectProInfoAdapter()

    init {
        mViewBinding = RecordDialogSelectRecordTypeBinding.inflate(LayoutInflater.from(context))
        setContentView(mViewBinding.getRoot())
        setCanceledOnTouchOutside(true)
    }

    protected override fun applyUiAttrs() {
        super.applyUiAttrs()
        setCanceledOnTouchOutside(true)
        mViewBinding.ivClose.setOnClickListener { v: View? -> dismiss() }
        initView()

        // Code 1 clears every flag and keeps the dialog open; any other value, null included,
        // sends the still-flagged items in adapter order and dismisses.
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
        mViewBinding.tvTitle.setText(getContext().getString(com.seltatra.record.impl.R.string.title_select_pro))
        val rv: RecyclerView = mViewBinding.rv
        rv.setLayoutManager(LinearLayoutManager(rv.context))
        val decoration: DividerItemDecoration = DividerItemDecoration(rv.context, DividerItemDecoration.VERTICAL)
        val drawable: Drawable? = ContextCompat.getDrawable(rv.context, com.seltatra.record.basic.R.drawable.basic_drivier)
        if (drawable != null) {
            decoration.setDrawable(drawable)
        }
        rv.addItemDecoration(decoration)
        rv.setAdapter(mAdapter)

        // Each candidate is flagged when its proId is among the earlier proIds. For example,
        // earlier proIds [3, 7] over candidates [1, 3, 5] flag only the one with 3. The flags are
        // written onto the beans passed to setData.
        proInfoList.forEach { bean ->
            bean.isSelected = selectProInfo.map { it.proInfoBean?.proId }.contains(bean.proInfoBean?.proId)
        }
        mAdapter.addNewDataList(proInfoList)

        // A tap flips only that row's flag and redraws just that row.
        rv.setOnItemClickListener { _, position ->
            mAdapter.getData().let {
                it[position].isSelected = !it[position].isSelected
                mAdapter.notifyItemChanged(position)
            }
        }
    }

    private var mOnClickListener: ((List<ProInfoListBean>) -> Unit)? = null

    /**
     * Returns null, the only value its Nothing? type allows.
     */
    override fun fixedHeight(context: Context?): Nothing? {
        return null
    }

    /**
     * Each setter writes through mDialog and does nothing when it is null; initView reads these
     * values while applyUiAttrs runs.
     */
    class Builder<D : SelectProInfoDialog?>(supplier: Supplier<D>) : BottomSheetDialogTagged.Builder<D>(supplier) {
        fun addOnClickListener(onItemClickListener: ((List<ProInfoListBean>) -> Unit)?): Builder<D> {
            mDialog?.mOnClickListener = onItemClickListener
            return this
        }

        fun setData(listBean: List<ProInfoListBean>, proInfoList: List<ProInfoListBean>): Builder<D> {
            mDialog?.selectProInfo = listBean
            mDialog?.proInfoList = proInfoList
            return this
        }

    }
}
