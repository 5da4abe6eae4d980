/*
 * Immutable chat conversation details with its member users and messages.
 */
package co.seldarel.squadr.data.entities.chat

import co.seldarel.squadr.common.entities.chat.ChatType
import co.seldarel.squadr.data.entities.user.UserDataEntity

/**
 * createdAt and updatedAt are plain strings, not parsed DateTime values.
 */
data class ChatConversationDetailsDataEntity(
    val createdAt: String,
    val updatedAt: String,
    val type: ChatType,
    val members: List<UserDataEntity>,
    val messages: List<ChatMessageDataEntity>
)
