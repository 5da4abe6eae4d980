// Stand-in for com.akexorcist:google-direction-library (model.Step): no registry serves the library.
package com.akexorcist.googledirection.model

/**
 * One step of a route leg, as the Google Directions API describes it: its length, the point where
 * it ends and its instruction as HTML. Only the members the app reads.
 */
data class Step(
    val distance: Info,
    val endLocation: Coordination,
    val htmlInstruction: String
)
