/*
 * Sealed hierarchy that limits the conversation screen to loading, a failure carrying an SQDError,
 * or a message list update.
 */
package co.seldarel.squadr.presentation.viewmodelstate.chat.conversation

import co.seldarel.squadr.common.entities.SQDError
import co.seldarel.squadr.presentation.entities.chat.conversation.ChatMessagePresentationEntity

sealed class ChatConversationState {
    object Loading : ChatConversationState()
    class Error(
        val error: SQDError
    ) : ChatConversationState()
    /**
     * Delivers the message list and a scroll flag together in one state.
     */
    class UpdateMessages(
        val messages: List<ChatMessagePresentationEntity>,
        val scroll: Boolean
    ) : ChatConversationState()
}
