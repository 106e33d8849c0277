// Stand-in for Matisse (github.leavesczy.matisse), written for this project.
package github.leavesczy.matisse

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

/**
 * One picked or captured image: [uri] to display it, [path] a readable file of it (MediaStore's
 * own file, or a copy in the app's cache), null when neither could be had.
 */
data class MediaResource(val uri: Uri, val path: String?) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        Uri.writeToParcel(dest, uri)
        dest.writeString(path)
    }

    companion object CREATOR : Parcelable.Creator<MediaResource> {
        override fun createFromParcel(source: Parcel): MediaResource =
            MediaResource(Uri.CREATOR.createFromParcel(source), source.readString())

        override fun newArray(size: Int): Array<MediaResource?> = arrayOfNulls(size)
    }
}
