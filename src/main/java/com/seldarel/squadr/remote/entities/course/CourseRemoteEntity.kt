/*
 * Describes one course as Moshi maps it from JSON: coordinates, source and type are non-null,
 * while title, description, polyline, difficulty, duration and distance are nullable.
 */
package com.seldarel.squadr.remote.entities.course

import com.squareup.moshi.Json

data class CourseRemoteEntity(
    @Json(name = "coordinates") val coordinates: List<Double>,
    @Json(name = "source") val source: String,
    @Json(name = "type") val type: String,
    @Json(name = "title") val title: String?,
    @Json(name = "description") val description: String?,
    @Json(name = "polyline") val polyline: String?,
    @Json(name = "difficulty") val difficulty: Int?,
    @Json(name = "duration") val duration: Int?,
    @Json(name = "distance") val distance: Double?,
)
