// Stand-in for com.github.PhilJay:MPAndroidChart (formatter.ValueFormatter): no registry serves the library.
package com.github.mikephil.charting.formatter

import com.github.mikephil.charting.components.AxisBase

/**
 * Turns a chart value into the text drawn for it. The axis label is the plain value unless a
 * subclass says otherwise.
 */
abstract class ValueFormatter {

    open fun getFormattedValue(value: Float): String = value.toString()

    open fun getAxisLabel(value: Float, axis: AxisBase): String = getFormattedValue(value)
}
