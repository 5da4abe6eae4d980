package com.norvedex.route.model

/**
 * The Directions API travel modes; the request sends the lowercased name.
 */
enum class TravelMode {
    DRIVING,
    WALKING,
    BICYCLING,
    TRANSIT
}
