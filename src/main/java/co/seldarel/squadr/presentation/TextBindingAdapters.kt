package co.seldarel.squadr.presentation

import android.widget.TextView
import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat

fun TextView.applyFont(@FontRes font: Int) {
    // If the font cannot be loaded, the current typeface stays in place.
    try {
        typeface = ResourcesCompat.getFont(context, font)
    } catch (exception: Exception) {
        exception.printStackTrace()
    }
}
