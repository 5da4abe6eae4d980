package com.seldarel.squadr.remote.entities.activity.quiz

import com.squareup.moshi.Json

/**
 * Body of a quiz answer: a single answerId or a list answersId. A null key is left out of the
 * JSON.
 */
data class ActivityQuizPostAnswerRemoteEntity(
    @Json(name = "answerId") val answerId: String?,
    @Json(name = "answersId") val answersId: List<String>?
)
