// Stand-in for com.github.PhilJay:MPAndroidChart (components.AxisBase): no registry serves the library.
package com.github.mikephil.charting.components

import android.graphics.Color
import com.github.mikephil.charting.formatter.ValueFormatter

/**
 * An axis: the step between its labels, the colour of its grid lines and how a value becomes a
 * label.
 */
abstract class AxisBase : ComponentBase() {
    private var granularity = 1f
    private var gridColor = Color.GRAY
    private var valueFormatter: ValueFormatter? = null

    fun setGranularity(granularity: Float) {
        this.granularity = granularity
    }

    fun getGranularity(): Float = granularity

    fun setGridColor(color: Int) {
        gridColor = color
    }

    fun getGridColor(): Int = gridColor

    fun setValueFormatter(formatter: ValueFormatter?) {
        valueFormatter = formatter
    }

    /**
     * Without a formatter of its own the axis shows the value as it is.
     */
    fun getValueFormatter(): ValueFormatter =
        valueFormatter ?: object : ValueFormatter() {}
}
