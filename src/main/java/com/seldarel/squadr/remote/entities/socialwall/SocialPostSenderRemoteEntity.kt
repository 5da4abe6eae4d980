/*
 * Moshi maps the post sender JSON into this class; image and teamName may be null, and the other
 * fields are declared non-null.
 */
package com.seldarel.squadr.remote.entities.socialwall

import com.squareup.moshi.Json

data class SocialPostSenderRemoteEntity(
    @Json(name = "id") val id: String,
    @Json(name = "firstname") val firstname: String,
    @Json(name = "lastname") val lastname: String,
    @Json(name = "image") val image: String?,
    @Json(name = "teamName") val teamName: String?
)
