/*
 * Turns a mixed list of image entries into one list of image URL strings for the caller to
 * subscribe to. Entries not marked as local are kept as their existing imagePath. Local entries
 * are compressed and uploaded first, and the paths returned by the server are appended. Everything
 * runs inside a single map step on the io scheduler. Subclasses inherit this through the open base
 * class.
 */
package com.seltatra.recordimpl.viewmodel

import android.app.Application
import com.google.gson.Gson
import com.seltatra.record.basic.bean.RespRoot
import com.seltatra.record.common.AppGlobal
import com.seltatra.record.common.bean.UploadFileResultBean
import com.seltatra.record.common.file.UploadFileTools
import com.seltatra.record.scaffold.extension.logE
import com.seltatra.record.scaffold.keel.viewmodel.EasyAndroidViewModelKt
import com.seltatra.recordimpl.bean.ImageInfoBean
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

open class RecordBaseViewModel(application: Application) : EasyAndroidViewModelKt(application) {

    fun uploadImages(
        selectImageInfoList: List<ImageInfoBean>?
    ): Observable<List<String>> {
        // A null argument is emitted as an empty list. The map body then reads selectImageInfoList
        // directly, and its null checks also yield empty lists.
        return Observable.just(selectImageInfoList ?: emptyList()).subscribeOn(Schedulers.io())
            .map {
                // 先判断是否存在上传的图片
                val netImageList = selectImageInfoList?.filter { it != null && !it.isFromLocal }
                    ?.mapNotNull { it?.imagePath }?.toMutableList() ?: mutableListOf()

                // A local entry needs a non-empty mediaResource path. For [remote "a", local "/x",
                // local ""], the net list is ["a"], the local list is ["/x"], and the third entry
                // is dropped entirely.
                val localImageList = selectImageInfoList?.filter {
                    it?.isFromLocal == true && !it?.mediaResource?.path.isNullOrEmpty()
                }?.map {
                    it?.mediaResource?.path
                } ?: emptyList()

                logE(
                    "------uploadImages--上传前网络图片----${Gson().toJson(netImageList)}--" +
                            "上传钱本地图片---${Gson().toJson(localImageList)}"
                )

                // With no local images there is no compression or upload, and only the remote
                // paths are returned.
                if (localImageList.isNotEmpty()) {

                    // This blocks the io thread running map until compression and upload finish, and
                    // an upload error surfaces as an error of the returned Observable.
                    val resultBean: RespRoot<UploadFileResultBean>? = Observable.just(localImageList)
                        .flatMap { imageList ->
                            // 图片压缩
                            UploadFileTools.compressImages(
                                AppGlobal.instance.application,
                                imageList
                            )
                        }.flatMap { imageList ->
                            // 图片上传
                            UploadFileTools.uploadFile(imageList, "working_images")
                        }.subscribeOn(Schedulers.io())
                        .blockingFirst()

                    logE(
                        "------uploadImages--上传后服务端返回数据----${Gson().toJson(resultBean?.result)}"
                    )

                    // Uploaded URLs come after the existing remote paths. If the response or its
                    // url list is null, only the remote paths remain.
                    resultBean?.result?.url?.let {
                        netImageList.addAll(it)
                    }

                    logE(
                        "------uploadImages--上传总计图片路径----${Gson().toJson(netImageList)}"
                    )
                }

                // The mutable list is emitted as the Observable's single List<String> value.
                return@map netImageList
            }
    }
}
