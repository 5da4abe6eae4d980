/*
 * Moshi JSON request body for a team search, with an optional space, search text and paging.
 */
package com.seldarel.squadr.remote.entities.team

import com.squareup.moshi.Json

/**
 * orderBy and orderDirection are non-null strings, while limit and offset are nullable ints.
 */
data class TeamSearchBodyRemoteEntity(
    @Json(name = "spaceId")
    val spaceId: String?,
    @Json(name = "searchText")
    val searchText: String?,
    @Json(name = "limit")
    val limit: Int?,
    @Json(name = "offset")
    val offset: Int?,
    @Json(name = "orderBy")
    val orderBy: String,
    @Json(name = "orderDirection")
    val orderDirection: String
)
