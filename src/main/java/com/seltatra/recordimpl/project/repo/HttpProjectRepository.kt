/*
 * A thin RxJava wrapper over ApiOfProject. Each method asks ApiManager for the
 * annotation-configured service, passes its arguments through unchanged and applies
 * subscribeOn(Schedulers.io()). It keeps no state and transforms no result, so unwrapping RespRoot
 * and handling errors fall to subscribers. subscribeOn takes effect only when a caller subscribes
 * and does not set the thread results arrive on, so UI callers need their own observeOn.
 */
package com.seltatra.recordimpl.project.repo

import com.seltatra.record.basic.bean.RespRoot
import com.seltatra.record.basic.bean.ResultBean
import com.seltatra.record.basic.net.ApiManager
import com.seltatra.recordimpl.bean.ProInfoListBean
import com.seltatra.recordimpl.project.net.ApiOfProject

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class HttpProjectRepository {

    fun getProList(map: Map<String, Any>): Observable<RespRoot<List<ProInfoListBean>>>? {
        // The service is looked up again on every call; this class caches nothing.
        return ApiManager.getAnnotationApiService(
            ApiOfProject::class.java
        ).getProList(map)?.subscribeOn(Schedulers.io())
    }

    fun addPro(map: Map<String, Any>): Observable<RespRoot<ProInfoListBean>>? {
        return ApiManager.getAnnotationApiService(
            ApiOfProject::class.java
        ).addPro(map)?.subscribeOn(Schedulers.io())
    }

    /**
     * 获取工程详情信息
     */
    fun getProDetail(proId: Long): Observable<RespRoot<ProInfoListBean>>? {
        return ApiManager.getAnnotationApiService(
            ApiOfProject::class.java
        ).getProDetail(proId)?.subscribeOn(Schedulers.io())
    }

    /**
     * 删除工程
     */
    fun deletePro(proId: Long): Observable<RespRoot<ResultBean>>? {
        return ApiManager.getAnnotationApiService(
            ApiOfProject::class.java
        ).deletePro(proId)?.subscribeOn(Schedulers.io())
    }

    /**
     * 修改工程
     */
    fun updatePro(
        proId: Long,
        map: Map<String, Any>
    ): Observable<RespRoot<ProInfoListBean>>? {
        return ApiManager.getAnnotationApiService(
            ApiOfProject::class.java
        ).updatePro(proId, map)?.subscribeOn(Schedulers.io())
    }
}
