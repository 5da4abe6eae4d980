/*
 * Moshi JSON shape carrying only a code, which may be null.
 */
package com.seldarel.squadr.remote.entities.team

import com.squareup.moshi.Json

data class JoinTeamRemote(
    @Json(name = "code")
    val code: String?
)
