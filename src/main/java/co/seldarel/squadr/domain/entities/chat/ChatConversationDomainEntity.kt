/*
 * Summarises one conversation for listing: name, update time, read and muted flags, type, and
 * nullable id, image and last message.
 */
package co.seldarel.squadr.domain.entities.chat

import co.seldarel.squadr.common.entities.chat.ChatType
import org.joda.time.DateTime

data class ChatConversationDomainEntity(
    val id: String?,
    val image: String?,
    val name: String,
    val updatedAt: DateTime,
    val isRead: Boolean,
    val isMuted: Boolean,
    val type: ChatType,
    val lastMessage: String?,
)
