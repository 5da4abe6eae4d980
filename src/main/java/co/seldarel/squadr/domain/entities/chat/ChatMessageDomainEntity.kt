/*
 * One chat message with id, type, sender and Joda creation time; its text and its media URL may
 * each be null.
 */
package co.seldarel.squadr.domain.entities.chat

import co.seldarel.squadr.common.entities.chat.ChatMessageType
import org.joda.time.DateTime

data class ChatMessageDomainEntity(
    val id: String,
    val type: ChatMessageType,
    val message: String?,
    val mediaUrl: String?,
    val senderId: String,
    val createdAt: DateTime,
)
