/*
 * Submits a work record and loads the last chosen project, publishing both results through
 * LiveData. addRecordInfo first passes the images to uploadImages, then sends the map through
 * HttpRecordRepository.addRecord. Both requests observe on the IO scheduler and pass through the
 * business-error and loading transformers bound to this view model. Each subscription is
 * registered with add(). Callbacks run off the main thread, so every LiveData write uses
 * postValue.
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
import com.seltatra.recordimpl.bean.ProInfoListBean
import com.seltatra.recordimpl.bean.PubCommonInfoBean
import com.seltatra.recordimpl.project.repo.HttpRecordRepository

import io.reactivex.schedulers.Schedulers

class CreateRecordViewModel(application: Application) : RecordBaseViewModel(application) {
    private val mHttpRecordRepository = HttpRecordRepository()

    /**
     * Holds the pair described on mAddRecordResult; only the success callback of addRecordInfo
     * writes it, so a failed request leaves the previous value in place.
     */
    private val _mAddRecordResult = MutableLiveData<Pair<Int, Boolean>>()

    /**
     * pair: first 记工结果状态（无结果时为 0）
     * second 是否重新编辑
     */
    val mAddRecordResult: LiveData<Pair<Int, Boolean>>
        get() = _mAddRecordResult

    private val _mLastRecordPro = MutableLiveData<ProInfoListBean>()

    /**
     * 上次选择编辑结果
     */
    val mLastRecordPro: LiveData<ProInfoListBean>
        get() = _mLastRecordPro

    /**
     *  添加（编辑）记工
     */
    fun addRecordInfo(
        map: Map<String, Any>,
        list: List<ImageInfoBean>? = null,
        isSaveAgain: Boolean = false
    ) {
        uploadImages(list).flatMap {
            logE(
                "------uploadImages--回传到记工需要使用的图片----${Gson().toJson(it)}",
            )
            // The uploaded list replaces imgs only when it is non-empty and "common_info" holds a
            // PubCommonInfoBean; otherwise the map is sent unchanged. The bean is changed in
            // place, so the caller's map sees the new images too.
            if (it.isNotEmpty() && map["common_info"] is PubCommonInfoBean) {
                (map["common_info"] as PubCommonInfoBean).imgs = it
            }
            mHttpRecordRepository.addRecord(map)
        }
            ?.observeOn(Schedulers.io())
            ?.compose(BusinessErrTipsProcessTransformer(this))
            ?.compose(LoadingProcessTransformer(this))
            ?.subscribe({
                // A missing result or status becomes 0, e.g. a null result posts Pair(0,
                // isSaveAgain); the flag is echoed unchanged from the call.
                _mAddRecordResult.postValue(Pair(it.result?.status ?: 0, isSaveAgain))
            }, {
            })?.add()
    }

    /**
     * 上次记工选择的结果
     */
    fun useRecordPro(pro: ProInfoListBean) = _mLastRecordPro.postValue(pro)

    fun lastRecordPro() {
        val map: MutableMap<String, Any> = LinkedHashMap()
        map["carry_tpl"] = 1
        mHttpRecordRepository.lastRecordPro(map)
            ?.observeOn(Schedulers.io())
            ?.compose(BusinessErrTipsProcessTransformer(this))
            ?.compose(LoadingProcessTransformer(this))
            ?.subscribe({
                // Shares this field with useRecordPro, so whichever posts last is what observers
                // see.
                _mLastRecordPro.postValue(it.result)
            }, {
            })?.add()
    }
}
