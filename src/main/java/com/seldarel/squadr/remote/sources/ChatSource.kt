/*
 * Adapts the remote chat source to the data layer's ChatDataSource, covering conversation lists,
 * message sending, message history and conversation details. Each call goes to the remote source;
 * a success is mapped into data entities inside runCatching, so mapping exceptions become
 * failures, and a remote failure passes its exception through unchanged.
 */
package com.seldarel.squadr.remote.sources

import co.seldarel.squadr.common.entities.chat.ChatType
import co.seldarel.squadr.common.formatDateTime
import co.seldarel.squadr.data.entities.chat.ChatConversationDataEntity
import co.seldarel.squadr.data.entities.chat.ChatConversationDetailsDataEntity
import co.seldarel.squadr.data.entities.chat.ChatMessageDataEntity
import co.seldarel.squadr.data.interfaces.ChatDataSource
import com.seldarel.squadr.remote.interfaces.ChatRemoteSource
import com.seldarel.squadr.remote.mappers.chat.toChatConversationDataEntities
import com.seldarel.squadr.remote.mappers.chat.toChatConversationDetailsDataEntity
import com.seldarel.squadr.remote.mappers.chat.toChatMessageDataEntities
import org.joda.time.DateTime

internal class ChatSource(private val remote: ChatRemoteSource): ChatDataSource {
    override suspend fun listConversations(): Result<List<ChatConversationDataEntity>> {
        val result = remote.getConversations()

        return if(result.isSuccess) runCatching {
            with(result.getOrThrow()) {
                toChatConversationDataEntities()
            }
        } else Result.failure(result.exceptionOrNull()!!)
    }

    /**
     * Returns the remote Result as it came, because the Boolean needs no mapping.
     */
    override suspend fun sendMessage(id: String, type: ChatType, message: String): Result<Boolean> {
        val result = remote.sendChatMessage(id, type, message)

        return if(result.isSuccess) runCatching {
            result.getOrThrow()
        } else result
    }

    /**
     * Parameter order here is type then id, while sendMessage takes id first.
     */
    override suspend fun listMessages(
        type: ChatType,
        id: String,
        sinceDate: DateTime
    ): Result<List<ChatMessageDataEntity>> {
        // The since date is turned into a string with formatDateTime before the remote call, so
        // the remote layer never sees a DateTime.
        val result = remote.getChatMessages(type, id, sinceDate.formatDateTime())

        // Converts the whole remote response into a list of message entities; a conversion
        // exception turns into a failed Result.
        return if(result.isSuccess) runCatching {
            with(result.getOrThrow()) {
                toChatMessageDataEntities()
            }
        } else Result.failure(result.exceptionOrNull()!!)
    }

    override suspend fun getConversationDetails(type: ChatType, id: String): Result<ChatConversationDetailsDataEntity> {
        val result = remote.getConversationDetails(type, id)

        // The remote failure is rebuilt as a new failure because its value type differs from
        // ChatConversationDetailsDataEntity.
        return if(result.isSuccess) runCatching {
            with(result.getOrThrow()) {
                toChatConversationDetailsDataEntity()
            }
        } else Result.failure(result.exceptionOrNull()!!)
    }
}
