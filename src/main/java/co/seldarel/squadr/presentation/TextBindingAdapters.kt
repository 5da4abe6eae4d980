package co.seldarel.squadr.presentation

import android.widget.TextView
import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat
import androidx.annotation.StyleRes
import co.seldarel.squadr.presentation.utils.Utils

fun TextView.applyFont(@FontRes font: Int) {
    // If the font cannot be loaded, the current typeface stays in place.
    try {
        typeface = ResourcesCompat.getFont(context, font)
    } catch (exception: Exception) {
        exception.printStackTrace()
    }
}

// The names the binding classes call; each applies the font (or text appearance) as above.

fun TextView.setFont(@FontRes font: Int) = applyFont(font)

fun TextView.setFontResourceId(@FontRes font: Int) = applyFont(font)

fun TextView.setFontId(@FontRes font: Int) = applyFont(font)

fun TextView.setTextStyle(@StyleRes style: Int) = Utils.setTextStyle(this, style)
