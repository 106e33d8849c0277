/*
 * Loads, deletes and edits one work record through HttpRecordRepository and exposes each outcome
 * as read-only LiveData. Every request runs the same chain: the repository call, results observed
 * on the IO scheduler, BusinessErrTipsProcessTransformer and then LoadingProcessTransformer
 * composed in that order, and the subscription handed to add. Because the callbacks run off the
 * main thread, results reach the private MutableLiveData through postValue. recordId and
 * recordType are public settable state, but the request methods take their id as an argument
 * rather than reading recordId.
 */
package com.seltatra.recordimpl.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.seltatra.record.basic.net.transformer.BusinessErrTipsProcessTransformer
import com.seltatra.record.scaffold.extension.logE
import com.seltatra.record.scaffold.processor.LoadingProcessTransformer
import com.seltatra.recordimpl.bean.ImageInfoBean
import com.seltatra.recordimpl.bean.PubCommonInfoBean
import com.seltatra.recordimpl.bean.RecordDetailInfoBean
import com.seltatra.recordimpl.constance.RecordConstance
import com.seltatra.recordimpl.project.repo.HttpRecordRepository

import io.reactivex.schedulers.Schedulers

/**
 * @description: 记工详情、删除、编辑操作类
 */
class RecordOperationModel(application: Application) : RecordBaseViewModel(application) {

    private val mHttpRecordRepository = HttpRecordRepository()
    val recordType = MutableLiveData<Int>(RecordConstance.RecordType.HOUR_WORKER_INT)
    /**
     * Starts at 0, which is the same value the request methods treat as no record and skip.
     */
    val recordId = MutableLiveData<Long>(0)
    private val _mRecordDetailInfo = MutableLiveData<RecordDetailInfoBean>()
    private val _mRecordDelete = MutableLiveData<Int>()
    private val _mRecordModify = MutableLiveData<Int>()
    val mRecordDetailInfo: LiveData<RecordDetailInfoBean> get() = _mRecordDetailInfo
    val mRecordDelete: LiveData<Int> get() = _mRecordDelete
    val mRecordModify: LiveData<Int> get() = _mRecordModify

    /**
     * postValue applies the change later on the main thread, so reading recordId.value straight
     * after this call can still return the old id.
     */
    fun updateRecordId(newRecordId:Long){
        recordId.postValue(newRecordId)
    }
    fun updateRecordType(newRecordType:Int){
        recordType.postValue(newRecordType)
    }
    fun getRecordDetail(recordId:Long?){
        // Elvis binds tighter than ==, so both a null id and 0 return early without sending a
        // request.
        if (recordId?:0L==0L){
            return
        }
        mHttpRecordRepository.recordDetail(recordId?:0L)
            ?.observeOn(Schedulers.io())
            ?.compose(BusinessErrTipsProcessTransformer(this))
            ?.compose(LoadingProcessTransformer(this))
            ?.subscribe({
                // Posts only the result payload, and observers receive it on the main thread.
                _mRecordDetailInfo.postValue(it.result)
                logE("getRecordCalendarData:${Gson().toJson(it.result)} ")
            }, {
                logE("getRecordCalendarData:exp ${it.message}")
            })?.let {
                add(it)
            }
    }
    fun recordDelete(recordId:Long?){
        if (recordId?:0L==0L){
            return
        }
        mHttpRecordRepository.recordDelete(recordId?:0L)
            ?.observeOn(Schedulers.io())
            ?.compose(BusinessErrTipsProcessTransformer(this))
            ?.compose(LoadingProcessTransformer(this))
            ?.subscribe({
                // Delivers the status field of the delete response to mRecordDelete observers.
                _mRecordDelete.postValue(it.result.status)
            }, {

            })?.let {
                add(it)
            }
    }

    /**
     * Uploads the given images first and then sends the modification, so modifyRecord runs only
     * after the upload stream emits.
     */
    fun recordUpdate(recordId: Long, map: Map<String, Any>, list: List<ImageInfoBean>?=null ) {
        uploadImages(list).flatMap {
            logE("------uploadImages--回传到记工需要使用的图片----${Gson().toJson(it)}")
            // 有上传成功的图片时写入公共信息
            if (it.isNotEmpty() && map["common_info"] is PubCommonInfoBean){
                (map["common_info"] as PubCommonInfoBean).imgs = it
            }
            mHttpRecordRepository.modifyRecord(recordId,map)
        }?.observeOn(Schedulers.io())
            ?.compose(BusinessErrTipsProcessTransformer(this))
            ?.compose(LoadingProcessTransformer(this))
            ?.subscribe({
                // A missing result or status is posted as 0.
                _mRecordModify.postValue(it.result?.status?:0)
            }, {

            })?.let {
                add(it)
            }
    }
}
