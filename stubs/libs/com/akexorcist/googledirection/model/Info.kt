// Stand-in for com.akexorcist:google-direction-library (model.Info): no registry serves the library.
package com.akexorcist.googledirection.model

/**
 * A measured value of the Directions API: a readable text and the raw value (meters or seconds)
 * as text.
 */
data class Info(
    val text: String,
    val value: String
)
