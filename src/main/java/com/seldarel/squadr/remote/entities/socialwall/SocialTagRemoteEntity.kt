/*
 * Moshi maps tag JSON here; id and name are non-null, while type, availability and points may be
 * null.
 */
package com.seldarel.squadr.remote.entities.socialwall

import com.squareup.moshi.Json

data class SocialTagRemoteEntity(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "type") val type: String?,
    @Json(name = "availability") val availability: String?,
    @Json(name = "points") val points: Int?
)
