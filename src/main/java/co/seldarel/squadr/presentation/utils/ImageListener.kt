/*
 * Callback contract reporting a cropped image's Uri or the error raised.
 */
package co.seldarel.squadr.presentation.utils

import android.net.Uri

interface ImageListener {
    fun onImageReady(uri: Uri)
    fun onImageError(error: Exception)
}
