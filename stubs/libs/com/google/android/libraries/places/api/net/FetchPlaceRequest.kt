// Stand-in for com.google.android.libraries.places:places (6.0.2 is not in the build: its res breaks aapt v1, its classes need a newer Kotlin).
package com.google.android.libraries.places.api.net

import com.google.android.libraries.places.api.model.Place

/**
 * Which place to fetch and which of its fields.
 */
class FetchPlaceRequest private constructor(
    val placeId: String,
    val placeFields: List<Place.Field>
) {
    class Builder(private val placeId: String, private val placeFields: List<Place.Field>) {
        fun build(): FetchPlaceRequest = FetchPlaceRequest(placeId, placeFields)
    }

    companion object {
        @JvmStatic
        fun builder(placeId: String, placeFields: List<Place.Field>): Builder = Builder(placeId, placeFields)
    }
}
