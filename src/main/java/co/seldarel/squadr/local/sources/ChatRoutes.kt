/*
 * Provides chat conversations, details and messages from bundled JSON assets, parsed with Moshi
 * and wrapped by Utils.toResult. Sending a message succeeds without storing anything. Every read
 * is fixed per method, so no call reflects an earlier send.
 */
package co.seldarel.squadr.local.sources

import android.content.Context
import co.seldarel.squadr.common.readAssetText
import co.seldarel.squadr.common.entities.chat.ChatType
import co.seldarel.squadr.local.Utils
import com.seldarel.squadr.remote.entities.chat.ChatConversationDetailsRemoteEntity
import com.seldarel.squadr.remote.entities.chat.ChatConversationRemoteEntity
import com.seldarel.squadr.remote.entities.chat.ChatMessageRemoteEntity
import com.seldarel.squadr.remote.interfaces.ChatRemoteSource
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ChatRoutes(
    private val context: Context,
    private val moshi: Moshi
) : ChatRemoteSource {
    override suspend fun getConversations(): Result<List<ChatConversationRemoteEntity>> {
        val data = context.readAssetText("payloads/ChatList.json")
        // The parameterized List type lets Moshi parse the JSON array into typed conversation
        // entities.
        val listType = Types.newParameterizedType(List::class.java, ChatConversationRemoteEntity::class.java)
        return Utils.toResult(moshi.adapter<List<ChatConversationRemoteEntity>>(listType).fromJson(data))
    }

    override suspend fun sendChatMessage(
        id: String,
        type: ChatType,
        message: String
    ): Result<Boolean> {
        // The message is dropped, so it never appears in later getChatMessages results.
        return Result.success(true)
    }

    /**
     * Both type and id are ignored; every ChatType gets the same ChatDetailDirect.json details.
     */
    override suspend fun getConversationDetails(
        type: ChatType,
        id: String
    ): Result<ChatConversationDetailsRemoteEntity> {
        val data = context.readAssetText("payloads/ChatDetailDirect.json")
        return Utils.toResult(moshi.adapter(ChatConversationDetailsRemoteEntity::class.java).fromJson(data))
    }

    /**
     * sinceDate is not applied, so each call returns the full ChatLastMessages.json list and
     * repeated polling yields the same messages again.
     */
    override suspend fun getChatMessages(
        type: ChatType,
        id: String,
        sinceDate: String
    ): Result<List<ChatMessageRemoteEntity>> {
        val data = context.readAssetText("payloads/ChatLastMessages.json")
        val listType = Types.newParameterizedType(List::class.java, ChatMessageRemoteEntity::class.java)
        return Utils.toResult(moshi.adapter<List<ChatMessageRemoteEntity>>(listType).fromJson(data))
    }

}
