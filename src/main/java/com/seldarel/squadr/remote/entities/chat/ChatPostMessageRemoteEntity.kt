package com.seldarel.squadr.remote.entities.chat

import com.squareup.moshi.Json

/**
 * Body of a sent chat message.
 */
data class ChatPostMessageRemoteEntity(
  @Json(name = "message") val message: String
)
