/*
 * Extension helpers for chips: two act on the custom SQDChip's binding and two on a Material Chip.
 * None of them keeps state; each changes only its target view, so they can be called in any order
 * once the view exists.
 */
@file:JvmName("SQDChipKt")

package co.seldarel.squadr.presentation.custom.chip

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import androidx.annotation.ColorInt
import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.chip.Chip
import androidx.annotation.StyleRes

fun SQDChip.tintBackground(@ColorInt color: Int) {
    // SRC_ATOP paints the colour only where the background already has pixels, which keeps the
    // drawable's shape and transparency.
    binding.root.background.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
}

fun Chip.setChipFont(@FontRes font: Int) {
    // If the font cannot be loaded, the exception is printed and the chip keeps its previous
    // typeface.
    try {
        typeface = ResourcesCompat.getFont(this.context, font)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Sets the binding's text variable, and the layout's binding expressions display it.
 */
fun SQDChip.setChipTitle(title: String) {
    binding.text = title
}

/**
 * Applies a text appearance to the chip's text.
 */
fun Chip.setChipStyle(@StyleRes style: Int) {
    setTextAppearance(style)
}
