/*
 * Declares the chat endpoints: fetching team, broadcast and direct conversations, listing
 * conversations, fetching messages since a given point, and posting messages. The chatType string
 * is inserted into the URL path as given, so its values must match paths the server accepts.
 */
package co.seldarel.squadr.retrofit.services

import com.seldarel.squadr.remote.entities.chat.ChatConversationDetailsRemoteEntity
import com.seldarel.squadr.remote.entities.chat.ChatConversationRemoteEntity
import com.seldarel.squadr.remote.entities.chat.ChatMessageRemoteEntity
import com.seldarel.squadr.remote.entities.chat.ChatPostMessageRemoteEntity
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ChatService {

    @GET("my/conversations/team")
    suspend fun getTeamConversation(): Response<ChatConversationDetailsRemoteEntity>

    @GET("my/conversations")
    suspend fun getConversations(): Response<List<ChatConversationRemoteEntity>>

    @GET("my/conversations/broadcast")
    suspend fun getBroadcastConversation(): Response<ChatConversationDetailsRemoteEntity>

    /**
     * Both ids go into the path, and fromIsoDate is sent verbatim as the sinceDate query
     * parameter; it cannot be null because the type is non-nullable String.
     */
    @GET("my/conversations/{chatType}/{id}/messages")
    suspend fun getConversationMessages(@Path("chatType") type: String, @Path("id")  conversationId: String, @Query("sinceDate") fromIsoDate: String): Response<List<ChatMessageRemoteEntity>>

    /**
     * Same as above but without a conversation id, so it addresses the conversation named only by
     * its chatType.
     */
    @GET("my/conversations/{chatType}/messages")
    suspend fun getChatMessages(@Path("chatType") type: String, @Query("sinceDate") fromIsoDate: String): Response<List<ChatMessageRemoteEntity>>

    /**
     * Posts to the chatType's chat path; direct messages instead use postDirectMessage with the
     * other user's id.
     */
    @POST("my/conversations/{chatType}/chat")
    suspend fun postChatMessage(@Path("chatType") chatType: String, @Body message: ChatPostMessageRemoteEntity): Response<Void>

    /**
     * The id segment here is a user id, not a conversation id.
     */
    @GET("my/conversations/direct/{id}")
    suspend fun getDirectConversation(@Path("id") userId: String): Response<ChatConversationDetailsRemoteEntity>

    @POST("my/conversations/direct/{id}/chat")
    suspend fun postDirectMessage(@Path("id") userId: String, @Body message: ChatPostMessageRemoteEntity): Response<Void>
}
