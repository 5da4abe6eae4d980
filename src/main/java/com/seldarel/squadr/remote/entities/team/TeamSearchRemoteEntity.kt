/*
 * Moshi JSON shape for one team search result, without the code, captain, rank or points that
 * TeamRemoteEntity has.
 */
package com.seldarel.squadr.remote.entities.team

import com.squareup.moshi.Json

/**
 * The key usersFirstNames fills users with plain strings rather than user entities, and nbMembers
 * is a nullable int.
 */
data class TeamSearchRemoteEntity(
    @Json(name = "id")
    val id: String,
    @Json(name = "name")
    val name: String?,
    @Json(name = "teamName")
    val teamName: String?,
    @Json(name = "isPrivate")
    val isPrivate: Boolean,
    @Json(name = "image")
    val image: String?,
    @Json(name = "publicImage")
    val publicImage: String?,
    @Json(name = "usersFirstNames")
    val users: List<String>?,
    @Json(name = "nbMembers")
    val nbMembers: Int?
)
