// Stand-in for Matisse (github.leavesczy.matisse), written for this project.
// Opens the system's image picker (several images when the request allows more than one) and
// returns the picked images, at most maxSelectable, or null when nothing was picked.
package github.leavesczy.matisse

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract

class MatisseContract : ActivityResultContract<Matisse, List<MediaResource>?>() {
    private var maxSelectable = Int.MAX_VALUE

    override fun createIntent(context: Context, input: Matisse): Intent {
        MediaFiles.remember(context)
        maxSelectable = input.maxSelectable.coerceAtLeast(1)
        val intent = Intent(Intent.ACTION_GET_CONTENT)
            .setType(input.mediaType.mimeType)
            .addCategory(Intent.CATEGORY_OPENABLE)
        if (maxSelectable > 1) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        }
        return intent
    }

    override fun parseResult(resultCode: Int, intent: Intent?): List<MediaResource>? {
        if (resultCode != Activity.RESULT_OK || intent == null) {
            return null
        }
        val uris = mutableListOf<Uri>()
        intent.clipData?.let { clip ->
            for (i in 0 until clip.itemCount) {
                clip.getItemAt(i).uri?.let { uris.add(it) }
            }
        }
        if (uris.isEmpty()) {
            intent.data?.let { uris.add(it) }
        }
        if (uris.isEmpty()) {
            return null
        }
        val context = MediaFiles.context()
        return uris.distinct().take(maxSelectable).map { uri ->
            MediaResource(uri, context?.let { MediaFiles.pathOf(it, uri) })
        }
    }
}
