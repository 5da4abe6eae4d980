package co.seldarel.squadr.presentation.views.chat

import co.seldarel.squadr.presentation.entities.chat.ChatConversationPresentationEntity

/**
 * Row kinds of the conversation list: a group title, then one entry per conversation.
 */
sealed class ChatAdapterState {
    data class Section(val title: String) : ChatAdapterState()
    data class Item(val conversation: ChatConversationPresentationEntity) : ChatAdapterState()
}
