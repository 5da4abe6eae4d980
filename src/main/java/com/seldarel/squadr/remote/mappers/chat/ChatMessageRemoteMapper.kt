/*
 * Converts remote chat messages into data entities, one at a time or as a list; the
 * conversation-details mapper uses the list form for its messages.
 */
package com.seldarel.squadr.remote.mappers.chat

import co.seldarel.squadr.common.entities.chat.ChatMessageType
import co.seldarel.squadr.common.parseDateTime
import co.seldarel.squadr.data.entities.chat.ChatMessageDataEntity
import com.seldarel.squadr.remote.entities.chat.ChatMessageRemoteEntity

/**
 * Only the type and creation time are transformed; the other fields are copied as they are.
 */
fun ChatMessageRemoteEntity.toChatMessageDataEntity() =
    ChatMessageDataEntity(
        id,
        ChatMessageType.fromValue(type),
        message,
        mediaUrl,
        senderId,
        createdAt.parseDateTime()
    )

fun List<ChatMessageRemoteEntity>.toChatMessageDataEntities(): List<ChatMessageDataEntity> = map { it.toChatMessageDataEntity() }
