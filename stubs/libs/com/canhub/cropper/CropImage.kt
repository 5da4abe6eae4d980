// Stand-in for the CanHub Android-Image-Cropper 3 API (com.canhub.cropper, not in this build): only what the app calls.
package com.canhub.cropper

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

object CropImage {
    const val CROP_IMAGE_EXTRA_RESULT = "CROP_IMAGE_EXTRA_RESULT"
    const val CROP_IMAGE_EXTRA_OPTIONS = "CROP_IMAGE_EXTRA_OPTIONS"
    const val CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE = 204

    /** A builder for the intent that starts CropImageActivity. */
    fun activity(): ActivityBuilder = ActivityBuilder()

    /** The result CropImageActivity put in its result intent, or null. */
    fun getActivityResult(data: Intent?): ActivityResult? = data?.getParcelableExtra(CROP_IMAGE_EXTRA_RESULT)

    @Parcelize
    data class Options(
        var cropShape: CropImageView.CropShape = CropImageView.CropShape.RECTANGLE,
        var autoZoomEnabled: Boolean = true,
        var maxCropResultWidth: Int = 0,
        var maxCropResultHeight: Int = 0
    ) : Parcelable

    class ActivityBuilder {
        private val options = Options()

        fun setCropShape(cropShape: CropImageView.CropShape): ActivityBuilder = apply { options.cropShape = cropShape }

        fun setAutoZoomEnabled(autoZoomEnabled: Boolean): ActivityBuilder = apply { options.autoZoomEnabled = autoZoomEnabled }

        fun setMaxCropResultSize(maxCropResultWidth: Int, maxCropResultHeight: Int): ActivityBuilder = apply {
            options.maxCropResultWidth = maxCropResultWidth
            options.maxCropResultHeight = maxCropResultHeight
        }

        fun getIntent(context: Context): Intent =
            Intent(context, CropImageActivity::class.java).putExtra(CROP_IMAGE_EXTRA_OPTIONS, options)
    }

    /** The picked image (uri, a file in the app's cache) or the error. */
    @Parcelize
    data class ActivityResult(
        val uri: Uri?,
        val error: Exception?
    ) : Parcelable {
        /** The file path of uri when it is a file uri, else null. */
        fun getUriFilePath(context: Context): String? = if (uri?.scheme == "file") uri.path else null
    }
}
