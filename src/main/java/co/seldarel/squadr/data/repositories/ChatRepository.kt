/*
 * Adapts a chat data source to the domain layer. Each method wraps one data-source call in a cold
 * flow that runs on the IO dispatcher only when collected. The flow unwraps the returned result,
 * maps data entities to domain entities where a mapper exists, and emits a single value. A failed
 * result is rethrown inside the flow, so the collector receives the exception rather than an
 * emitted value.
 */
package co.seldarel.squadr.data.repositories

import co.seldarel.squadr.common.entities.chat.ChatType
import co.seldarel.squadr.data.interfaces.ChatDataSource
import co.seldarel.squadr.data.mappers.chat.toDomainEntity
import co.seldarel.squadr.data.mappers.chat.toDomainEntityList
import co.seldarel.squadr.domain.entities.chat.ChatConversationDetailsDomainEntity
import co.seldarel.squadr.domain.entities.chat.ChatConversationDomainEntity
import co.seldarel.squadr.domain.entities.chat.ChatMessageDomainEntity
import co.seldarel.squadr.domain.interfaces.ChatRepositorySource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.joda.time.DateTime

class ChatRepository(
    private val chatSource: ChatDataSource
) : ChatRepositorySource {

    override fun getConversationDetails(
        type: ChatType,
        id: String
    ): Flow<ChatConversationDetailsDomainEntity> =
        flow {
            // getOrElse { throw it } rethrows the failure held by the result, ending the flow with
            // that exception before anything is emitted.
            val details = chatSource.getConversationDetails(type, id).getOrElse { throw it }.toDomainEntity()
            emit(details)
        }.flowOn(Dispatchers.IO)

    override fun getMessages(
        type: ChatType,
        id: String,
        sinceDate: DateTime
    ): Flow<List<ChatMessageDomainEntity>> =
        flow {
            val messages = chatSource.listMessages(type, id, sinceDate).getOrElse { throw it }.toDomainEntityList()
            emit(messages)
        }.flowOn(Dispatchers.IO)

    /**
     * Takes id before type, the reverse of the other chat methods; the Boolean from the data
     * source is emitted without mapping.
     */
    override fun sendMessage(id: String, type: ChatType, message: String): Flow<Boolean> =
        flow {
            val response = chatSource.sendMessage(id, type, message).getOrElse { throw it }
            emit(response)
        }.flowOn(Dispatchers.IO)

    override fun getConversations(): Flow<List<ChatConversationDomainEntity>> =
        flow {
            val conversations = chatSource.listConversations().getOrElse { throw it }.toDomainEntityList()
            emit(conversations)
        }.flowOn(Dispatchers.IO)
}
