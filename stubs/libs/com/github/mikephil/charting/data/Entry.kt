// Stand-in for com.github.PhilJay:MPAndroidChart (data.Entry): no registry serves the library.
package com.github.mikephil.charting.data

/**
 * One point of a data set.
 */
open class Entry(var x: Float, var y: Float)
