/*
 * Each method gets the ApiOfMine service from ApiManager, makes one call and applies subscribeOn
 * with the RxJava io scheduler. Nothing is sent until a caller subscribes to the returned
 * Observable. The caller picks the thread on which results are observed.
 */
package com.seltatra.mine.repo

import com.seltatra.login.impl.net.bean.UserInfoBean
import com.seltatra.mine.net.ApiOfMine
import com.seltatra.record.basic.bean.RespRoot
import com.seltatra.record.basic.bean.ResultBean
import com.seltatra.record.basic.net.ApiManager
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class HttpMineRepository {

    /**
     * 获取用户信息
     */
    fun getUserInfo(): Observable<RespRoot<UserInfoBean>>? {
        // subscribeOn acts upstream, so the HTTP request runs on an io thread wherever subscribe
        // is called.
        return ApiManager.getAnnotationApiService(ApiOfMine::class.java).getUserInfo()?.subscribeOn(
            Schedulers.io()
        )
    }

    /**
     * 修改用户信息
     */
    fun updateUserInfo(map: Map<String, Any>): Observable<RespRoot<UserInfoBean>>? {
        return ApiManager.getAnnotationApiService(ApiOfMine::class.java).updateUserInfo(map)
            ?.subscribeOn(Schedulers.io())
    }

    /**
     * 登出
     */
    fun loginOut(): Observable<RespRoot<ResultBean>>? {
        return ApiManager.getAnnotationApiService(ApiOfMine::class.java).loginOut()
            ?.subscribeOn(Schedulers.io())
    }

    /**
     * 注销账户
     */
    fun cancelAccount(map: Map<String, Any>): Observable<RespRoot<ResultBean>>? {
        return ApiManager.getAnnotationApiService(ApiOfMine::class.java).cancelAccount(map)
            ?.subscribeOn(Schedulers.io())
    }

    /**
     * 提交反馈
     */
    fun submitFeedback(content: String, imgs: String): Observable<RespRoot<ResultBean>>? {
        // The request body has exactly two keys, content and imgs. imgs is a single string, so a
        // caller with several images must combine them into that string first.
        val map = mutableMapOf<String, Any>()
        map["content"] = content
        map["imgs"] = imgs
        return ApiManager.getAnnotationApiService(ApiOfMine::class.java).submitFeedback(map)
                ?.subscribeOn(Schedulers.io())
    }

}
