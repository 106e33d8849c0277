/*
 * Shows the settings screen as a vertical list of items from MineListBean.getSetInfoListBean(),
 * separated by a custom divider, with a logout button below. Taps on items are routed by their
 * typeId, and the logout button asks for confirmation before it calls MineViewModel.loginOut().
 * The screen reuses the user-info layout binding, which onCreate inflates before initToolBar and
 * initView touch its views.
 */
package com.seltatra.mine.ui.home.activity

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.seltatra.mine.adapter.UserInfoItemAdapter
import com.seltatra.mine.bean.MineListBean
import com.seltatra.mine.impl.R
import com.seltatra.mine.impl.databinding.MineActivityUserInfoBinding
import com.seltatra.mine.viewmodel.MineViewModel
import com.seltatra.record.scaffold.base.setOnItemClickListener
import com.seltatra.record.scaffold.keel.ui.BasicActivity
import com.seltatra.record.scaffold.pop.dialog.CommonConfirmDialog

open class SetActivity :BasicActivity<MineViewModel>(){

    companion object{
        fun navigationActivity(){
            ARouter.getInstance().build("/mine_impl/set").navigation()
        }
    }

    private lateinit var mViewBinding: MineActivityUserInfoBinding


    override fun createViewModel(): MineViewModel {
        return ViewModelProvider(this).get(MineViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding = MineActivityUserInfoBinding.inflate(layoutInflater)
        setContentView(mViewBinding.root)
        initToolBar()
        initView()
        initData()
    }

    private fun initToolBar() {
        mViewBinding.customToolbar.setTitle(getString(R.string.mine_set))
        mViewBinding.customToolbar.setBackIconClickListener {
            finish()
        }
    }

    private fun initView() {
        mViewBinding.rv.layoutManager = LinearLayoutManager(mViewBinding.rv.context)
        val divider = DividerItemDecoration(mViewBinding.rv.context, DividerItemDecoration.VERTICAL)
        // If the drawable cannot be resolved, the decoration keeps the default divider from the
        // theme.
        ContextCompat.getDrawable(mViewBinding.rv.context, com.seltatra.record.basic.R.drawable.basic_drivier)?.let {
            divider.setDrawable(it)
        }
        mViewBinding.rv.addItemDecoration(divider)
        val userInfoItemAdapter = UserInfoItemAdapter()
        mViewBinding.rv.adapter = userInfoItemAdapter
        userInfoItemAdapter.addNewDataList(MineListBean.getSetInfoListBean())
        mViewBinding.rv.setOnItemClickListener { _, position ->
            val data  = userInfoItemAdapter.data[position]
            // typeId is read through a safe call, so a null item yields a null type that matches
            // no branch and the tap is ignored.
            val type = data?.typeId
            when(type){
                MineListBean.TYPE_SET_PHONE ->{
                }
                MineListBean.TYPE_SET_CANCEL_PHONE ->{
                    CancelAccountActivity.navigationActivity()
                }
            }
        }
        mViewBinding.btnLoginOut.setOnClickListener {
            // loginOut runs only from onConfirm; dismissing the dialog leaves the session
            // unchanged.
            CommonConfirmDialog(
                context = this,
                title = getString(R.string.mine_logout_confirm_title),
                message = getString(R.string.mine_logout_confirm_message),
                onConfirm = {
                    mViewModel.loginOut()
                }).show()
        }
    }

    private fun initData() {
    }
}
