// Stand-in for com.akexorcist:google-direction-library (model.Coordination): no registry serves the library.
package com.akexorcist.googledirection.model

/**
 * A point of a route in degrees.
 */
data class Coordination(
    val latitude: Double,
    val longitude: Double
)
