// Stand-in for com.google.android.libraries.places:places (6.0.2 is not in the build: its res breaks aapt v1, its classes need a newer Kotlin).
package com.google.android.libraries.places.api.model

import com.google.android.gms.maps.model.LatLng

/**
 * A place with the fields a fetch asked for; the others are null.
 */
class Place(
    val id: String?,
    val address: String?,
    val latLng: LatLng?
) {
    enum class Field {
        ID, ADDRESS, LAT_LNG
    }
}
