/*
 * Holds one conversation row's display values; only id and image may be null.
 */
package co.seldarel.squadr.presentation.entities.chat

import co.seldarel.squadr.common.entities.chat.ChatType

data class ChatConversationPresentationEntity(val id: String?, val name: String, val image: String?, val message: String, val time: String, val type: ChatType, val isRead: Boolean)
