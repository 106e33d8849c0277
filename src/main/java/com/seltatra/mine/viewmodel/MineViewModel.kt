/*
 * Backs the "mine" screen: it loads and edits the user's profile, logs out, requests a
 * verification code and cancels the account. Each action takes an Observable from a repository,
 * composes the business-error-tips and loading transformers, subscribes, and registers the
 * disposable through add() so it lives as long as the ViewModel. Results leave through LiveData
 * (user info, cancel success) or through an EventBus login-status event. updateUserInfo first runs
 * an image compress-and-upload step, then sends the profile update with the returned URL.
 */
package com.seltatra.mine.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.seltatra.login.impl.net.bean.UserInfoBean
import com.seltatra.login.impl.repo.HttpLoginRepository
import com.seltatra.mine.repo.HttpMineRepository
import com.seltatra.record.basic.net.transformer.BusinessErrTipsProcessTransformer
import com.seltatra.record.common.AppGlobal
import com.seltatra.record.common.file.UploadFileTools
import com.seltatra.record.scaffold.eventbus.LoginStatusEvent
import com.seltatra.record.scaffold.extension.logE
import com.seltatra.record.scaffold.keel.viewmodel.EasyAndroidViewModelKt
import com.seltatra.record.scaffold.processor.LoadingProcessTransformer
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import java.io.File

class MineViewModel(application: Application) : EasyAndroidViewModelKt(application) {


    /**
     * A single repository instance shared by every call except getCode, which creates its own
     * HttpLoginRepository.
     */
    private val mHttpMineRepository = HttpMineRepository()

    // 修改个人信息成功
    var modifyUserInfoInfoLiveData: MutableLiveData<Int> = MutableLiveData()
    /**
     * Only cancelAccount writes this, and it only ever posts true.
     */
    val cancelAccountSuccess = MutableLiveData<Boolean>()


    /**
     * Both getUserInfo and updateUserInfo write this field. They use postValue because their
     * success callbacks run on an io thread. Observers get the read-only mUserInfo.
     */
    private val _mUserInfo = MutableLiveData<UserInfoBean>()
    val mUserInfo: LiveData<UserInfoBean>
        get() = _mUserInfo


    /**
     * 上传后返回文件地址
     * @param localImagePath String
     * @return Observable<String>
     */
    private fun uploadImages(localImagePath: String): Observable<String> {
        // The chain always emits exactly one string. An empty path skips the upload and emits "".
        // A non-empty path is compressed and then uploaded inside map, and blockingFirst holds the
        // current thread until the first upload response arrives.
        return Observable.just(localImagePath).map {
            var imageUrl = ""
            if (localImagePath.isNotEmpty()) {
                val respRoot =
                    Observable.just(localImagePath).flatMap {
                        UploadFileTools.compressImages(
                            AppGlobal.instance.getApplication(),
                            listOf(localImagePath)
                        )
                    }.flatMap { files ->
                        val fileList = ArrayList<File>()
                        for (it in files) {
                            // uploadFile takes an ArrayList<File>, so the compressed results are
                            // copied into one.
                            fileList.add(it)
                        }
                        UploadFileTools.uploadFile(fileList, "user_images")
                    }.subscribeOn(Schedulers.io()).blockingFirst()
                logE("------uploadImages--上传后服务端返回数据----${Gson().toJson(respRoot?.result)}")
                // Only the first returned URL is kept. If result or url is null, the emitted value
                // is "".
                val urls = respRoot?.result?.url
                imageUrl = if (urls != null) {
                    urls[0].toString()
                }else {
                    ""
                }
                logE("------uploadImages--上传总计图片路径----${Gson().toJson(imageUrl)}")
            }
            imageUrl
        }

    }

    /**
     * With observeOn(io), the success callback runs off the main thread. The empty error handler
     * leaves error display to the tips transformer.
     */
    fun getUserInfo(){
        mHttpMineRepository.getUserInfo()?.let {
            it.observeOn(Schedulers.io())
                ?.compose(BusinessErrTipsProcessTransformer(this))
                ?.compose(LoadingProcessTransformer(this))
                ?.subscribe({
                    _mUserInfo.postValue(it.result)
                },{})?.let { disposable -> add(disposable) }
        }
    }

    /**
     * Both arguments are optional. Example: updateUserInfo(name = "Tom") passes "" to
     * uploadImages, so no upload happens and the request map is {nickname=Tom}.
     */
    fun updateUserInfo(name:String? = null, avatar:String? = null){
        val hashMap = mutableMapOf<String,String>()
        if (!name.isNullOrEmpty()) {
            hashMap["nickname"] = name
        }

        // subscribeOn(io) moves the blocking upload inside uploadImages off the caller's thread.
        uploadImages(avatar ?: "").subscribeOn(Schedulers.io()).flatMap {
            logE("------uploadImages--回传到记工需要使用的图片----${Gson().toJson(it)}")
            // An avatar is sent only when the upload produced a non-empty URL. If it did not, the
            // map may hold only the nickname, or be empty.
            if (it.isNotEmpty()) {
                hashMap["avatar"] = it
            }
            return@flatMap mHttpMineRepository.updateUserInfo(hashMap)
        }.observeOn(Schedulers.io())
            ?.compose(BusinessErrTipsProcessTransformer(this))
            ?.compose(LoadingProcessTransformer(this))
            ?.subscribe({
                it.result?.let {rs ->
                    if ((rs.uid ?: 0L) > 0){
                        _mUserInfo.postValue(it.result)

                    }
                }
            },{})?.let { disposable -> add(disposable) }

    }

    fun loginOut(){
        mHttpMineRepository.loginOut()?.let {
            it.observeOn(Schedulers.io())
                ?.compose(BusinessErrTipsProcessTransformer(this))
                ?.compose(LoadingProcessTransformer(this))
                ?.subscribe({
                    // A successful logout is broadcast on the default EventBus as
                    // LoginStatusEvent(false), so subscribers can react to the logged-out state.
                    EventBus.getDefault().post(LoginStatusEvent(false))
                },{})?.let { disposable -> add(disposable) }
        }



    }

    fun getCode(phone: String){
        val map = mapOf(
            "phone" to phone,
            "code" to "1111",
            "code_type" to "loginoff"
        )
        // Uses code_type "loginoff" for the account-cancel flow. Nothing is done with a successful
        // response.
        HttpLoginRepository().userCode(map)?.let {
            it.observeOn(Schedulers.io())
                ?.compose(BusinessErrTipsProcessTransformer(this))
                ?.compose(LoadingProcessTransformer(this))
                ?.subscribe({

                },{})?.let { disposable -> add(disposable) }
        }

    }

    fun cancelAccount(phone: String, code: String){
        val map = mapOf(
            "phone" to phone,
            "code" to code
        )
        mHttpMineRepository.cancelAccount(map)?.let {
            it.observeOn(Schedulers.io())
                ?.compose(BusinessErrTipsProcessTransformer(this))
                ?.compose(LoadingProcessTransformer(this))
                ?.subscribe({
                    // A response that arrives but reports no success leaves cancelAccountSuccess
                    // untouched.
                    if (it.success()) {
                        cancelAccountSuccess.postValue(true)
                    }
                },{})?.let { disposable -> add(disposable) }
        }

    }
}
