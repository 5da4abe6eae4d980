// Stand-in for com.github.PhilJay:MPAndroidChart (components.Description): no registry serves the library.
package com.github.mikephil.charting.components

/**
 * The chart's caption; this stand-in draws none.
 */
class Description : ComponentBase() {
    var text: String = ""
}
