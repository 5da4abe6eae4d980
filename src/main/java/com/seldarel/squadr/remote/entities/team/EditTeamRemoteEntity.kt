/*
 * Moshi JSON shape holding a team name and code, neither of them nullable.
 */
package com.seldarel.squadr.remote.entities.team

import com.squareup.moshi.Json

data class EditTeamRemoteEntity(@Json(name = "name")
                                val name: String,
                                @Json(name = "code")
                                val code: String)
