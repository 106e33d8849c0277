/*
 * Declares the Retrofit endpoint for multipart file uploads. Its parts come from
 * UploadFileTools.uploadFile, and the answer is a RespRoot wrapping the uploaded file addresses.
 */
package com.seltatra.record.common.file

import com.seltatra.record.basic.annotation.BaseUrlDec
import com.seltatra.record.basic.annotation.InterceptorDec
import com.seltatra.record.basic.bean.RespRoot
import com.seltatra.record.common.bean.UploadFileResultBean
import com.seltatra.record.common.interceptor.RespSystemErrorInterceptor
import com.seltatra.record.common.interceptor.SystemParamsFillToFormInterceptor
import com.seltatra.record.common.interceptor.SystemParamsFillToHeaderInterceptor
import io.reactivex.Observable
import okhttp3.MultipartBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

@BaseUrlDec("https://api.app.example/")
@InterceptorDec(
    SystemParamsFillToFormInterceptor::class,
    SystemParamsFillToHeaderInterceptor::class,
    RespSystemErrorInterceptor::class
)
interface ApiOfFile {

    /**
     * 上传文件：文件部分名为 files，文本部分 type 为文件用途
     */
    @Multipart
    @POST("api/upload/file")
    fun uploadFile(@Part parts: List<MultipartBody.Part>): Observable<RespRoot<UploadFileResultBean>>
}
