/*
 * Gathers the fields of a registration request, each bound to a JSON key through its Moshi @Json
 * name.
 */
package com.seldarel.squadr.remote.entities.auth

import com.squareup.moshi.Json

/**
 * groupId is sent under the JSON key entity and may be null; isPublic and consentBasics become
 * false and true when omitted at construction.
 */
data class RegisterRemoteEntity(
        @Json(name ="email") val email: String,
        @Json(name ="password") val password: String,
        @Json(name ="passwordConfirmation") val passwordConfirmation: String,
        @Json(name ="firstName") val firstName: String,
        @Json(name ="lastName") val lastName: String,
        @Json(name ="spaceId") val spaceId: String,
        @Json(name ="entity") val groupId: String?,
        @Json(name ="languageCode") val languageCode: String,
        @Json(name ="isPublic") val isPublic: Boolean = false,
        @Json(name ="consentBasics") val consentBasics: Boolean = true,
        @Json(name ="consentDataShare") val consentDataShare: Boolean
)
