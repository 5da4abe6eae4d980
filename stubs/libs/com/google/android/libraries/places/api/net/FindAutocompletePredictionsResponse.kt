// Stand-in for com.google.android.libraries.places:places (6.0.2 is not in the build: its res breaks aapt v1, its classes need a newer Kotlin).
package com.google.android.libraries.places.api.net

import com.google.android.libraries.places.api.model.AutocompletePrediction

/**
 * The suggestions for a query, best first.
 */
class FindAutocompletePredictionsResponse(val autocompletePredictions: List<AutocompletePrediction>)
