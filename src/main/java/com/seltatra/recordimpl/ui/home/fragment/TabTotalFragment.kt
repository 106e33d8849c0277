/*
 * Shows a statistics summary with one row per record type, driven by the filters of a parent
 * StatisticsFragment. On view creation, and on each RecordDataEvent, it requests "all" statistics
 * for the parent's date range, record types and project ids. The mTotalListBean LiveData then
 * refills a divider-separated list. Tapping a row opens RecordFlowListActivity for that row's
 * record type across the parent's selected projects. The header flow link opens the list for all
 * of the parent's selected types. EventBus registration runs from onStart until onDestroy.
 */
package com.seltatra.recordimpl.ui.home.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.seltatra.record.basic.R
import com.seltatra.record.impl.databinding.RecordFragmentTotalBinding
import com.seltatra.record.scaffold.base.attachOnItemClickListener
import com.seltatra.record.scaffold.eventbus.RecordDataEvent
import com.seltatra.record.scaffold.extension.logE
import com.seltatra.record.scaffold.keel.ui.BasicFragment
import com.seltatra.recordimpl.adapter.TabTotalFragmentAdapter
import com.seltatra.recordimpl.bean.ProInfoListBean
import com.seltatra.recordimpl.constance.RecordConstance
import com.seltatra.recordimpl.ui.activity.RecordFlowListActivity
import com.seltatra.recordimpl.ui.home.StatisticsFragment
import com.seltatra.recordimpl.viewmodel.RecordTotalModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

//统计页面 汇总
class TabTotalFragment : BasicFragment<RecordTotalModel>() {

    /**
     * Assigned in onCreateView and read by initView.
     */
    private lateinit var mViewBinding: RecordFragmentTotalBinding
    private val mAdapter = TabTotalFragmentAdapter()

    override fun createViewModel(): RecordTotalModel {
        // Scoped to this fragment, so this tab's model is separate from the project tab's model.
        return ViewModelProvider(this)[RecordTotalModel::class.java]
    }

    override fun onStart() {
        super.onStart()
        // Guards against registering twice when onStart repeats, since unregistering happens only
        // in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mViewBinding = RecordFragmentTotalBinding.inflate(inflater, container, false)
        return mViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }

    /**
     * Any status triggers a reload with the parent's current filters.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun recordDataEvent(event: RecordDataEvent) {
        logE("====onMessageEvent=统计tabA===" + event.status)
        initData()
    }

    private fun initView() {
        mViewBinding.rv.layoutManager = LinearLayoutManager(mViewBinding.rv.context)
        val itemDecoration = DividerItemDecoration(
            mViewBinding.rv.context, DividerItemDecoration.VERTICAL
        )
        // The custom divider replaces the default one only when the drawable resolves. Otherwise
        // the decoration keeps its default divider.
        val drawable = ContextCompat.getDrawable(mViewBinding.rv.context, R.drawable.basic_drivier)
        if (drawable != null) {
            itemDecoration.setDrawable(drawable)
        }
        mViewBinding.rv.addItemDecoration(itemDecoration)
        mViewBinding.rv.adapter = mAdapter
        // Ids here use the fully qualified impl R, because the imported R comes from the basic
        // module. Only custom_layout taps open a screen.
        mViewBinding.rv.attachOnItemClickListener(
            com.seltatra.record.impl.R.id.tv_flow, com.seltatra.record.impl.R.id.custom_layout,
            itemChildClickListener = { _, i, view ->
                if (view.id == com.seltatra.record.impl.R.id.custom_layout) {
                    // A row whose recordType is null, or a null row, falls back to
                    // HOUR_WORKER_INT. The whole selected project list is passed through, not a
                    // single project.
                    getParentFragments()?.let {
                        startFlowActivity(
                            startTime = it.startTime,
                            endTime = it.endTime,
                            recordTypes = arrayListOf(mAdapter.data[i]?.recordType ?: RecordConstance.RecordType.HOUR_WORKER_INT),
                            proInfo = it.selectProList
                        )
                    }
                }
                true
            })
        // The header link is not tied to any row. It uses every non-null type the parent has
        // selected.
        mViewBinding.tvFlow.setOnClickListener {
            getParentFragments()?.let {
                startFlowActivity(
                    it.startTime, it.endTime,
                    arrayListOf<Int>().apply { plusAssign(it.selectRecordType.filterNotNull()) },
                    proInfo = it.selectProList
                )
            }
        }
    }

    private fun startFlowActivity(
        startTime: Int? = null, endTime: Int? = null, recordTypes: ArrayList<Int>? = null,
        proInfo: List<ProInfoListBean>? = null,
    ) {
        RecordFlowListActivity.navigationActivity(
            startTime = startTime,
            endTime = endTime,
            recordTypes = recordTypes,
            proInfo = proInfo
        )
    }

    private fun getParentFragments(): StatisticsFragment? {
        // Returns null when there is no StatisticsFragment parent, which turns loads and taps into
        // no-ops.
        return parentFragment as? StatisticsFragment
    }

    private fun initData() {
        getRecordStatisticsData()
    }

    /**
     * Same request as the project tab, except type "all".
     */
    fun getRecordStatisticsData() {
        getParentFragments()?.let {
            mViewModel.getRecordStatistics(
                startDate = it.startTime, endDate = it.endTime, recordType = it.selectRecordType,
                proList = it.selectProIdList, type = "all"
            )
        }
    }

    override fun subscribeData() {
        super.subscribeData()
        mViewModel.apply {
            mTotalListBean.observe(this@TabTotalFragment) {
                logE("====mTotalListBean 更新===size=" + it?.size + "===data=" + it)
                // A null result becomes an empty list, so the adapter is still given a list to
                // replace its rows with.
                mAdapter.addNewDataList(it ?: emptyList())
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the registration made in onStart.
        EventBus.getDefault().unregister(this)
    }
}
