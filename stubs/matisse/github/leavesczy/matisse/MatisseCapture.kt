// Stand-in for Matisse (github.leavesczy.matisse), written for this project.
package github.leavesczy.matisse

import android.os.Parcel
import android.os.Parcelable

/** A request to take one photo with the camera; launched through [MatisseCaptureContract]. */
class MatisseCapture(val captureStrategy: MediaStoreCaptureStrategy) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {}

    companion object CREATOR : Parcelable.Creator<MatisseCapture> {
        override fun createFromParcel(source: Parcel): MatisseCapture =
            MatisseCapture(MediaStoreCaptureStrategy())

        override fun newArray(size: Int): Array<MatisseCapture?> = arrayOfNulls(size)
    }
}
