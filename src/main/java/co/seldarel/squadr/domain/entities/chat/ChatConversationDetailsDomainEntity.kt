/*
 * Holds the full details of one chat conversation: its type, its member users, its messages, and
 * its creation and update times kept as strings.
 */
package co.seldarel.squadr.domain.entities.chat

import co.seldarel.squadr.common.entities.chat.ChatType
import co.seldarel.squadr.domain.entities.user.UserDomainEntity

data class ChatConversationDetailsDomainEntity(
    val createdAt: String,
    val updatedAt: String,
    val type: ChatType,
    val members: List<UserDomainEntity>,
    val messages: List<ChatMessageDomainEntity>,
)
