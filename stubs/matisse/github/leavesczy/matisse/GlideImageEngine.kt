// Stand-in for Matisse (github.leavesczy.matisse), written for this project.
// The library draws its own gallery with this engine. The stand-in hands picking to the system's
// picker, which draws its own thumbnails, so the engine only travels with the request.
package github.leavesczy.matisse

import android.os.Parcel
import android.os.Parcelable

class GlideImageEngine : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {}

    companion object CREATOR : Parcelable.Creator<GlideImageEngine> {
        override fun createFromParcel(source: Parcel): GlideImageEngine = GlideImageEngine()
        override fun newArray(size: Int): Array<GlideImageEngine?> = arrayOfNulls(size)
    }
}
