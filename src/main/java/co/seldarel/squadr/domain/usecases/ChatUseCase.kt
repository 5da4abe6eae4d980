/*
 * Passes calls straight through to ChatRepositorySource for listing conversations, loading one
 * conversation's details, fetching messages since a given date and sending a message. Every call
 * returns the repository's flow untouched.
 */
package co.seldarel.squadr.domain.usecases

import co.seldarel.squadr.common.entities.chat.ChatType
import co.seldarel.squadr.domain.entities.chat.ChatConversationDetailsDomainEntity
import co.seldarel.squadr.domain.entities.chat.ChatConversationDomainEntity
import co.seldarel.squadr.domain.entities.chat.ChatMessageDomainEntity
import co.seldarel.squadr.domain.interfaces.ChatRepositorySource
import kotlinx.coroutines.flow.Flow
import org.joda.time.DateTime

class ChatUseCase(private val repository: ChatRepositorySource) {

    fun getConversations(): Flow<List<ChatConversationDomainEntity>> =
            repository.getConversations()

    fun getConversationDetails(type: ChatType, id: String): Flow<ChatConversationDetailsDomainEntity> =
            repository.getConversationDetails(type, id)

    fun getMessages(type: ChatType, id: String, sinceDate: DateTime): Flow<List<ChatMessageDomainEntity>> =
            repository.getMessages(type, id, sinceDate)

    /**
     * Here the id comes before the type, the reverse of the two methods above, so positional
     * callers must keep that order.
     */
    fun sendMessage(id: String, type: ChatType, message: String): Flow<Boolean> =
            repository.sendMessage(id, type, message)
}
