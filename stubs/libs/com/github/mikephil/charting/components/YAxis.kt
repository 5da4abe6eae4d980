// Stand-in for com.github.PhilJay:MPAndroidChart (components.YAxis): no registry serves the library.
package com.github.mikephil.charting.components

/**
 * A vertical axis, on the left or the right side of the chart.
 */
class YAxis(val axisDependency: AxisDependency = AxisDependency.LEFT) : AxisBase() {

    enum class AxisDependency {
        LEFT, RIGHT
    }
}
