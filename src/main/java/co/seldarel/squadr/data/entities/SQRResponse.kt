/*
 * Generic response envelope; Moshi fills its non-null fields from the message, results and error
 * JSON keys.
 */
package co.seldarel.squadr.data.entities

import com.squareup.moshi.Json

data class SQRResponse<T>(
    @Json(name = "message")
    val message: String,
    @Json(name = "results")
    val results: List<T>,
    @Json(name = "error")
    val error: String
)
