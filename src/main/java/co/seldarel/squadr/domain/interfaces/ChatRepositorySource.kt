/*
 * Declares chat operations over conversations addressed by a ChatType plus an id, with every call
 * returned as a Flow.
 */
package co.seldarel.squadr.domain.interfaces

import co.seldarel.squadr.common.entities.chat.ChatType
import co.seldarel.squadr.domain.entities.chat.ChatConversationDetailsDomainEntity
import co.seldarel.squadr.domain.entities.chat.ChatConversationDomainEntity
import co.seldarel.squadr.domain.entities.chat.ChatMessageDomainEntity
import kotlinx.coroutines.flow.Flow
import org.joda.time.DateTime

interface ChatRepositorySource {
    fun getConversationDetails(
        type: ChatType,
        id: String
    ): Flow<ChatConversationDetailsDomainEntity>
    /**
     * sinceDate uses Joda-Time's DateTime.
     */
    fun getMessages(type: ChatType, id: String, sinceDate: DateTime): Flow<List<ChatMessageDomainEntity>>
    /**
     * Takes id before type, the reverse of getConversationDetails and getMessages, so check
     * argument order when calling.
     */
    fun sendMessage(id: String, type: ChatType, message: String): Flow<Boolean>
    /**
     * The only chat call that takes no arguments.
     */
    fun getConversations(): Flow<List<ChatConversationDomainEntity>>
}
