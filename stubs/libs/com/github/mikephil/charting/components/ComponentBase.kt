// Stand-in for com.github.PhilJay:MPAndroidChart (components.ComponentBase): no registry serves the library.
package com.github.mikephil.charting.components

import android.graphics.Color

/**
 * What every chart part (axis, legend, description) has: whether it is drawn and its text colour.
 */
abstract class ComponentBase {
    private var enabled = true
    private var textColor = Color.BLACK

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    fun isEnabled(): Boolean = enabled

    fun setTextColor(color: Int) {
        textColor = color
    }

    fun getTextColor(): Int = textColor
}
