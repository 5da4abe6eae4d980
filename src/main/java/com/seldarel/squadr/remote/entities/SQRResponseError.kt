/*
 * JSON error body: error and errorMessage must be present, while the other four fields may be
 * null.
 */
package com.seldarel.squadr.remote.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter set, Moshi loads SQRResponseErrorJsonAdapter by name.
 */
@JsonClass(generateAdapter = true)
data class SQRResponseError(
    @Json(name = "requestId") val requestId: String?,
    @Json(name = "module") val module: String?,
    @Json(name = "error") val error: String,
    @Json(name = "errorMessage") val message: String,
    @Json(name = "technicalError") val technical: String?,
    @Json(name = "stackTrace") val stackTrace: String?
)
