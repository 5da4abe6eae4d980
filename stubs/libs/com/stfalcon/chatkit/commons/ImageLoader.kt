// Stand-in for ChatKit (com.github.stfalcon-studio:Chatkit): no registry here serves the library.
package com.stfalcon.chatkit.commons

import android.widget.ImageView

/**
 * Loads a message author's avatar into the holder's image view; the app decides how.
 */
fun interface ImageLoader {
    fun loadImage(imageView: ImageView, url: String?, payload: Any?)
}
