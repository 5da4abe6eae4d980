// Stand-in for com.github.PhilJay:MPAndroidChart (components.XAxis): no registry serves the library.
package com.github.mikephil.charting.components

/**
 * The horizontal axis, drawn under the chart.
 */
class XAxis : AxisBase()
