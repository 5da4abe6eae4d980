/*
 * Immutable single chat message.
 */
package co.seldarel.squadr.data.entities.chat

import co.seldarel.squadr.common.entities.chat.ChatMessageType
import org.joda.time.DateTime

/**
 * Both message text and mediaUrl are nullable, while id, type, senderId and createdAt are
 * required.
 */
data class ChatMessageDataEntity(
    val id: String,
    val type: ChatMessageType,
    val message: String?,
    val mediaUrl: String?,
    val senderId: String,
    val createdAt: DateTime
)
