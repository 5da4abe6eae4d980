/*
 * Launches the CanHub cropper and reads its result, keeping the cropped file's path in imagePath.
 * Callers start the intent from createCropIntent, then pass the returned result code and data to
 * handleCropResult, which notifies an ImageListener.
 */
package co.seldarel.squadr.presentation.utils

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.canhub.cropper.CropImage
import com.canhub.cropper.CropImageView

class ImageManager(
    appContext: Context,
) {
    private val context: Context = appContext

    var imagePath: String? = null

    fun clearImagePath() {
        this.imagePath = null
    }

    fun handleCropResult(resultCode: Int, data: Intent?, listener: ImageListener) {
        // Data without a crop result returns silently, leaving the listener uncalled and imagePath
        // unchanged.
        val result = CropImage.getActivityResult(data) ?: return
        when (resultCode) {
            Activity.RESULT_OK -> {
                val uri = result.uri
                // imagePath is set even when uri is null, but the listener fires only for a
                // non-null uri.
                imagePath = result.getUriFilePath(context)
                if (uri != null) {
                    listener.onImageReady(uri)
                }
            }

            CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE -> {
                result.error?.let { listener.onImageError(it) } ?: listener.onImageError(Exception())
            }

            else -> {
                listener.onImageError(Exception())
            }
        }
    }

    fun createCropIntent(): Intent {
        imagePath = null
        return CropImage.activity()
            .setCropShape(CropImageView.CropShape.RECTANGLE)
            .setAutoZoomEnabled(true)
            .setMaxCropResultSize(512, 512)
            .getIntent(context)
    }
}
