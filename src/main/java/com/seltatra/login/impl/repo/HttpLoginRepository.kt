/*
 * Wraps the login API for the view model. Each method obtains the ApiOfLogin service from
 * ApiManager and sets the returned Observable to subscribe on the IO scheduler. No request is sent
 * until a caller subscribes.
 */
package com.seltatra.login.impl.repo

import com.seltatra.login.impl.net.ApiOfLogin
import com.seltatra.login.impl.net.bean.UserInfoBean
import com.seltatra.record.basic.bean.RespRoot
import com.seltatra.record.basic.bean.ResultBean
import com.seltatra.record.basic.net.ApiManager
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class HttpLoginRepository {

    /**
     * 获取验证码
     */
    fun userCode(map: Map<String, Any>): Observable<RespRoot<ResultBean>>? {
        return ApiManager.getAnnotationApiService(ApiOfLogin::class.java).userCode(map)
            ?.subscribeOn(Schedulers.io())
    }

    /**
     * 登录
     */
    fun userLogin(map: Map<String, Any>): Observable<RespRoot<UserInfoBean>>? {
        return ApiManager.getAnnotationApiService(ApiOfLogin::class.java).userLogin(map)
            ?.subscribeOn(Schedulers.io())
    }
}
