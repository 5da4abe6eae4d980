/*
 * Moshi-mapped body for submitting a course; all five fields are non-null, and activity type is
 * sent as a plain string.
 */
package com.seldarel.squadr.remote.entities.course

import com.squareup.moshi.Json

data class SubmitCourseBodyRemoteEntity(
    @Json(name = "id") val id: String,
    @Json(name = "activityType") val activityType: String,
    @Json(name = "difficulty") val difficulty: Int,
    @Json(name = "title") val title: String,
    @Json(name = "description") val description: String,
)
