/*
 * Shows a filtered list of record flow entries. A caller opens the screen through
 * navigationActivity, which puts an optional time range, record types and project info into router
 * extras. onCreate inflates the binding, copies those extras into customFilter, sets up the
 * toolbar and list, then requests data. RecordTotalModel's mFlowListInfo feeds the adapter, and
 * ProjectInfoViewModel's project list opens the filter's project dialog. Filter changes and
 * RecordDataEvent posts both run a new query with the filter's current values, and tapping a row
 * routes to the modify screen with that row's id and type.
 */
package com.seltatra.recordimpl.ui.activity

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.seltatra.record.common.utils.ByteDateUtil
import com.seltatra.record.impl.R
import com.seltatra.record.impl.databinding.RecordActivityFlowListBinding
import com.seltatra.record.scaffold.base.setOnItemClickListener
import com.seltatra.record.scaffold.databinding.ScaffoldViewEmptyBinding
import com.seltatra.record.scaffold.eventbus.RecordDataEvent
import com.seltatra.record.scaffold.extension.logE
import com.seltatra.record.scaffold.keel.ui.BasicActivity
import com.seltatra.recordimpl.bean.ListRecordTotalBean
import com.seltatra.recordimpl.bean.ProInfoListBean
import com.seltatra.recordimpl.ui.dialog.adapter.DailyFlowAdapter
import com.seltatra.recordimpl.viewmodel.ProjectInfoViewModel
import com.seltatra.recordimpl.viewmodel.RecordTotalModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.Serializable

/**
 * 明细
 **/
class RecordFlowListActivity : BasicActivity<RecordTotalModel>(), View.OnClickListener {
    /**
     * Null arguments and empty lists are left out of the extras, so getIntentData falls back to 0
     * for the times and null for the lists. The project list is cast to Serializable here and read
     * back in getIntentData with a safe cast to ArrayList.
     */
    companion object {
        /**
         * 开始页
         * @param startTime 开始时间
         * @param endTime 结束时间
         * @param recordTypes 类型
         * @param proInfo 项目信息
         */
        fun navigationActivity(
            startTime: Int? = null,
            endTime: Int? = null,
            recordTypes: ArrayList<Int>? = null,
            proInfo: List<ProInfoListBean>? = null
        ) {
        logE("======initData=11==" + startTime+","+endTime + ","+recordTypes +","+ Gson().toJson(proInfo))

            ARouter.getInstance()
                .build("/record_impl/record/flow").apply {
                    startTime?.let { withInt("start_time", it) }
                    endTime?.let { withInt("end_time", it) }
                    recordTypes?.takeIf { it.isNotEmpty() }?.let { withIntegerArrayList("record_types", it) }
                    proInfo?.takeIf { it.isNotEmpty() }?.let { withSerializable("pro_ids", it as Serializable) }
                }
                .navigation()
        }
    }

    /**
     * Assigned in onCreate before getIntentData, initView and initData, which all read it.
     */
    private lateinit var mViewBinding: RecordActivityFlowListBinding
    /**
     * The same instance is handed to customFilter in initView and observed for
     * mFilterProInfoListLiveData in subscribeData.
     */
    private val proViewModel by lazy { ViewModelProvider(this)[ProjectInfoViewModel::class.java] }

    private var listBean: MutableList<ListRecordTotalBean>? = null
    override fun createViewModel(): RecordTotalModel {
        return ViewModelProvider(this)[RecordTotalModel::class.java]
    }

    /**
     * Registration is guarded because onStart runs on every return to the foreground, and EventBus
     * throws on a second register of the same subscriber. Unregistering happens only in onDestroy,
     * so events still refresh the list while the screen is stopped.
     */
    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Any RecordDataEvent, whatever its status, reruns initData. That sends a new request and sets
     * the filter listener again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun recordDataEvent(event: RecordDataEvent) {
        logE("====onMessageEvent=流水==="+event.status)
        initData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding = RecordActivityFlowListBinding.inflate(layoutInflater)
        setContentView(mViewBinding.root)
        getIntentData()
        initToolBar()
        initView()
        initData()
    }


    /**
     * A missing time extra becomes 0 before ByteDateUtil.getDateTimeObj. The filter's range is
     * replaced only when both converted values are non-null. Record types and projects are applied
     * only when present and non-empty.
     */
    private fun getIntentData() {
        val startTime = ByteDateUtil.getDateTimeObj(intent.getIntExtra("start_time", 0))
        val endTime = ByteDateUtil.getDateTimeObj(intent.getIntExtra("end_time", 0))
        val recordTypes = intent.getIntegerArrayListExtra("record_types")
        @Suppress("UNCHECKED_CAST")
        val proInfo = intent.getSerializableExtra("pro_ids") as? ArrayList<ProInfoListBean>
        logE("======initData=22=="+","+recordTypes + ","+Gson().toJson(proInfo))

        if (startTime != null && endTime != null) {
            mViewBinding.customFilter.filterStartTime = startTime
            mViewBinding.customFilter.filterEndTime = endTime
            mViewBinding.customFilter.initView()
        }
        if (!recordTypes.isNullOrEmpty()) {
            mViewBinding.customFilter.setSelectRecordTypeBean(recordTypes)
        }
        if (!proInfo.isNullOrEmpty()) {
            mViewBinding.customFilter.setSelectProInfoStr(proInfo)
        }
    }

    /**
     * Fetches once with the filter's current state, then installs a listener that fetches again
     * after every filter selection.
     */
    private fun initData() {
        getRecordFlowData()
        mViewBinding.customFilter.mOnSelectResultListener = {
            getRecordFlowData()
            logE("======customFilter==="+getStartTime() + ","+getEndTime() +"," +getSelectRecordType()+","+getSelectProList())
        }
    }

    /**
     * Reads the four filter values at call time. The result arrives later through mFlowListInfo,
     * not as a return value.
     */
    private fun getRecordFlowData() {
        mViewModel.getRecordFlow(
            mViewBinding.customFilter.startTime,
            mViewBinding.customFilter.endTime,
            mViewBinding.customFilter.getSelectRecordType(),
            mViewBinding.customFilter.selectProIdList
        )
    }

    private fun initToolBar() {
        mViewBinding.customToolbar.setTitle(getString(R.string.record_flow))
        mViewBinding.customToolbar.setBackIconClickListener {
            finish()
        }
    }

    private val mAdapter: DailyFlowAdapter = DailyFlowAdapter()

    private fun initView() {
        mViewBinding.customFilter.mViewModel = proViewModel
        mViewBinding.rv.apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                ContextCompat.getDrawable(context, com.seltatra.record.basic.R.drawable.basic_drivier)?.let { setDrawable(it) }
            })
            adapter = mAdapter
            // position indexes mAdapter.data. A missing recordId or recordType is sent as 0.
            setOnItemClickListener { _, position ->
                ARouter.getInstance()
                    .build("/record_impl/record/modify")
                    .withLong("bean_record_id", mAdapter.data[position].dataInfo?.recordId ?: 0L)
                    .withInt("bean_record_type", mAdapter.data[position].recordType ?: 0)
                    .navigation()
            }
        }
    }

    /**
     * NONE is used because it is only touched from the main-thread observer. The view is inflated
     * once and reused for every empty result.
     */
    private val mEmptyView: ScaffoldViewEmptyBinding by lazy(LazyThreadSafetyMode.NONE) {
        ScaffoldViewEmptyBinding.inflate(layoutInflater)
    }

    override fun subscribeData() {
        super.subscribeData()
        mViewModel.mFlowListInfo.observe(this) {
            // For a null or empty result, the empty view is attached and an empty list is passed
            // to the adapter instead of null.
            if (!it.isNullOrEmpty()) {
                mAdapter.removeEmptyView()
            } else {
                mAdapter.setEmptyView(mEmptyView.root)
            }
            mAdapter.addNewDataList(it.takeIf { list -> !list.isNullOrEmpty() } ?: emptyList())
        }
        proViewModel.mFilterProInfoListLiveData.observe(this) {
            // Null emissions are ignored. Each non-null list updates the filter's projects and
            // opens its project dialog.
            it?.let {
                mViewBinding.customFilter.setProList(it)
                mViewBinding.customFilter.showProInfoDialog()
            }
        }
    }

    /**
     * These getters read the filter's live values and are used in the filter listener's log line.
     */
    fun getStartTime() = mViewBinding.customFilter.startTime
    fun getEndTime() = mViewBinding.customFilter.endTime
    fun getSelectRecordType() = mViewBinding.customFilter.getSelectRecordType()
    fun getSelectProList() = mViewBinding.customFilter.selectProIdList

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_create_project -> {

            }

            else -> {}
        }
    }
}
