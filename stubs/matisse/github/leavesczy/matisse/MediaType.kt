// Stand-in for Matisse (github.leavesczy.matisse), written for this project.
package github.leavesczy.matisse

/** What the picker offers; the app only picks images. */
enum class MediaType(internal val mimeType: String) {
    ImageOnly("image/*")
}
