/*
 * Course search body serialized by Moshi: each point is a list of doubles, alongside difficulty
 * and source lists.
 */
package com.seldarel.squadr.remote.entities.course

import com.squareup.moshi.Json

data class SearchCourseBodyRemoteEntity(
    @Json(name = "points") val points: List<List<Double>>,
    @Json(name = "difficulties") val difficulties: List<Int>,
    @Json(name = "sources") val sources: List<String>,
)
