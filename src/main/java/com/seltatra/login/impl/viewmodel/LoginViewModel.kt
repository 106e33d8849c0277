/*
 * Drives the login screen. It prefills the last saved phone, requests a verification code and
 * submits the phone with the code. A successful login stores the token, uid and phone through
 * UserInfoManager, posts a LoginStatusEvent for other listeners and sets loginSuccess for the
 * screen. Each request passes through the business-error and loading transformers, and its
 * Disposable is handed to add.
 */
package com.seltatra.login.impl.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.seltatra.login.impl.repo.HttpLoginRepository
import com.seltatra.record.basic.net.transformer.BusinessErrTipsProcessTransformer
import com.seltatra.record.common.token.UserInfoManager
import com.seltatra.record.scaffold.eventbus.LoginStatusEvent
import com.seltatra.record.scaffold.keel.viewmodel.EasyAndroidViewModelKt
import com.seltatra.record.scaffold.processor.LoadingProcessTransformer
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

class LoginViewModel(application: Application) : EasyAndroidViewModelKt(application) {

    private val mHttpLoginRepository = HttpLoginRepository()

    // 上次登录的手机号
    val getPhone: LiveData<String> = MutableLiveData(UserInfoManager().readPhone() ?: "")

    // 登录成功
    val loginSuccess = MutableLiveData<Boolean>()

    fun userCode(phone: String) {
        mHttpLoginRepository.userCode(mapOf("phone" to phone))?.let {
            // Results are observed on the IO thread, so LiveData updates in the handlers must use
            // postValue, not setValue.
            it.observeOn(Schedulers.io())
                ?.compose(BusinessErrTipsProcessTransformer(this))
                ?.compose(LoadingProcessTransformer(this))
                ?.subscribe({

                }, {})?.let { disposable -> add(disposable) }
        }
    }

    fun userLogin(phone: String, code: String) {
        mHttpLoginRepository.userLogin(mapOf("phone" to phone, "code" to code))?.let {
            it.observeOn(Schedulers.io())
                ?.compose(BusinessErrTipsProcessTransformer(this))
                ?.compose(LoadingProcessTransformer(this))
                ?.subscribe({
                    val rs = it.result
                    // A reply counts only when success() is true and a result is present;
                    // otherwise nothing is stored and loginSuccess is left unchanged.
                    if (it.success() && rs != null) {
                        // A null token is stored as an empty string, while a null uid becomes the
                        // text "null" through toString.
                        UserInfoManager().saveUserInfo(rs.token ?: "", rs.uid.toString(), phone)
                        EventBus.getDefault().post(LoginStatusEvent(true))
                        loginSuccess.postValue(true)
                    }
                }, {})?.let { disposable -> add(disposable) }
        }
    }
}
