/*
 * Shows the "mine" page: a user-info header plus a fixed menu list whose taps open agreement
 * pages, settings, feedback or a display-type dialog. User data reaches the header along one path:
 * a fetch on the view model fills mUserInfo, whose observer redraws the header. Two EventBus
 * events start that fetch. A login event calls it directly. A user-info-changed event first posts
 * into modifyUserInfoInfoLiveData, and that observer then refetches.
 */
package com.seltatra.mine.ui.home.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.launcher.ARouter
import com.seltatra.mine.adapter.MineItemAdapter
import com.seltatra.mine.bean.MineListBean
import com.seltatra.mine.dialog.ModifyRecordShowTypeDialog
import com.seltatra.mine.impl.databinding.MineFragmentBinding
import com.seltatra.mine.ui.home.activity.FeedbackActivity
import com.seltatra.mine.ui.home.activity.SetActivity
import com.seltatra.mine.viewmodel.MineViewModel
import com.seltatra.record.basic.R
import com.seltatra.record.scaffold.base.setOnItemClickListener
import com.seltatra.record.scaffold.eventbus.LoginStatusEvent
import com.seltatra.record.scaffold.eventbus.MineUserInfoDataEvent
import com.seltatra.record.scaffold.extension.logE
import com.seltatra.record.scaffold.keel.ui.BasicFragment

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MineFragment : BasicFragment<MineViewModel>() {

    /**
     * Assigned in onCreateView; every later `!!` access assumes the view has already been created.
     */
    private var mViewBinding: MineFragmentBinding? = null

    override fun createViewModel(): MineViewModel {
        // Scoping to this fragment keeps one view model across configuration changes.
        return ViewModelProvider(this)[MineViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        mViewBinding = MineFragmentBinding.inflate(inflater, container, false)
        return mViewBinding!!.root
    }

    override fun onStart() {
        super.onStart()
        // onStart runs on each return to the foreground; the check stops EventBus from rejecting a
        // second registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }
    override fun subscribeData() {
        super.subscribeData()
        // Each new user-info value redraws the header view clUserInfo.
        mViewModel.mUserInfo.observe(this){
            logE("====个人资料======$it")
            mViewBinding!!.clUserInfo.initUserInfo(it)
        }

        // Any emission triggers a refetch, whatever its value, so the posted status only acts as a
        // signal.
        mViewModel.modifyUserInfoInfoLiveData.observe(this){
            mViewModel.getUserInfo()
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: MineUserInfoDataEvent) {
        //修改用户信息
        mViewModel.modifyUserInfoInfoLiveData.postValue(event.status)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginStatusEvent(event: LoginStatusEvent) {
        // Only a login refetches; an event with isLogin false is ignored here.
        if (event.isLogin){
            mViewModel.getUserInfo()
        }
    }

    private fun initData() {
        val rv = mViewBinding!!.  rv
        rv.layoutManager = LinearLayoutManager(rv.context)
        val dividerItemDecoration =
            DividerItemDecoration(rv.context, DividerItemDecoration.VERTICAL)
        // If the drawable cannot be loaded, the decoration keeps its default divider.
        ContextCompat.getDrawable(rv.context, R.drawable.basic_drivier)?.let {
            dividerItemDecoration.setDrawable(
                it
            )
        }
        rv.addItemDecoration(dividerItemDecoration)
        val mineItemAdapter = MineItemAdapter()
        rv.adapter = mineItemAdapter

        // The click position indexes into this fixed list, so item order decides what each row
        // opens.
        mineItemAdapter.addNewDataList(MineListBean.getMineListBean())
        // click
        rv.setOnItemClickListener { _, position ->
            val mBean = mineItemAdapter.data[position]
            // A null bean or a typeId that matches no branch does nothing.
            when(mBean?.typeId){
                MineListBean.TYPE_PRIVACY_AGREEMENT->{
                    // 隐私协议
                    startH5Activity("privacy_agreement")

                }
                MineListBean.TYPE_USER_AGREEMENT->{
                    // 用户协议
                    startH5Activity("user_agreement")
                }
                MineListBean.TYPE_ABOUT_ME->{
                    startH5Activity("about")
                }
                MineListBean.TYPE_SET->{
                    //设置
                    SetActivity.navigationActivity()
                }
                MineListBean.TYPE_FEEDBACK->{
                    //反馈
                    FeedbackActivity.navigationActivity()
                }
                MineListBean.TYPE_CHANGE_RECORD_TYPE->{
                    // 进度展示形态
                    // 弹出弹框 选择类型
                    showModifyRecordShowTypeDialog()
                }

            }
        }
        // Initial fetch when the view is built; later refreshes come only from the two events.
        mViewModel.getUserInfo()
    }

    private fun startH5Activity(path:String){
        // The page key, such as "about", is passed under "bean_string" to whatever page is
        // registered at this route.
        ARouter.getInstance().build("/login_impl/login/wb")
            .withSerializable("bean_string",path).navigation()

    }

    private fun showModifyRecordShowTypeDialog() {
        // The builder receives a factory that creates the dialog from the root view's context, so
        // this needs the binding to be set.
        ModifyRecordShowTypeDialog.Builder {
            ModifyRecordShowTypeDialog(
                mViewBinding!!.root.context
            )
        }.addOnClickListener {

        }.setData()
            .build().show()
    }

    private fun initView() {

    }
    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onStart.
        EventBus.getDefault().unregister(this)
    }
}
