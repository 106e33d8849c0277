/*
 * Shows the user's projects in a list. For a chosen row, the user can open project settings,
 * record entries or record borrowings, and there is also a button to create a new project.
 * initData asks the view model for the list and wires the create button to a dialog whose entered
 * name goes to addPro. Results come back through the LiveData observers in subscribeData, which
 * load the list or insert the new project at the top. A ProjectDataEvent posted on the default
 * EventBus is pushed into modifyProInfoLiveData, whose observer reloads the whole list.
 */
package com.seltatra.recordimpl.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.seltatra.record.basic.toast.TipsMode
import com.seltatra.record.impl.R
import com.seltatra.record.impl.databinding.FragmentProjectBinding
import com.seltatra.record.scaffold.base.attachOnItemClickListener
import com.seltatra.record.scaffold.common.toast.CommonToast
import com.seltatra.record.scaffold.eventbus.ProjectDataEvent
import com.seltatra.record.scaffold.extension.logE
import com.seltatra.record.scaffold.keel.ui.BasicFragment
import com.seltatra.recordimpl.adapter.HomeProListAdapter
import com.seltatra.recordimpl.bean.ProInfoListBean
import com.seltatra.recordimpl.ui.dialog.AddProjectDialog
import com.seltatra.recordimpl.viewmodel.ProjectInfoViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ProjectFragment : BasicFragment<ProjectInfoViewModel>() {
    /**
     * Set in onCreateView, so initView and initData can only use it from onViewCreated onward; any
     * earlier access throws.
     */
    private lateinit var mViewBinding: FragmentProjectBinding
    /**
     * Created once per fragment instance and attached to the RecyclerView in initView.
     */
    private val proListAdapter = HomeProListAdapter()

    override fun createViewModel(): ProjectInfoViewModel =
        ViewModelProvider(this).get(ProjectInfoViewModel::class.java)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mViewBinding = FragmentProjectBinding.inflate(inflater, container, false)
        return mViewBinding.root
    }

    override fun onStart() {
        super.onStart()
        // The check stops a repeated onStart, such as after returning from the background, from
        // registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }
    /**
     * Delivered on the main thread; the status is posted into LiveData so the reload happens in
     * the modifyProInfoLiveData observer.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ProjectDataEvent) {
        val status = event.status
        mViewModel.modifyProInfoLiveData.postValue(event.status)
        logE("====onMessageEvent=profrg=准备刷新==${status}")
    }
    private fun initView() {
        mViewBinding.rv.run {
            layoutManager = LinearLayoutManager(context)
            adapter = proListAdapter
            // Only taps on these three child views are handled, and the position indexes the
            // adapter's current data.
            attachOnItemClickListener(intArrayOf(R.id.img_set, R.id.tv_record,R.id.tv_borrow)) { _, position, view ->
                val data: ProInfoListBean = proListAdapter.data[position]
                when(view.id){
                    R.id.img_set->{
                        // The bean is sent under the key "bean".
                        ARouter.getInstance().build("/record_impl/project/set").withSerializable("bean",data).navigation()
                    }
                    R.id.tv_record->{
                        RecordActivity.navigationActivity(proInfo = data)
                    }
                    R.id.tv_borrow->{
                        // Differs from the record button only by the leading true argument.
                        RecordActivity.navigationActivity(true, proInfo = data)
                    }
                }
                true
            }
        }
    }
    override fun subscribeData() {
        super.subscribeData()
        mViewModel.run {
            mProInfoListLiveData.observe(this@ProjectFragment){
                proListAdapter.addNewDataList(it)
            }
            mAddProInfoLiveData.observe(this@ProjectFragment){
                // A missing result, bean or id counts as 0L, so a null proId, for example, shows
                // the failure toast instead of inserting a row.
                val longValue = it?.proInfoBean?.proId?:0L
                if (longValue>0L)it?.let {bean->
                    proListAdapter.addData(0, bean)
                    // Scrolls so the newly inserted first row is visible.
                    mViewBinding.rv.scrollToPosition(0)
                } else CommonToast.instance().showShortToast(context,getString(R.string.record_add_project_fail),TipsMode.ERROR)
            }
            modifyProInfoLiveData.observe(this@ProjectFragment){
                logE("====onMessageEvent=profrg=开始刷新==${it}")
                // Every emitted status, whatever its value, triggers a full reload of the list.
                mViewModel.getProList()
            }
        }
    }
    private fun initData() {
        // Starts the first load; rows appear once mProInfoListLiveData emits.
        mViewModel.getProList()
        mViewBinding.run {
            tvCreateProject.setOnClickListener {
                AddProjectDialog(mViewBinding.root.context).run {
                    show()
                    mOnClickListener = {proName ->
                        mViewModel.addPro(proName)
                    }
                }
            }
        }
    }
    /**
     * Unregistering only here means events keep arriving while the fragment is stopped but not yet
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        //在不需要接收事件的方法里添加反注册事件
        EventBus.getDefault().unregister(this)
    }
}
