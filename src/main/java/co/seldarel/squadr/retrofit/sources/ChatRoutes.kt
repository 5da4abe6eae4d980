/*
 * Implements the chat remote source by sending each request to a chat service endpoint picked by
 * ChatType, and wraps every call in BaseService's apiCall helpers so that callers get a Result.
 * The chat service is fetched from the ServiceProvider again on each call. Direct chats are
 * addressed by conversation id. Other types are addressed either by their lowercased type value or
 * by a dedicated endpoint.
 */
package co.seldarel.squadr.retrofit.sources

import co.seldarel.squadr.common.entities.chat.ChatType
import co.seldarel.squadr.retrofit.services.BaseService
import co.seldarel.squadr.retrofit.services.ServiceProvider
import com.seldarel.squadr.remote.entities.chat.ChatConversationDetailsRemoteEntity
import com.seldarel.squadr.remote.entities.chat.ChatConversationRemoteEntity
import com.seldarel.squadr.remote.entities.chat.ChatMessageRemoteEntity
import com.seldarel.squadr.remote.entities.chat.ChatPostMessageRemoteEntity
import com.seldarel.squadr.remote.interfaces.ChatRemoteSource
import java.util.Locale

class ChatRoutes(
    private val serviceProvider: ServiceProvider
) : BaseService(), ChatRemoteSource {
    override suspend fun getConversations(): Result<List<ChatConversationRemoteEntity>> {
        return apiCall { serviceProvider.getChatService().getConversations() }
    }

    override suspend fun sendChatMessage(
        id: String,
        type: ChatType,
        message: String
    ): Result<Boolean> {
        return apiCallIgnoreResponseBody {
            // Only DIRECT uses the id. For any other type, the id is ignored and the type's value,
            // lowercased with the default locale, goes in its place.
            if (type == ChatType.DIRECT)
                serviceProvider.getChatService().postDirectMessage(
                    id,
                    ChatPostMessageRemoteEntity(message = message)
                )
            else
                serviceProvider.getChatService().postChatMessage(
                    type.value.lowercase(Locale.getDefault()),
                    ChatPostMessageRemoteEntity(message = message)
                )
        }
    }

    override suspend fun getConversationDetails(
        type: ChatType,
        id: String
    ): Result<ChatConversationDetailsRemoteEntity> {
        return apiCall {
            // This when has no else, so it must cover every ChatType. Adding a new type will not
            // compile until it gets a branch here. Team and broadcast ignore the id.
            when (type) {
                ChatType.TEAM -> serviceProvider.getChatService().getTeamConversation()
                ChatType.BROADCAST -> serviceProvider.getChatService().getBroadcastConversation()
                ChatType.DIRECT -> serviceProvider.getChatService().getDirectConversation(id)
            }
        }
    }

    override suspend fun getChatMessages(
        type: ChatType,
        id: String,
        sinceDate: String
    ): Result<List<ChatMessageRemoteEntity>> {
        return apiCall {
            when (type) {
                // DIRECT sends both the lowercased type and the id. Every other type shares one
                // endpoint keyed only by its lowercased type. Both branches pass sinceDate through
                // unchanged.
                ChatType.DIRECT -> serviceProvider.getChatService().getConversationMessages(
                    type.value.lowercase(Locale.getDefault()),
                    id,
                    sinceDate
                )
                else -> serviceProvider.getChatService().getChatMessages(
                    type.value.lowercase(Locale.getDefault()),
                    sinceDate
                )
            }
        }
    }
}
