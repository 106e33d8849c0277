/*
 * Submits feedback text with optional images. The images are first compressed and uploaded, and
 * then the feedback request is sent with their URLs. uploadImages always emits one list, possibly
 * empty, so the submit step runs even when there are no images or the upload yields nothing.
 */
package com.seltatra.mine.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.seltatra.mine.repo.HttpMineRepository
import com.seltatra.record.basic.net.transformer.BusinessErrTipsProcessTransformer
import com.seltatra.record.common.AppGlobal
import com.seltatra.record.common.file.UploadFileTools
import com.seltatra.record.scaffold.extension.logE
import com.seltatra.record.scaffold.keel.viewmodel.EasyAndroidViewModelKt
import com.seltatra.record.scaffold.processor.LoadingProcessTransformer

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class FeedbackViewModel(application: Application) : EasyAndroidViewModelKt(application) {
    private val mHttpMineRepository = HttpMineRepository()
    val submitSuccess = MutableLiveData<Boolean>()

    fun submitFeedback(content: String, localImagePaths: List<String>) {
        uploadImages(localImagePaths).subscribeOn(Schedulers.io()).flatMap { imageUrls ->
            logE("------feedback uploadImages--上传后图片路径----"+Gson().toJson(imageUrls))
            // Nulls are dropped and the URLs are comma-joined, so ["a","b"] becomes "a,b" and an
            // empty list becomes "".
            val str = imageUrls.filterNotNull().joinToString(",")
            mHttpMineRepository.submitFeedback(content, str)
        }.observeOn(Schedulers.io())?.compose(BusinessErrTipsProcessTransformer(this))
            ?.compose(LoadingProcessTransformer(this))?.subscribe({
                // Only a successful response posts true; a refused one keeps the form.
                submitSuccess.postValue(it.success())
            }, {
            })?.let { add(it) }
    }
    private fun uploadImages(localPaths: List<String>): Observable<List<String>> {
        return if (localPaths.isNotEmpty()) {
            UploadFileTools.compressImages(AppGlobal.instance.application, localPaths)?.flatMap { files ->
                UploadFileTools.uploadFile(files, "working_images")
            }?.map { response ->
                logE("------feedback uploadImages--服务端返回----"+Gson().toJson(response.result))
                // A missing result or URL list becomes an empty list, so the feedback is still
                // submitted without images.
                response.result?.url ?: emptyList()
            } ?: Observable.just(emptyList())
        } else {
            Observable.just(emptyList())
        }
    }
}
