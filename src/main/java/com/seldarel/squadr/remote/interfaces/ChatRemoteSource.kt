/*
 * Declares suspend calls that list conversations, fetch one conversation's details and messages,
 * and send a message. A conversation is addressed by a ChatType together with an id.
 */
package com.seldarel.squadr.remote.interfaces

import co.seldarel.squadr.common.entities.chat.ChatType
import com.seldarel.squadr.remote.entities.chat.ChatConversationDetailsRemoteEntity
import com.seldarel.squadr.remote.entities.chat.ChatConversationRemoteEntity
import com.seldarel.squadr.remote.entities.chat.ChatMessageRemoteEntity

interface ChatRemoteSource {

    suspend fun getConversations(): Result<List<ChatConversationRemoteEntity>>

    suspend fun getConversationDetails(
        type: ChatType, id: String
    ): Result<ChatConversationDetailsRemoteEntity>

    suspend fun getChatMessages(
        type: ChatType, id: String, sinceDate: String
    ): Result<List<ChatMessageRemoteEntity>>

    /**
     * The parameters come in the order id then type, the reverse of the order in the two calls
     * above.
     */
    suspend fun sendChatMessage(id: String, type: ChatType, message: String): Result<Boolean>
}
