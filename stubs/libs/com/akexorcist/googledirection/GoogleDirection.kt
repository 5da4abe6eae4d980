// Stand-in for com.akexorcist:google-direction-library (GoogleDirection): no registry serves the library.
package com.akexorcist.googledirection

import com.akexorcist.googledirection.request.DirectionOriginRequest

/** The entry of a Directions API request: GoogleDirection.withServerKey(key).from(a).to(b).execute(callback). */
object GoogleDirection {
    @JvmStatic
    fun withServerKey(apiKey: String): DirectionOriginRequest = DirectionOriginRequest(apiKey)
}
