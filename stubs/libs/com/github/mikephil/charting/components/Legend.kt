// Stand-in for com.github.PhilJay:MPAndroidChart (components.Legend): no registry serves the library.
package com.github.mikephil.charting.components

/**
 * The list of data set labels; this stand-in draws none.
 */
class Legend : ComponentBase()
