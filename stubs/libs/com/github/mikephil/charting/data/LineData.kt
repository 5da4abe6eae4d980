// Stand-in for com.github.PhilJay:MPAndroidChart (data.LineData): no registry serves the library.
package com.github.mikephil.charting.data

/**
 * The data sets a line chart draws.
 */
class LineData(vararg dataSets: LineDataSet) {
    val dataSets: List<LineDataSet> = dataSets.toList()
}
