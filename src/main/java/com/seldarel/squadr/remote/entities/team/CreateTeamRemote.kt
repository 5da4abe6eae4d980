/*
 * Moshi-mapped JSON shape carrying a team's name and code.
 */
package com.seldarel.squadr.remote.entities.team

import com.squareup.moshi.Json

data class CreateTeamRemote(
    @Json(name = "name")
    val name: String,
    @Json(name = "code")
    val code: String
)
