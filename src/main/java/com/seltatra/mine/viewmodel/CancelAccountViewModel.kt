/*
 * Drives account cancellation in two requests: requesting a verification code through the login
 * repository, then cancelling through the mine repository. Both streams pass through the
 * business-error-tips and loading transformers, and the resulting subscription is handed to add.
 * Only cancelAccount reports back, through cancelAccountSuccess.
 */
package com.seltatra.mine.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.seltatra.login.impl.repo.HttpLoginRepository
import com.seltatra.mine.repo.HttpMineRepository
import com.seltatra.record.basic.net.transformer.BusinessErrTipsProcessTransformer
import com.seltatra.record.scaffold.keel.viewmodel.EasyAndroidViewModelKt
import com.seltatra.record.scaffold.processor.LoadingProcessTransformer

import io.reactivex.schedulers.Schedulers

class CancelAccountViewModel(application: Application) : EasyAndroidViewModelKt(application) {

    private val mHttpMineRepository = HttpMineRepository()
    private val mHttpLoginRepository = HttpLoginRepository()
    val cancelAccountSuccess = MutableLiveData<Boolean>()

    /**
     * 获取验证码
     */
    fun getCode(phone: String) {
        // Both the result and any error are discarded, so callers get no signal about whether the
        // code was sent.
        mHttpLoginRepository.userCode(mapOf("phone" to phone, "code" to "1111"))
            ?.observeOn(Schedulers.io())?.compose(BusinessErrTipsProcessTransformer(this))
            ?.compose(LoadingProcessTransformer(this))?.subscribe({
            }, {
            })?.let { add(it) }
    }

    /**
     * 取消账户
     */
    fun cancelAccount(phone: String, code: String) {
        mHttpMineRepository.cancelAccount(mapOf("phone" to phone, "code" to code))
            ?.observeOn(Schedulers.io())?.compose(BusinessErrTipsProcessTransformer(this))
            ?.compose(LoadingProcessTransformer(this))?.subscribe({ rootResp ->
                if (rootResp.success()) {
                    // Only a successful response posts, and it always posts true; a refusal or an
                    // error posts nothing, so observers see no change.
                    cancelAccountSuccess.postValue(true)
                }
            }, {
            })?.let { add(it) }
    }
}
