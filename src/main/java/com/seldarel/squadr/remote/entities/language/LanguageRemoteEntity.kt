/*
 * Holds one language read through Moshi, renaming the languageCode and languageName keys.
 */
package com.seldarel.squadr.remote.entities.language

import com.squareup.moshi.Json

data class LanguageRemoteEntity(
    @Json(name = "languageCode") val code: String,
    @Json(name = "languageName") val name: String
)
