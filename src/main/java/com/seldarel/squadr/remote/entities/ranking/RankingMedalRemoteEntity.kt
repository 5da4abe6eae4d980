/*
 * Describes one ranking medal, with a minimal rank threshold and its display text, colour and
 * images.
 */
package com.seldarel.squadr.remote.entities.ranking

import com.squareup.moshi.Json

/**
 * Only image and publicImage are nullable; defaultImage, color, name and description are declared
 * non-null.
 */
data class RankingMedalRemoteEntity(
    @Json(name = "id") val id: String,
    @Json(name = "minimalRank") val minimalRank: Int,
    @Json(name = "image") val image: String?,
    @Json(name = "publicImage") val publicImage: String?,
    @Json(name = "defaultImage") val defaultImage: String,
    @Json(name = "color") val color: String,
    @Json(name = "name") val name: String,
    @Json(name = "description") val description: String
)
