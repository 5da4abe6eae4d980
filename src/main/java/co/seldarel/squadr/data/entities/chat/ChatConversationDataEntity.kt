/*
 * Immutable chat conversation summary held as a data class.
 */
package co.seldarel.squadr.data.entities.chat

import co.seldarel.squadr.common.entities.chat.ChatType
import org.joda.time.DateTime

/**
 * Only id, image and lastMessage may be null.
 */
data class ChatConversationDataEntity (
    val id: String?,
    val image: String?,
    val name: String,
    val updatedAt: DateTime,
    val isRead: Boolean,
    val isMuted: Boolean,
    val type: ChatType,
    val lastMessage: String?,
)
