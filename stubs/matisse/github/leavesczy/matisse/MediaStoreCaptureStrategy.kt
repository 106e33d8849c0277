// Stand-in for Matisse (github.leavesczy.matisse), written for this project.
// Where the camera writes: a new row in MediaStore's images (Pictures/), made before the camera
// opens and removed again when the capture is cancelled.
package github.leavesczy.matisse

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Parcel
import android.os.Parcelable
import android.provider.MediaStore
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class MediaStoreCaptureStrategy : Parcelable {

    /** A MediaStore uri for the camera to write the photo to, or null when none can be made. */
    internal fun createImageUri(context: Context): Uri? {
        val name = "IMG_" + SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(Date()) + ".jpg"
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, name)
            put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            } else {
                @Suppress("DEPRECATION")
                val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                dir.mkdirs()
                @Suppress("DEPRECATION")
                put(MediaStore.MediaColumns.DATA, File(dir, name).absolutePath)
            }
        }
        return try {
            context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        } catch (e: Exception) {
            null
        }
    }

    /** Drops the row made for a capture that did not happen. */
    internal fun discard(context: Context, uri: Uri) {
        try {
            context.contentResolver.delete(uri, null, null)
        } catch (e: Exception) {
            // nothing was written; a left-over empty row is harmless
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {}

    companion object CREATOR : Parcelable.Creator<MediaStoreCaptureStrategy> {
        override fun createFromParcel(source: Parcel): MediaStoreCaptureStrategy = MediaStoreCaptureStrategy()
        override fun newArray(size: Int): Array<MediaStoreCaptureStrategy?> = arrayOfNulls(size)
    }
}
