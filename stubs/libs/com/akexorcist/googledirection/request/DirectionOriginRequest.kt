// Stand-in for com.akexorcist:google-direction-library (request): no registry serves the library.
package com.akexorcist.googledirection.request

import com.google.android.gms.maps.model.LatLng

class DirectionOriginRequest(private val apiKey: String) {
    fun from(origin: LatLng): DirectionDestinationRequest = DirectionDestinationRequest(apiKey, origin)
}

class DirectionDestinationRequest(private val apiKey: String, private val origin: LatLng) {
    fun to(destination: LatLng): DirectionRequest = DirectionRequest(apiKey, origin, destination)
}
