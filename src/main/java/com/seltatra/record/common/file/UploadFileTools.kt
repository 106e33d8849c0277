/*
 * Shrinks images and uploads files in two steps that callers chain. compressImages decodes each
 * path at a power-of-two sample size that brings both sides down to MAX_SIDE or less, then writes
 * a JPEG into the cache dir; an undecodable file is returned unchanged. uploadFile wraps the files
 * as multipart parts named files, adds the type part, and sends them through ApiOfFile on the io
 * scheduler.
 */
package com.seltatra.record.common.file

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.seltatra.record.basic.bean.RespRoot
import com.seltatra.record.basic.net.ApiManager
import com.seltatra.record.common.bean.UploadFileResultBean
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.io.FileOutputStream
import java.net.URLConnection

/**
 * 图片压缩与文件上传
 */
object UploadFileTools {

    /**
     * 压缩后图片的最长边
     */
    private const val MAX_SIDE = 1920

    /**
     * JPEG quality on the 0–100 scale passed to Bitmap.compress.
     */
    private const val JPEG_QUALITY = 80

    /**
     * 图片压缩：缩放到最长边不超过 MAX_SIDE，存为缓存目录下的 JPEG
     *
     * Runs when subscribed, on the subscriber's thread. A file that can't be decoded as an image is
     * passed on as it is.
     */
    fun compressImages(context: Context, paths: List<String?>): Observable<List<File>> {
        // fromCallable defers the work until subscription and delivers any thrown exception, such
        // as a failed write, as onError.
        return Observable.fromCallable {
            // Null paths are dropped first; the index then keeps cache names apart when several
            // files are written in the same millisecond.
            paths.filterNotNull().mapIndexed { index, path -> compressImage(context, path, index) }
        }
    }

    private fun compressImage(context: Context, path: String, index: Int): File {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        // With inJustDecodeBounds only outWidth and outHeight are filled, with no pixels
        // allocated.
        BitmapFactory.decodeFile(path, bounds)
        var sampleSize = 1
        // Example: 4000×3000 gives 2000×1500 at 2, still too wide, then 1000×750 at 4, where the
        // loop stops. An unreadable file reports a negative size, so the loop never runs.
        while (bounds.outWidth / sampleSize > MAX_SIDE || bounds.outHeight / sampleSize > MAX_SIDE) {
            sampleSize *= 2
        }
        val bitmap = BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sampleSize })
            ?: return File(path)
        val target = File(context.cacheDir, "upload_${System.currentTimeMillis()}_$index.jpg")
        // use closes the stream even if compress throws.
        FileOutputStream(target).use { bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, it) }
        // Frees the pixel memory at once, since the bitmap is no longer needed after writing.
        bitmap.recycle()
        return target
    }

    /**
     * 文件上传
     *
     * @param type 文件用途，如 working_images、user_images
     */
    fun uploadFile(files: List<File>, type: String): Observable<RespRoot<UploadFileResultBean>> {
        val parts = files.map {
            // The MIME type is guessed from the file extension; names with no known type are sent
            // as image/jpeg.
            val mediaType = (URLConnection.guessContentTypeFromName(it.name) ?: "image/jpeg").toMediaType()
            MultipartBody.Part.createFormData("files", it.name, it.asRequestBody(mediaType))
        } + MultipartBody.Part.createFormData("type", type)
        // subscribeOn moves the request onto the io scheduler.
        return ApiManager.getAnnotationApiService(ApiOfFile::class.java).uploadFile(parts)
            .subscribeOn(Schedulers.io())
    }
}
