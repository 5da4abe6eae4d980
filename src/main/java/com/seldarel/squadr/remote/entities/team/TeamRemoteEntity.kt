/*
 * Moshi JSON shape for a team, with its members as nested user entities, plus captain id, rank and
 * a point total.
 */
package com.seldarel.squadr.remote.entities.team

import com.seldarel.squadr.remote.entities.user.UserRemoteEntity
import com.squareup.moshi.Json

/**
 * Only id, isPrivate and totalPoints are non-nullable; name and teamName are separate keys, and
 * both are nullable, as are code, the two images, users and rank.
 */
data class TeamRemoteEntity(
    @Json(name = "id")
    val id: String,
    @Json(name = "name")
    val name: String?,
    @Json(name = "teamName")
    val teamName: String?,
    @Json(name = "code")
    val code: String?,
    @Json(name = "isPrivate")
    val isPrivate: Boolean,
    @Json(name = "image")
    val image: String?,
    @Json(name = "publicImage")
    val publicImage: String?,
    @Json(name = "users")
    val users: List<UserRemoteEntity>?,
    @Json(name = "captainId")
    val captainId: String?,
    @Json(name = "rank")
    val rank: Int?,
    @Json(name = "totalPoints")
    val totalPoints: Int
)
