/*
 * Converts a remote conversation-details entity into the data-layer entity, reusing the user and
 * chat-message mappers for the nested lists.
 */
package com.seldarel.squadr.remote.mappers.chat

import co.seldarel.squadr.common.entities.chat.ChatType
import co.seldarel.squadr.data.entities.chat.ChatConversationDetailsDataEntity
import com.seldarel.squadr.remote.entities.chat.ChatConversationDetailsRemoteEntity
import com.seldarel.squadr.remote.mappers.user.informations.UserRemoteMapper

/**
 * Null timestamps become empty strings, and null members or messages become empty lists, so these
 * data fields never receive null from this mapper.
 */
fun ChatConversationDetailsRemoteEntity.toChatConversationDetailsDataEntity() =
    ChatConversationDetailsDataEntity(
        createdAt ?: "",
        updatedAt ?: "",
        ChatType.fromValue(type),
        members?.let { UserRemoteMapper().toUserDataList(it) } ?: listOf(),
        messages?.toChatMessageDataEntities() ?: listOf()
    )
