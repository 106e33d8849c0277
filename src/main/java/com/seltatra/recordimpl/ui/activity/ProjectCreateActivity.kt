/*
 * Screen for naming a new project or renaming an existing one, with both requests sent through
 * ProjectInfoViewModel. onCreate reads the serialized project bean and the modify flag from the
 * intent before the title, observers and view are set up, since each of them branches on those
 * fields. A button click calls addPro or updatePro, or closes at once when the name is unchanged.
 * The two LiveData observers then finish with RESULT_OK on success, or show an error toast and
 * keep the screen open.
 */
package com.seltatra.recordimpl.ui.activity

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.seltatra.record.basic.toast.TipsMode
import com.seltatra.record.impl.R
import com.seltatra.record.impl.databinding.RecordActivityProCreateBinding
import com.seltatra.record.scaffold.common.toast.CommonToast
import com.seltatra.record.scaffold.keel.ui.BasicActivity
import com.seltatra.recordimpl.bean.ProInfoListBean
import com.seltatra.recordimpl.viewmodel.ProjectInfoViewModel

/**
 * 项目新建页
 */
class ProjectCreateActivity : BasicActivity<ProjectInfoViewModel>(), View.OnClickListener {

    private lateinit var mViewBinding: RecordActivityProCreateBinding
    /**
     * Project being edited, or null when none was passed; its name pre-fills the input.
     */
    private var proInfoListBean: ProInfoListBean? = null
    /**
     * Chooses rename versus create for the title and the click; it is taken from its own extra,
     * independent of whether a bean was passed.
     */
    private var isModify: Boolean = false
    override fun createViewModel(): ProjectInfoViewModel {
        return ViewModelProvider(this).get(ProjectInfoViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding = RecordActivityProCreateBinding.inflate(layoutInflater)
        setContentView(mViewBinding.root)

        proInfoListBean = intent.getSerializableExtra("bean") as ProInfoListBean?
        isModify  = intent.getBooleanExtra("bean_boolean", false)
        initStatusBar()
        initData()
        initView()
    }

    private fun initStatusBar() {
        mViewBinding.navbarView.setOnNavbarLeftClickListener {
            finish()
        }

        mViewBinding.navbarView.setNavbarTitleText(
            if (isModify) getString(R.string.record_project_modify)
            else getString(R.string.record_project_create)
        )
    }

    private fun initData() {
        mViewModel.mAddProInfoLiveData
            .observe(this@ProjectCreateActivity) { bean ->
                val proId = bean?.proInfoBean?.proId ?: 0L
                if (proId <= 0L) {
                    CommonToast.instance().showShortToast(this@ProjectCreateActivity,"项目新增失败",TipsMode.ERROR)
                } else {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }

        mViewModel.mUpdateProInfoLiveData
            .observe(this@ProjectCreateActivity) { bean ->
                val status = bean?.status
                // Only status 0 is treated as failure; any other value, including null, closes the
                // screen as success.
                if (status == 0) {
                    CommonToast.instance().showShortToast(this@ProjectCreateActivity,"项目信息更新失败",TipsMode.ERROR)
                } else {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }

    }

    private fun initView() {
        mViewBinding.edName.setText(proInfoListBean?.proInfoBean?.proName)
        mViewBinding.btnCreate.setOnClickListener(this@ProjectCreateActivity)
        // The label depends on whether a bean was passed, not on the modify flag.
        mViewBinding.btnCreate.text = if (proInfoListBean == null) getString(R.string.record_save)
        else getString(R.string.record_create_sure)

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_create -> {
                // Trimmed before both the unchanged-name check and the view-model calls, so added
                // spaces alone do not count as a rename.
                val proName = mViewBinding.edName.text.toString().trim()
                if (isModify) {
                    //修改项目名称
                    if (proName == proInfoListBean?.proInfoBean?.proName) {
                        //没有修改，只关闭
                        setResult(Activity.RESULT_OK)
                        finish()
                        return
                    }
                    // Falls back to id 0 when no bean or project info was passed.
                    val id = proInfoListBean?.proInfoBean?.proId ?: 0L
                    mViewModel.updatePro(id, proName)
                } else {
                    //新建项目名称
                    mViewModel.addPro(proName)
                }
            }
        }
    }
}
