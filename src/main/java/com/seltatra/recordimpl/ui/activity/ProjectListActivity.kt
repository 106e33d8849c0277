/*
 * Shows a list of projects, marks the one whose id came with the launching intent as selected, and
 * hands a tapped project back to the caller as the activity result. The view model's list LiveData
 * fills the adapter, and a project added through the dialog is put at the top when it succeeds. A
 * ProjectDataEvent from EventBus is pushed into modifyProInfoLiveData, and its observer reloads
 * the whole list.
 */
package com.seltatra.recordimpl.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.seltatra.record.basic.toast.TipsMode
import com.seltatra.record.impl.R
import com.seltatra.record.impl.databinding.RecordActivityProListBinding
import com.seltatra.record.scaffold.base.attachOnItemClickListener
import com.seltatra.record.scaffold.common.toast.CommonToast
import com.seltatra.record.scaffold.eventbus.ProjectDataEvent
import com.seltatra.record.scaffold.extension.logE
import com.seltatra.record.scaffold.keel.ui.BasicActivity
import com.seltatra.recordimpl.adapter.ProListAdapter
import com.seltatra.recordimpl.bean.ProInfoListBean
import com.seltatra.recordimpl.ui.dialog.AddProjectDialog
import com.seltatra.recordimpl.viewmodel.ProjectInfoViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ProjectListActivity : BasicActivity<ProjectInfoViewModel>() {

    private lateinit var mViewBinding: RecordActivityProListBinding
    private val proListAdapter = ProListAdapter()
    /**
     * Stays 0 when the launching intent has no "bean_int" extra.
     */
    private var selectedProId: Long = 0

    override fun onStart() {
        super.onStart()
        // onStart runs each time the activity returns to the foreground, but unregistering only
        // happens in onDestroy, so this check stops a second registration.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding = RecordActivityProListBinding.inflate(layoutInflater)
        setContentView(mViewBinding.root)
        initStatusBar()
        initView()
        initData()
    }

    private fun initStatusBar() {
        mViewBinding.navbarView.setOnNavbarLeftClickListener { finish() }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ProjectDataEvent) {
        val status = event.status
        // The reload runs through LiveData rather than directly here. While the activity is
        // stopped, several events collapse into one reload of the latest value once it starts
        // again.
        mViewModel.modifyProInfoLiveData.postValue(event.status)
        logE("====onMessageEvent=proAct=准备刷新==$status")
    }

    private fun initData() {
        selectedProId = intent.getLongExtra("bean_int", 0)
        mViewModel.getProList()
        // Each emission recomputes isSelected for every item. For example, with selectedProId 7,
        // only the item whose proId is 7 becomes true and all others are reset to false. Items
        // with a null proInfoBean are skipped.
        mViewModel.mProInfoListLiveData.observe(this, androidx.lifecycle.Observer {
            // mark the project passed in by the caller as selected
            it?.forEach { proInfoListBean ->
                proInfoListBean.proInfoBean?.let { proInfoBean ->
                    proInfoBean.isSelected =
                        proInfoListBean.proInfoBean?.proId != null && proInfoListBean.proInfoBean!!.proId == selectedProId
                }
            }
            proListAdapter.addNewDataList(it)
        })
    }

    override fun subscribeData() {
        super.subscribeData()
        mViewModel.mAddProInfoLiveData.observe(this, androidx.lifecycle.Observer { answer ->
            val newProId: Long = answer?.proInfoBean?.proId ?: 0
            // Only a returned proId above 0 counts as success. A missing bean, a null id or 0
            // shows the error toast instead.
            if (newProId > 0) {
                answer?.let {
                    // The new project is put at index 0 and the list scrolls there, so it is
                    // visible.
                    proListAdapter.addData(0, it)
                    mViewBinding.rv.scrollToPosition(0)
                }
            } else {
                CommonToast.instance()
                    .showShortToast(this, getString(R.string.record_add_project_fail), TipsMode.ERROR)
            }
        })

        mViewModel.modifyProInfoLiveData.observe(this, Observer {
            logE("====onMessageEvent=proAct=开始刷新==$it")
            // Every status value triggers a full reload, whatever it is.
            mViewModel.getProList()
        })
    }

    private fun initView() {
        mViewBinding.rv.run {
            adapter = proListAdapter
            // The settings icon opens the settings route and keeps this screen open. A tap on the
            // row root returns the bean and closes.
            attachOnItemClickListener(intArrayOf(R.id.img_set, R.id.cl_root)) { _, position, view ->
                val bean = proListAdapter.data[position]
                if (view.id == R.id.img_set) {
                    ARouter.getInstance().build("/record_impl/project/set").withSerializable("bean", bean)
                        .navigation()
                } else if (view.id == R.id.cl_root) {
                    val intent = Intent()
                    intent.putExtra("bean", bean)
                    // Result code 1 is not RESULT_OK, so the caller must check for 1.
                    setResult(1, intent)
                    finish()
                }
                true
            }
        }
        mViewBinding.btnCreateProject.setOnClickListener {
            AddProjectDialog(mViewBinding.root.context).apply {
                show()
                // Text entered in the dialog goes to addPro, and its outcome arrives later through
                // mAddProInfoLiveData.
                mOnClickListener = {
                    mViewModel.addPro(it)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun createViewModel(): ProjectInfoViewModel {
        // The model is scoped to this activity, so it survives configuration changes.
        return ViewModelProvider(this).get(ProjectInfoViewModel::class.java)
    }
}
