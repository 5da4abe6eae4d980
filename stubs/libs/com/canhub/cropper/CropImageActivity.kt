// Stand-in for the CanHub Android-Image-Cropper 3 API (com.canhub.cropper, not in this build): only what the app calls.
package com.canhub.cropper

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import java.io.File

/**
 * Lets the user pick an image (ACTION_GET_CONTENT) and returns a copy of it in the cache
 * directory, uncropped and unscaled, as a CropImage.ActivityResult.
 */
class CropImageActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            val pick = Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE)
            @Suppress("DEPRECATION")
            startActivityForResult(pick, PICK_IMAGE_REQUEST)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        @Suppress("DEPRECATION")
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != PICK_IMAGE_REQUEST) return
        val picked = data?.data
        if (resultCode != RESULT_OK || picked == null) {
            setResult(RESULT_CANCELED)
        } else {
            try {
                val file = File(cacheDir, "cropped_${System.currentTimeMillis()}.jpg")
                contentResolver.openInputStream(picked).use { input ->
                    requireNotNull(input) { "Cannot open $picked" }
                    file.outputStream().use { input.copyTo(it) }
                }
                val result = CropImage.ActivityResult(Uri.fromFile(file), null)
                setResult(RESULT_OK, Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, result))
            } catch (exception: Exception) {
                val result = CropImage.ActivityResult(null, exception)
                setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, result))
            }
        }
        finish()
    }

    private companion object {
        const val PICK_IMAGE_REQUEST = 200
    }
}
