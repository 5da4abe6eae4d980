package com.seldarel.squadr.remote.entities.activity.quiz

import com.squareup.moshi.Json

/**
 * A quiz of the home list. image and remainingTime may be absent.
 */
data class ActivityHomeQuizRemoteEntity(
    @Json(name = "id") val id: String,
    @Json(name = "image") val image: String?,
    @Json(name = "question") val question: String,
    @Json(name = "points") val points: Int,
    @Json(name = "remainingTime") val remainingTime: Int?,
    @Json(name = "isAnswered") val isAnswered: Boolean,
    @Json(name = "isCorrectAnswer") val isCorrectAnswer: Boolean
)
