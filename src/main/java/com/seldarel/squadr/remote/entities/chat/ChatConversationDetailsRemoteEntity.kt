package com.seldarel.squadr.remote.entities.chat

import com.seldarel.squadr.remote.entities.user.UserRemoteEntity
import com.squareup.moshi.Json

/**
 * A team, broadcast or direct conversation with its members and messages; only type is required.
 */
data class ChatConversationDetailsRemoteEntity(
  @Json(name = "createdAt") val createdAt: String?,
  @Json(name = "updatedAt") val updatedAt: String?,
  @Json(name = "type") val type: String,
  @Json(name = "members") val members: List<UserRemoteEntity>?,
  @Json(name = "messages") val messages: List<ChatMessageRemoteEntity>?
)
