/*
 * Screen where the user closes their account after entering a verification code. onCreate inflates
 * the binding, then sets up the toolbar, the buttons and the masked phone, then observes
 * MineViewModel. The phone read in initView is the one later sent by getCode and cancelAccount. On
 * success it shows a toast, posts a logged-out LoginStatusEvent and finishes.
 */
package com.seltatra.mine.ui.home.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.seltatra.login.impl.widget.RegisterTimerTextView
import com.seltatra.mine.impl.R
import com.seltatra.mine.impl.databinding.MineActivityCancelAccountBinding
import com.seltatra.mine.viewmodel.MineViewModel
import com.seltatra.record.basic.toast.TipsMode
import com.seltatra.record.common.token.UserInfoManager
import com.seltatra.record.scaffold.common.toast.CommonToast
import com.seltatra.record.scaffold.eventbus.LoginStatusEvent
import com.seltatra.record.scaffold.keel.ui.BasicActivity
import org.greenrobot.eventbus.EventBus

/**
 * @description: 注销账户页面
 */
class CancelAccountActivity : BasicActivity<MineViewModel>(), View.OnClickListener {

    override fun createViewModel(): MineViewModel {
        return ViewModelProvider(this).get(MineViewModel::class.java)
    }


    companion object {
        /**
         * Opens this screen through its ARouter path.
         */
        fun navigationActivity() {
            ARouter.getInstance().build("/mine_impl/cancel_account").navigation()
        }
    }

    private lateinit var mViewBinding: MineActivityCancelAccountBinding
    /**
     * Stays empty when no phone is stored, and an empty value makes getCode return early.
     */
    private var phone = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding = MineActivityCancelAccountBinding.inflate(layoutInflater)
        setContentView(mViewBinding.root)
        initToolBar()
        initView()
        subscribeData()
    }


    private fun initToolBar() {
        mViewBinding.customToolbar.setTitle(getString(R.string.mine_cancel_account))
        mViewBinding.customToolbar.setBackIconClickListener {
            finish()
        }
    }


    private fun initView() {
        mViewBinding.btnGetCode.setOnClickListener(this)
        mViewBinding.btnCancelAccount.setOnClickListener(this)
        phone = UserInfoManager().readPhone() ?: ""
        var maskedPhone = phone
        // 隐藏手机号中间部分
        if (phone.length >= 7) {
            // Keeps the first three and last four characters, so 13812345678 becomes 138****5678.
            // At length 7 the range is empty, and the stars are inserted rather than replacing
            // anything.
            maskedPhone = phone.replaceRange(3, phone.length - 4, "****")
        }
        mViewBinding.tvPhone.text = maskedPhone
    }

    override fun subscribeData() {
        super.subscribeData()
        mViewModel.cancelAccountSuccess.observe(this) {
            // Only true reacts here; a false or null value leaves the screen open.
            if (it == true) {
                CommonToast.instance()
                    .showShortToast(this, R.string.mine_cancel_account_success, TipsMode.SUCCESS)
                // Broadcasts the logged-out status through the default EventBus before this screen
                // closes.
                EventBus.getDefault().post(LoginStatusEvent(false))
                finish()
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            mViewBinding.btnGetCode.id -> {
                getCode()
            }

            mViewBinding.btnCancelAccount.id -> {
                cancelAccount()
            }
        }
    }

    /**
     * 获取验证码
     */
    private fun getCode() {
        // With no stored phone, no code is requested and no countdown starts.
        if (phone.isEmpty()) {
            return
        }
        mViewModel.getCode(phone)
        // Runs a 60000 ms countdown that ticks every 1000 ms on the get-code button. The
        // login_get_code text is passed to the timer.
        RegisterTimerTextView(
            60 * 1000L,
            1000, mViewBinding.btnGetCode, resources,
            resources.getString(com.seltatra.login.impl.R.string.login_get_code)
        ).start()
    }

    /**
     * 注销账户
     */
    private fun cancelAccount() {
        val code = mViewBinding.edInputCode.text.toString().trim()
        // Empty input shows the enter-code prompt and sends nothing.
        if (code.isEmpty()) {
            CommonToast.instance().showShortToast(
                this,
                com.seltatra.login.impl.R.string.login_input_code,
                -2
            )
            return
        }
        // Codes shorter than four characters are rejected locally: "123" shows the correct-code
        // prompt, and no request is made.
        if (code.length < 4) {
            CommonToast.instance().showShortToast(
                this,
                com.seltatra.login.impl.R.string.login_input_correct_code,
                -2
            )
            return
        }
        // The outcome arrives later through cancelAccountSuccess, which subscribeData observes.
        mViewModel.cancelAccount(phone, code)
    }

}
