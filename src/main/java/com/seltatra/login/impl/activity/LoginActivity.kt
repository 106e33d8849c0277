/*
 * Runs a sign-in screen that uses a phone number and a verification code. Clicks on the back,
 * get-code and login buttons go through onClick to validation helpers, which show an error toast
 * and stop on bad input. Both request paths also need the privacy checkbox ticked. If it is
 * unticked, a confirm dialog appears, and agreeing ticks the box and then runs the same request.
 * The view model's LiveData sends results back: it fills the phone field and, on success, leaves
 * for the main screen. The binding must be inflated in onCreate before any listener or observer
 * uses it.
 */
package com.seltatra.login.impl.activity

import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.alibaba.android.arouter.launcher.ARouter
import com.seltatra.login.impl.R
import com.seltatra.login.impl.databinding.LoginActivityUserLoginBinding
import com.seltatra.login.impl.util.PhoneUtils
import com.seltatra.login.impl.viewmodel.LoginViewModel
import com.seltatra.login.impl.widget.RegisterTimerTextView
import com.seltatra.record.basic.toast.TipsMode
import com.seltatra.record.scaffold.common.toast.CommonToast
import com.seltatra.record.scaffold.keel.ui.BasicActivity
import com.seltatra.record.scaffold.pop.dialog.CommonConfirmDialog
import com.seltatra.record.scaffold.util.PrivacySpanHelper

class LoginActivity : BasicActivity<LoginViewModel>(), View.OnClickListener {

    private lateinit var mViewBinding: LoginActivityUserLoginBinding

    companion object {
        /**
         * Opens this screen by its router path, so callers need no reference to the class.
         */
        fun navigationLoginActivity() {
            ARouter.getInstance().build("/login_impl/login/home").navigation()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding = LoginActivityUserLoginBinding.inflate(layoutInflater)
        setContentView(mViewBinding.root)
        setOnClickListener()
    }

    private fun setOnClickListener() {
        mViewBinding.imgBack.setOnClickListener(this)
        mViewBinding.btnLogin.setOnClickListener(this)
        mViewBinding.btnGetCode.setOnClickListener(this)

        setPrivacyText()

        // Observers are bound to this activity's lifecycle; if the view model is null, both
        // registrations are silently skipped.
        mViewModel?.getPhone?.observe(this) {
            mViewBinding.edInputPhone.setText(it)
        }

        mViewModel?.loginSuccess?.observe(this) {
            // Only an explicit true navigates; false or null leaves the user on this screen.
            if (it == true) {
                // 登录成功 - 跳转到首页
                ARouter.getInstance().build("/app/main/index").navigation()
                finish()
            }
        }
    }

    private fun setPrivacyText() {
        mViewBinding.tvPrivacy.text = PrivacySpanHelper.buildPrivacySpan(
            this,
            getString(R.string.login_agree_privacy)
        )
        // Without a link movement method, the clickable spans built into the privacy text would
        // not respond to taps.
        mViewBinding.tvPrivacy.movementMethod = android.text.method.LinkMovementMethod.getInstance()
    }

    override fun createViewModel(): LoginViewModel = ViewModelProvider(this)[LoginViewModel::class.java]

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Closes this activity together with those beneath it in the task that share its affinity,
        // rather than returning to the previous screen.
        finishAffinity()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            mViewBinding.imgBack.id -> {
                finishAffinity()
            }
            mViewBinding.btnLogin.id -> {
                login()
            }
            mViewBinding.btnGetCode.id -> {
                getCode()
            }
        }
    }

    /**
     * Emptiness is checked first, so an empty field gets the enter-phone message, while a
     * non-empty string that PhoneUtils rejects gets the correct-phone message.
     */
    private fun checkInputPhoneNumber(phone: String): Boolean {
        when {
            phone.isEmpty() -> {
                CommonToast.instance().showShortToast(this, R.string.login_input_phone, TipsMode.ERROR)
                return false
            }
            !PhoneUtils().isPhoneNum(phone) -> {
                CommonToast.instance().showShortToast(this, R.string.login_input_correct_phone, TipsMode.ERROR)
                return false
            }
            else -> return true
        }
    }

    private fun checkInputCode(code: String): Boolean {
        when {
            code.isEmpty() -> {
                CommonToast.instance().showShortToast(this, R.string.login_input_code, TipsMode.ERROR)
                return false
            }
            // Only a minimum length of four is enforced: "123" is rejected, while "1234" and
            // "12345" pass.
            code.length < 4 -> {
                CommonToast.instance().showShortToast(this, R.string.login_input_correct_code, TipsMode.ERROR)
                return false
            }
            else -> return true
        }
    }

    private fun getCode() {
        val phone = mViewBinding.edInputPhone.text.toString().trim()
        if (!checkInputPhoneNumber(phone)) return

        // When consent is missing, the code request and the timer run only inside the dialog's
        // agree callback, not on this path.
        if (!mViewBinding.cbPrivacy.isChecked) {
            showPrivacyConfirmDialog {
                mViewBinding.cbPrivacy.isChecked = true
                mViewModel?.userCode(phone)
                // Builds a timer on the get-code button with 60000 and 1000 and the button's
                // default label, started right after the code request is issued.
                RegisterTimerTextView(60000, 1000,
                    mViewBinding.btnGetCode,
                    resources,
                    resources.getString(R.string.login_get_code)
                ).start()
            }
            return
        }

        mViewModel?.userCode(phone)
        RegisterTimerTextView(60000, 1000,
            mViewBinding.btnGetCode,
            resources,
            resources.getString(R.string.login_get_code)
        ).start()
    }

    private fun login() {
        val phone = mViewBinding.edInputPhone.text.toString().trim()
        val code = mViewBinding.edInputCode.text.toString().trim()
        // The phone is checked before the code, and short-circuiting means at most one error toast
        // is shown per tap.
        if (!checkInputPhoneNumber(phone) || !checkInputCode(code)) return

        if (!mViewBinding.cbPrivacy.isChecked) {
            showPrivacyConfirmDialog {
                mViewBinding.cbPrivacy.isChecked = true
                mViewModel?.userLogin(phone, code)
            }
            return
        }

        mViewModel?.userLogin(phone, code)
    }

    /**
     * The message reuses the privacy span builder, so the dialog carries the same linked text as
     * the label beside the checkbox.
     */
    private fun showPrivacyConfirmDialog(onAgree: () -> Unit) {
        CommonConfirmDialog(
            this,
            getString(R.string.login_privacy_dialog_title),
            PrivacySpanHelper.buildPrivacySpan(this, getString(R.string.login_privacy_dialog_message)),
            getString(R.string.login_privacy_dialog_cancel),
            getString(R.string.login_privacy_dialog_confirm),
            onAgree
        ).show()
    }

}
