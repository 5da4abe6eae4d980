/*
 * Holds a group's id and name, read from JSON through Moshi.
 */
package com.seldarel.squadr.remote.entities.ranking.group

import com.squareup.moshi.Json

data class GroupRemoteEntity(
  @Json(name = "id") val id: String,
  @Json(name = "name") val name: String
)
