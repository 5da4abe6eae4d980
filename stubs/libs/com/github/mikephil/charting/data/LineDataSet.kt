// Stand-in for com.github.PhilJay:MPAndroidChart (data.LineDataSet): no registry serves the library.
package com.github.mikephil.charting.data

import android.graphics.Color
import com.github.mikephil.charting.components.YAxis

/**
 * The points of one line with how the line is drawn: its colour, the axis it is measured on,
 * whether each point gets a circle and its value written beside it, and whether the line and its
 * highlight are dashed.
 */
class LineDataSet(val entries: List<Entry>, val label: String) {
    private var color = Color.rgb(140, 234, 255)
    private var axisDependency = YAxis.AxisDependency.LEFT
    private var drawValues = true
    private var drawCircles = true
    private var dashedLine = false
    private var dashedHighlightLine = false

    fun setColor(color: Int) {
        this.color = color
    }

    fun getColor(): Int = color

    fun setAxisDependency(dependency: YAxis.AxisDependency) {
        axisDependency = dependency
    }

    fun getAxisDependency(): YAxis.AxisDependency = axisDependency

    fun setDrawValues(enabled: Boolean) {
        drawValues = enabled
    }

    fun isDrawValuesEnabled(): Boolean = drawValues

    fun setDrawCircles(enabled: Boolean) {
        drawCircles = enabled
    }

    fun isDrawCirclesEnabled(): Boolean = drawCircles

    fun disableDashedLine() {
        dashedLine = false
    }

    fun isDashedLineEnabled(): Boolean = dashedLine

    fun disableDashedHighlightLine() {
        dashedHighlightLine = false
    }

    fun isDashedHighlightLineEnabled(): Boolean = dashedHighlightLine

    fun getXMin(): Float = entries.minOfOrNull { it.x } ?: 0f

    fun getXMax(): Float = entries.maxOfOrNull { it.x } ?: 0f

    fun getYMin(): Float = entries.minOfOrNull { it.y } ?: 0f

    fun getYMax(): Float = entries.maxOfOrNull { it.y } ?: 0f
}
