/*
 * Maps remote chat conversations to data entities, one at a time or as a list, parsing the update
 * time and resolving the type through ChatType.fromValue.
 */
package com.seldarel.squadr.remote.mappers.chat

import co.seldarel.squadr.common.entities.chat.ChatType
import co.seldarel.squadr.common.parseDateTime
import co.seldarel.squadr.data.entities.chat.ChatConversationDataEntity
import com.seldarel.squadr.remote.entities.chat.ChatConversationRemoteEntity

fun List<ChatConversationRemoteEntity>.toChatConversationDataEntities() = map { it.toChatConversationDataEntity() }

/**
 * A null isMuted is read as false, meaning the conversation is treated as not muted.
 */
fun ChatConversationRemoteEntity.toChatConversationDataEntity() =
    ChatConversationDataEntity(
        id,
        image,
        name,
        updatedAt.parseDateTime(),
        isRead,
        isMuted ?: false,
        ChatType.fromValue(type),
        lastMessage
    )
