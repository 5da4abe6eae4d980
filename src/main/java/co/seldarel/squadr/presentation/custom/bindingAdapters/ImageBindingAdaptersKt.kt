/*
 * Feeds images into ImageViews through Coil and tints them. Both loaders build an ImageRequest,
 * set the view as its target and enqueue it, so loading is asynchronous and the view is filled
 * later. loadImageUrl also reads a stored token from preferences and sends it as a bearer header,
 * but only to one fixed API prefix. The functions at the end forward unchanged under the names the
 * binding classes use.
 */
@file:JvmName("ImageBindingAdaptersKt")

package co.seldarel.squadr.presentation.custom.bindingAdapters

import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView

import co.seldarel.squadr.common.getAllPreferences
import co.seldarel.squadr.common.entities.ImageTransformation

import coil.Coil
import coil.imageLoader
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation

/**
 * A null uri is not an error: the placeholder itself becomes the request data, so the view still
 * receives the placeholder through Coil.
 */
fun ImageView.loadImage(uri: Uri?, placeholder: Drawable? = null) {
    // enqueue returns a non-null Disposable, so the elvis branch below runs only when uri is null,
    // never as well as this one.
    uri?.let {
        context.imageLoader.enqueue(
            ImageRequest.Builder(context)
                .placeholder(placeholder)
                .data(uri)
                .target(this)
                .build()
        )
    } ?: context.imageLoader.enqueue(
        ImageRequest.Builder(context)
            .data(placeholder)
            .target(this)
            .build()
    )
}

fun ImageView.loadImageUrl(
    url: String?,
    placeholder: Drawable? = null,
    transformation: ImageTransformation? = null,
    fallbackResId: Int? = null
) {
    // Returns without loading when no context is available.
    val context = context ?: return
    // The token is read under the "token" key of the map getAllPreferences returns for the package
    // name; a missing or non-String value becomes an empty string.
    val principalCache = context.packageName.getAllPreferences(context)
    val token = principalCache["token"] as? String ?: ""
    val loader = Coil.imageLoader(context)
    // crossfade animates the new image in, and allowHardware(false) makes Coil decode into
    // software bitmaps.
    val request = ImageRequest.Builder(context)
        .crossfade(true)
        .allowHardware(false)
    // Only URLs that start with the fixed API prefix get the Authorization header, so the token is
    // not attached to any other host; a null url never gets it.
    if (url != null && url.startsWith("https://api.service.example/api/2.0/")) {
        request.addHeader("Authorization", "Bearer $token")
    }
    // One drawable serves both as the placeholder while loading and as the error image when the
    // load fails.
    placeholder?.let {
        request.placeholder(it)
        request.error(it)
    }
    // Coil shows the fallback when the request data is null, which here means url was null.
    fallbackResId?.let { request.fallback(it) }
    // The transformation is applied to the request
    transformation?.let { request.transformations(CircleCropTransformation()) }
    // The builder is mutated in place, so data and target are set before build() runs inside also;
    // the Builder that target returns is not used further.
    request
        .data(url)
        .target(this).also {
            loader.enqueue(request.build())
        }
}

/**
 * Java and binding code see this as setImageResource; it forwards to the ImageView member of the
 * same name.
 */
@JvmName("setImageResource")
fun ImageView.imageResource(resId: Int) {
    setImageResource(resId)
}

@JvmName("setImageTint")
fun ImageView.imageTint(color: Int) {
    // A colour of 0 means no tint and returns without touching the filter, so imageTint(0) leaves
    // a tint applied earlier in place.
    if (color != 0) {
        // MULTIPLY multiplies each pixel by the colour, so white areas take the colour and
        // transparent areas stay transparent.
        this.setColorFilter(color, PorterDuff.Mode.MULTIPLY)
    }
}

// The names the binding classes call.

/** Same as loadImageUrl. */
fun ImageView.loadImage(
    url: String?,
    placeholder: Drawable?,
    transformation: ImageTransformation?,
    fallbackResId: Int?
) = loadImageUrl(url, placeholder, transformation, fallbackResId)

/** Same as imageTint. */
fun ImageView.setTintColor(color: Int) = imageTint(color)
