/*
 * Shows one record's details as a list of rows, with delete and modify actions in a bottom bar.
 * The intent extras set the record type and id on the view model, and observers registered in
 * subscribeData react to them. A type change rebuilds the row template list. An id change requests
 * the record's detail, and when the detail arrives it is attached to the adapter and the rows are
 * pushed again. Modify routes to another page with the current id and type, while delete goes
 * through the view model and a toast reports its result code.
 */
package com.seltatra.recordimpl.ui.activity

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.seltatra.record.basic.R as BasicR
import com.seltatra.record.basic.toast.TipsMode
import com.seltatra.record.impl.R
import com.seltatra.record.impl.databinding.RecordActivityDetailBinding
import com.seltatra.record.scaffold.base.setOnItemClickListener
import com.seltatra.record.scaffold.common.toast.CommonToast
import com.seltatra.record.scaffold.extension.logE
import com.seltatra.record.scaffold.keel.ui.BasicActivity
import com.seltatra.recordimpl.constance.RecordConstance
import com.seltatra.recordimpl.ui.dialog.adapter.RecordDetailAdapter
import com.seltatra.recordimpl.util.RecordBean
import com.seltatra.recordimpl.util.RecordInfo
import com.seltatra.recordimpl.viewmodel.RecordOperationModel

class RecordDetailActivity : BasicActivity<RecordOperationModel>(), View.OnClickListener {

    private lateinit var mViewBinding: RecordActivityDetailBinding
    private val mAdapter = RecordDetailAdapter()
    /**
     * Row template for the current record type. It stays empty until recordType emits, and it is
     * kept so the detail observer can push the same rows again once the bean is attached.
     */
    private var itemListInfo: List<RecordBean> = mutableListOf()

    override fun createViewModel(): RecordOperationModel {
        return ViewModelProvider(this).get(RecordOperationModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding = RecordActivityDetailBinding.inflate(layoutInflater)
        setContentView(mViewBinding.root)
        getIntentData()
        initToolBar()
        initView()
        initData()
    }

    private fun getIntentData() {
        // A missing type extra falls back to HOUR_WORKER_INT and a missing id falls back to 0, so
        // the view model always receives a value.
        mViewModel.updateRecordType(intent.getIntExtra("bean_record_type", RecordConstance.RecordType.HOUR_WORKER_INT))
        mViewModel.updateRecordId(intent.getLongExtra("bean_record_id", 0))
    }

    override fun onClick(view: View) {

    }

    private fun initToolBar() {
        mViewBinding.customToolbar.setTitle(getString(R.string.record_detail))
        mViewBinding.customToolbar.setBackIconClickListener { finish() }
    }

    private fun initData() {
        mViewBinding.bottomView.initBottomText(R.string.delete, R.string.modify)
        mViewBinding.bottomView.mOnClickListener = {
            // Index 0 opens the modify page, any other index deletes the record
            if ((it ?: 0) == 0) {
                // The current id and type are read from the view model's LiveData, and each
                // becomes 0 if it holds null.
                ARouter.getInstance()
                    .build("/record_impl/record/modify")
                    .withLong("bean_record_id", mViewModel.recordId.value ?: 0)
                    .withInt("bean_record_type", mViewModel.recordType.value ?: 0)
                    .navigation()
            } else {
                // The id is passed as the LiveData holds it, which may be null.
                mViewModel.recordDelete(mViewModel.recordId.value)
            }
        }
    }

    private fun initView() {
        mViewBinding.rv.layoutManager = LinearLayoutManager(mViewBinding.rv.context)
        val dividerItemDecoration = DividerItemDecoration(mViewBinding.rv.context, DividerItemDecoration.VERTICAL)
        ContextCompat.getDrawable(mViewBinding.rv.context, BasicR.drawable.basic_drivier)?.let {
            dividerItemDecoration.setDrawable(it)
        }
        mViewBinding.rv.addItemDecoration(dividerItemDecoration)
        mViewBinding.rv.adapter = mAdapter
        mViewBinding.rv.setOnItemClickListener { _, position ->
            logE("====getIntentData==33==" + mViewModel.recordId.value)
        }
    }

    override fun subscribeData() {
        super.subscribeData()
        mViewModel.recordType.observe(this, Observer {
            // The rows depend only on the type, so the list is replaced whenever the type changes,
            // even before any detail has loaded.
            itemListInfo = RecordInfo.instance.getRecordInfoList(it)
            mAdapter.addNewDataList(itemListInfo)
        })
        // Every id update starts a fresh detail fetch, including the one made from the intent in
        // getIntentData.
        mViewModel.recordId.observe(this, Observer {
            mViewModel.getRecordDetail(it)
        })
        mViewModel.mRecordDetailInfo.observe(this, Observer {
            // A null detail is ignored, so the adapter keeps whatever bean it last had.
            it?.let { bean ->
                mAdapter.recordDataBean = bean
                mAdapter.addNewDataList(itemListInfo)
                logE("-------详情数据----" + Gson().toJson(bean))
            }
        })
        mViewModel.mRecordDelete.observe(this, Observer {
            // Only a result code of 1 shows the success text; any other value, null included,
            // shows the failure text, and both use TipsMode.ERROR.
            CommonToast.instance().showShortToast(this, if (it == 1) "删除成功" else "删除失败", TipsMode.ERROR)
        })
    }

    companion object {
        /**
         * Only the id is passed, so the detail page falls back to HOUR_WORKER_INT for the type.
         * The -1 request code is handed to ARouter's navigation call along with the id.
         */
        fun navigationActivity(context: Activity, recordId: Long) {
            ARouter.getInstance().build("/record_impl/record/detail")
                .withLong("bean_record_id", recordId)
                .navigation(context, -1)
        }
    }
}
