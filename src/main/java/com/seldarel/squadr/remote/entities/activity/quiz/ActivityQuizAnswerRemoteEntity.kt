package com.seldarel.squadr.remote.entities.activity.quiz

import com.squareup.moshi.Json

/**
 * One answer a quiz offers.
 */
data class ActivityQuizAnswerRemoteEntity(
    @Json(name = "id") val id: String,
    @Json(name = "value") val value: String
)
