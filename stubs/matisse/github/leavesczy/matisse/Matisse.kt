// Stand-in for Matisse (github.leavesczy.matisse), written for this project.
package github.leavesczy.matisse

import android.os.Parcel
import android.os.Parcelable

/** A request to pick up to [maxSelectable] items of [mediaType]; launched through [MatisseContract]. */
class Matisse(
    val maxSelectable: Int,
    val imageEngine: GlideImageEngine,
    val mediaType: MediaType,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(maxSelectable)
        dest.writeString(mediaType.name)
    }

    companion object CREATOR : Parcelable.Creator<Matisse> {
        override fun createFromParcel(source: Parcel): Matisse = Matisse(
            maxSelectable = source.readInt(),
            imageEngine = GlideImageEngine(),
            mediaType = MediaType.valueOf(source.readString() ?: MediaType.ImageOnly.name),
        )

        override fun newArray(size: Int): Array<Matisse?> = arrayOfNulls(size)
    }
}
