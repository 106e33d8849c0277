// Stand-in for Matisse (github.leavesczy.matisse), written for this project.
// Opens the camera to write one photo into a MediaStore uri (from the request's
// MediaStoreCaptureStrategy) and returns it, or null when the capture was cancelled.
package github.leavesczy.matisse

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.result.contract.ActivityResultContract

class MatisseCaptureContract : ActivityResultContract<MatisseCapture, MediaResource?>() {
    private var pendingUri: Uri? = null
    private var strategy: MediaStoreCaptureStrategy? = null

    override fun createIntent(context: Context, input: MatisseCapture): Intent {
        MediaFiles.remember(context)
        strategy = input.captureStrategy
        val uri = input.captureStrategy.createImageUri(context)
        pendingUri = uri
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (uri != null) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        return intent
    }

    override fun parseResult(resultCode: Int, intent: Intent?): MediaResource? {
        val uri = pendingUri
        pendingUri = null
        val context = MediaFiles.context()
        if (uri == null) {
            return null
        }
        if (resultCode != Activity.RESULT_OK) {
            if (context != null) {
                (strategy ?: MediaStoreCaptureStrategy()).discard(context, uri)
            }
            return null
        }
        return MediaResource(uri, context?.let { MediaFiles.pathOf(it, uri) })
    }
}
