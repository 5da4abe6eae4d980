/*
 * Moshi reads an elevation summary here: six aggregate Doubles, such as min, max and the positive
 * and negative cumulative values, plus the raw elevation list.
 */
package com.seldarel.squadr.remote.entities.sport

import com.squareup.moshi.Json

data class SportGpsElevationRemoteEntity(
    @Json(name = "global") val global: Double,
    @Json(name = "average") val average: Double,
    @Json(name = "min") val min: Double,
    @Json(name = "max") val max: Double,
    @Json(name = "positiveCumulate") val positiveCumulate: Double,
    @Json(name = "negativeCumulate") val negativeCumulate: Double,
    @Json(name = "rawElevations") val rawElevations: List<Double>
)
