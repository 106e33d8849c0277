/*
 * Lists statistics grouped by project, using filters held by a parent StatisticsFragment. When the
 * view is created, and on every RecordDataEvent from EventBus, the fragment reads the parent's
 * date range, record types and project ids, then asks RecordTotalModel for "pro" statistics. The
 * model's mTotalListInfo LiveData then fills the adapter, or shows an empty view instead. Tapping
 * a row's flow link or one of its category blocks opens RecordFlowListActivity for that row's
 * project alone. EventBus registration is made in onStart and released only in onDestroy.
 */
package com.seltatra.recordimpl.ui.home.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.seltatra.record.impl.R
import com.seltatra.record.impl.databinding.RecordFragmentTotalProjectBinding
import com.seltatra.record.scaffold.base.attachOnItemClickListener
import com.seltatra.record.scaffold.databinding.ScaffoldViewEmptyBinding
import com.seltatra.record.scaffold.eventbus.RecordDataEvent
import com.seltatra.record.scaffold.extension.logE
import com.seltatra.record.scaffold.keel.ui.BasicFragment
import com.seltatra.recordimpl.adapter.TabProjectFragmentAdapter
import com.seltatra.recordimpl.bean.ProInfoListBean
import com.seltatra.recordimpl.ui.activity.RecordFlowListActivity
import com.seltatra.recordimpl.ui.home.StatisticsFragment
import com.seltatra.recordimpl.viewmodel.RecordTotalModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 *统计页面   项目
 */
class TabProjectFragment : BasicFragment<RecordTotalModel>() {

    /**
     * Assigned in onCreateView. Touching it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mViewBinding: RecordFragmentTotalProjectBinding
    /**
     * Built with the fragment instance, not the view, so the same adapter is reattached if the
     * view is recreated.
     */
    private val mAdapter = TabProjectFragmentAdapter()

    override fun createViewModel(): RecordTotalModel {
        // Scoped to this fragment, so this tab gets its own RecordTotalModel rather than sharing
        // one with its parent.
        return ViewModelProvider(this)[RecordTotalModel::class.java]
    }

    override fun onStart() {
        super.onStart()
        // onStart runs each time the fragment becomes visible, but unregistering waits until
        // onDestroy. Without this check, a second onStart would register twice, and EventBus
        // throws on duplicate registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mViewBinding = RecordFragmentTotalProjectBinding.inflate(inflater, container, false)
        return mViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }

    private fun initView() {
        mViewBinding.rv.layoutManager = LinearLayoutManager(mViewBinding.rv.context)
        mViewBinding.rv.adapter = mAdapter
        // Only the listed child ids reach the lambda. The position i indexes mAdapter.data to find
        // the tapped row's project.
        mViewBinding.rv.attachOnItemClickListener(
            R.id.tv_flow, R.id.custom_layout_hour, R.id.custom_layout_attendance,
            R.id.custom_layout_contract, R.id.custom_layout_borrow,
            R.id.custom_layout_settlement, itemChildClickListener = {
                _, i, view ->
                if (view.id == R.id.tv_flow) {
                    // If the parent is not a StatisticsFragment, taps do nothing.
                    getParentFragments()?.let {
                        // The flow link keeps every record type the parent has selected, with
                        // nulls dropped, but narrows the list to the tapped row's project.
                        startFlowActivity(
                            it.startTime,
                            it.endTime,
                            arrayListOf<Int>().apply { plusAssign(it.selectRecordType.filterNotNull()) },
                            arrayListOf(
                                ProInfoListBean(
                                    proInfoBean = mAdapter.data[i].proInfo,
                                    isSelected = true
                                )
                            )
                        )
                    }
                } else if (view.id == R.id.custom_layout_hour
                    || view.id == R.id.custom_layout_attendance
                    || view.id == R.id.custom_layout_contract
                    || view.id == R.id.custom_layout_borrow
                    || view.id == R.id.custom_layout_settlement
                ) {
                    // Each block opens the flow list for one type. For example, tapping
                    // custom_layout_attendance sends arrayListOf(3). This numbering does not
                    // follow the order in which the ids are registered above.
                    val mType = when (view.id) {
                        R.id.custom_layout_hour -> 1  //记工
                        R.id.custom_layout_contract -> 2  //合同
                        R.id.custom_layout_attendance -> 3  //考蓝
                        R.id.custom_layout_borrow -> 4  //借支
                        else -> 5   //结算
                    }
                    getParentFragments()?.let {
                        startFlowActivity(
                            it.startTime,
                            it.endTime,
                            arrayListOf(mType),
                            arrayListOf(
                                ProInfoListBean(
                                    proInfoBean = mAdapter.data[i].proInfo,
                                    isSelected = true
                                )
                            )
                        )
                    }
                }
                true
            })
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

    /**
     * The safe cast yields null when the fragment is hosted elsewhere or is detached, and every
     * caller then skips its work.
     */
    private fun getParentFragments(): StatisticsFragment? {
        return parentFragment as? StatisticsFragment
    }

    private fun initData() {
        getRecordStatisticsData()
    }

    /**
     * Uses the parent's current filters and type "pro". With no StatisticsFragment parent, no
     * request is made and the list keeps its old contents.
     */
    fun getRecordStatisticsData() {
        getParentFragments()?.let {
            mViewModel.getRecordStatistics(
                startDate = it.startTime, endDate = it.endTime, recordType = it.selectRecordType,
                proList = it.selectProIdList, type = "pro"
            )
        }
    }

    /**
     * Delivered on the main thread. Any status triggers a full reload with the parent's current
     * filters.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun recordDataEvent(event: RecordDataEvent) {
        logE("====onMessageEvent=统计tabB===" + event.status)
        initData()
    }

    override fun subscribeData() {
        super.subscribeData()
        mViewModel.apply {
            mTotalListInfo.observe(this@TabProjectFragment) {
                // A null or empty result swaps in mEmptyView. Any non-empty result removes it.
                if (it.isNullOrEmpty().not()) {
                    mAdapter.removeEmptyView()
                } else {
                    mAdapter.setEmptyView(mEmptyView.root)
                }

                mAdapter.addNewDataList(it)
            }
        }
    }

    /**
     * Inflated only the first time an empty result arrives. Synchronization is skipped because it
     * is only touched from the main-thread observer.
     */
    private val mEmptyView: ScaffoldViewEmptyBinding by lazy(LazyThreadSafetyMode.NONE) {
        ScaffoldViewEmptyBinding.inflate(layoutInflater)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onStart, so events are still received while the fragment
        // is stopped but not yet destroyed.
        EventBus.getDefault().unregister(this)
    }

}
