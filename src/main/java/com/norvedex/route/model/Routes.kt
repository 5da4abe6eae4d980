package com.norvedex.route.model

import com.squareup.moshi.Json

/**
 * The part of a Directions API reply the drawer reads: routes, their legs and the steps' end
 * locations, so that the drawn line ends at the destination.
 */
data class Routes(
    val routes: List<Route>? = null,
    val status: String? = null
)

data class Route(
    val legs: List<Legs>? = null
)

data class Legs(
    val steps: List<Step>? = null
)

data class Step(
    @Json(name = "end_location") val location: Location? = null
)

data class Location(
    val lat: Double? = null,
    val lng: Double? = null
)
