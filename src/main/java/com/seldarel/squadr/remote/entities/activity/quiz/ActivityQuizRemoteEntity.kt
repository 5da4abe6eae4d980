package com.seldarel.squadr.remote.entities.activity.quiz

import com.squareup.moshi.Json

/**
 * A quiz with its answers. image, remainingTime, urlAnswer and answers may be absent.
 */
data class ActivityQuizRemoteEntity(
    @Json(name = "id") val id: String,
    @Json(name = "image") val image: String?,
    @Json(name = "question") val question: String,
    @Json(name = "description") val description: String,
    @Json(name = "points") val points: Int,
    @Json(name = "remainingTime") val remainingTime: Int?,
    @Json(name = "isAnswered") val isAnswered: Boolean,
    @Json(name = "isCorrectAnswer") val isCorrectAnswer: Boolean,
    @Json(name = "urlAnswer") val urlAnswer: String?,
    @Json(name = "type") val type: String,
    @Json(name = "answers") val answers: List<ActivityQuizAnswerRemoteEntity>?
)
