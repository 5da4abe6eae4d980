/*
 * Declares conversation listing, message sending, message reads and conversation details. Messages
 * and details are addressed by a ChatType together with an id.
 */
package co.seldarel.squadr.data.interfaces

import co.seldarel.squadr.common.entities.chat.ChatType
import co.seldarel.squadr.data.entities.chat.ChatConversationDataEntity
import co.seldarel.squadr.data.entities.chat.ChatConversationDetailsDataEntity
import co.seldarel.squadr.data.entities.chat.ChatMessageDataEntity
import org.joda.time.DateTime

interface ChatDataSource {
    suspend fun listConversations(): Result<List<ChatConversationDataEntity>>
    /**
     * sendMessage takes id before type, the reverse of listMessages and getConversationDetails.
     */
    suspend fun sendMessage(id: String, type: ChatType, message: String): Result<Boolean>
    /**
     * Besides the type and id, a required Joda DateTime sinceDate must be passed.
     */
    suspend fun listMessages(
        type: ChatType, id: String,
        sinceDate: DateTime
    ): Result<List<ChatMessageDataEntity>>

    suspend fun getConversationDetails(
        type: ChatType, id: String,
    ): Result<ChatConversationDetailsDataEntity>
}
