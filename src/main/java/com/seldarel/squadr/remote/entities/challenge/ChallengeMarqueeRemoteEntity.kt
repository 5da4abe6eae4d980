/*
 * Holds a challenge's title, description and status text; the nullable hasSolidaryMission property
 * is bound to the JSON key hasGlobalMission.
 */
package com.seldarel.squadr.remote.entities.challenge

import com.squareup.moshi.Json

data class ChallengeMarqueeRemoteEntity (
        @Json(name ="title") val title: String,
        @Json(name ="description") val description: String,
        @Json(name ="status") val status: String,
        @Json(name ="hasGlobalMission") val hasSolidaryMission: Boolean?
)
