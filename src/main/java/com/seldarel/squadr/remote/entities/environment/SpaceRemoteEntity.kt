/*
 * Describes a space as Moshi reads it from JSON. The JSON key featuresEnabled fills the features
 * property, and the three boost settings are nullable.
 */
package com.seldarel.squadr.remote.entities.environment

import com.squareup.moshi.Json

data class SpaceRemoteEntity(
    @Json(name = "id") val id: String,
    @Json(name = "membersInTeamMax") val membersInTeamMax: Int,
    @Json(name = "canCreateTeam") val canCreateTeam: Boolean,
    @Json(name = "featuresEnabled") val features: List<String>,
    @Json(name = "boostDuration") val boostDuration: Int?,
    @Json(name = "boostPercentage") val boostPercentage: Int?,
    @Json(name = "maxReceivedBoosts") val maxReceivedBoosts: Int?
)
