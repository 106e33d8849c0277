/*
 * Shows and edits one project's settings: its name, two wage templates and its deletion. The
 * screen starts from a bean passed in the intent, fills the name and template labels, then asks
 * ProjectInfoViewModel for fresh detail. Clicks open dialogs whose results go to the view model's
 * updatePro or deletePro. Observers in subscribeData react to the resulting LiveData by
 * re-fetching the detail, redrawing the labels and posting a ProjectDataEvent on EventBus.
 * proInfoListBean is the shared state, replaced whenever new detail arrives.
 */
package com.seltatra.recordimpl.ui.activity

import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.seltatra.record.basic.toast.TipsMode
import com.seltatra.record.impl.R
import com.seltatra.record.impl.databinding.RecordActivityProSetBinding
import com.seltatra.record.scaffold.common.toast.CommonToast
import com.seltatra.record.scaffold.eventbus.ProjectDataEvent
import com.seltatra.record.scaffold.keel.ui.BasicActivity
import com.seltatra.recordimpl.bean.ProInfoListBean
import com.seltatra.recordimpl.bean.WageTplBean
import com.seltatra.recordimpl.constance.RecordConstance
import com.seltatra.recordimpl.ui.dialog.AddProjectDialog
import com.seltatra.recordimpl.ui.dialog.SelectTplDialog
import com.seltatra.recordimpl.util.WageTemplateUtil
import com.seltatra.recordimpl.viewmodel.ProjectInfoViewModel

import org.greenrobot.eventbus.EventBus

class ProjectSetActivity : BasicActivity<ProjectInfoViewModel>(),
    View.OnClickListener {

    private lateinit var mViewBinding: RecordActivityProSetBinding

    /**
     * Holds the latest known project; it starts as the intent's copy and is replaced by each
     * result of mProInfoLiveData.
     */
    private var proInfoListBean: ProInfoListBean? = null

    override fun createViewModel(): ProjectInfoViewModel {
        return ViewModelProvider(this).get(ProjectInfoViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding = RecordActivityProSetBinding.inflate(layoutInflater)
        setContentView(mViewBinding.root)
        // The caller must supply a "bean" extra, because a missing value fails the cast to the
        // non-null type.
        proInfoListBean = intent.getSerializableExtra("bean") as ProInfoListBean
        initStatusBar()
        initView()
        // Draws the templates from the intent copy first, so the labels show something before
        // getProDetail answers.
        initTpl()
        initData()
    }

    private fun initStatusBar() {
        mViewBinding.navbarView.setOnNavbarLeftClickListener {
            finish()
        }
    }

    private fun initView() {
        mViewBinding.clProjectName.setOnClickListener(this)
        mViewBinding.clProjectHour.setOnClickListener(this)
        mViewBinding.clProjectAll.setOnClickListener(this)
        mViewBinding.tvDelete.setOnClickListener(this)
        mViewBinding.tvProName.text = proInfoListBean?.proInfoBean?.proName
    }

    private fun initData() {
        // With no project id the request falls back to 0L.
        mViewModel.getProDetail(proInfoListBean?.proInfoBean?.proId ?: 0L)
    }

    override fun subscribeData() {
        super.subscribeData()
        mViewModel.mProInfoLiveData.observe(this) {
            proInfoListBean = it
            mViewBinding.tvProName.text = proInfoListBean?.proInfoBean?.proName
            initTpl()
        }
        mViewModel.mProDeleteResult.observe(this) {
            CommonToast.instance().showShortToast(this, if (it == 1) "删除成功" else "删除失败", TipsMode.ERROR)
            // A result of 1 is the only case that posts the event and closes the screen; any other
            // value, or null, leaves the user here.
            if (it != null && it == 1) {
                EventBus.getDefault().post(ProjectDataEvent(0, 1, null))
                finish()
            }
        }
        mViewModel.mUpdateProInfoLiveData.observe(this) {
            // Only a status of 0 counts as a failure; a null result or any other status re-fetches
            // the detail and notifies listeners.
            if (it != null && it.status != null && it.status == 0) {
                CommonToast.instance().showShortToast(this, "更新失败", TipsMode.ERROR)
                return@observe
            }
            mViewModel.getProDetail(proInfoListBean?.proInfoBean?.proId ?: 0L)
            EventBus.getDefault().post(ProjectDataEvent(0, 1, null))
        }
    }

    private fun initTpl() {
        mViewBinding.tvTplHour.text = WageTemplateUtil().getWageTemplateString(proInfoListBean?.tplOne, this)
        mViewBinding.tvTplAll.text = WageTemplateUtil().getWageTemplateString(proInfoListBean?.tplTwo, this)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.cl_project_name -> {
                showModifyProNameDialog()
            }
            R.id.cl_project_hour -> {
                // This row edits tplOne and the next row edits tplTwo, matching the two labels set
                // in initTpl.
                showMessageSettingDialog(RecordConstance.RecordType.HOUR_WORKER_INT, proInfoListBean?.tplOne, proInfoListBean?.proInfoBean?.proName)
            }
            R.id.cl_project_all -> {
                showMessageSettingDialog(RecordConstance.RecordType.CONSTRACTOR_INT_DAY, proInfoListBean?.tplTwo, proInfoListBean?.proInfoBean?.proName)
            }
            R.id.tv_delete -> {
                mViewModel.deletePro(proInfoListBean?.proInfoBean?.proId ?: 0L)
            }
        }
    }

    private fun showModifyProNameDialog() {
        val addProjectDialog = AddProjectDialog(mViewBinding.root.context)
        val oldProName = proInfoListBean?.proInfoBean?.proName ?: ""
        addProjectDialog.setContent("修改项目名称", oldProName)
        addProjectDialog.mOnClickListener = {
            if (it != oldProName) {
                val proId = proInfoListBean?.proInfoBean?.proId ?: 0L
                mViewModel.updatePro(proId, it)
            }
        }
        addProjectDialog.show()
    }

    private fun showMessageSettingDialog(accountType: Int, bean: WageTplBean?, proName: String?) {
        val selectTplDialog = SelectTplDialog.Builder {
            SelectTplDialog(mViewBinding.root.context)
        }.addOnClickListener {
            val proId = proInfoListBean?.proInfoBean?.proId ?: 0L
            // type 1 updates the hourly template, any other the full template
            if (accountType == RecordConstance.RecordType.HOUR_WORKER_INT) {
                mViewModel.updatePro(proId, "", it, null)
            } else {
                mViewModel.updatePro(proId, "", null, it)
            }
            // This redraws from the current proInfoListBean, so the new template appears once the
            // re-fetch triggered by mUpdateProInfoLiveData delivers fresh detail.
            initTpl()
        }.setData(accountType, bean, proName).build()
        selectTplDialog.show()
    }
}
