/*
 * Builds the domain form of a conversation's details, combining timestamps and type with member
 * and message lists that are converted by their own mappers.
 */
package co.seldarel.squadr.data.mappers.chat

import co.seldarel.squadr.data.entities.chat.ChatConversationDetailsDataEntity
import co.seldarel.squadr.data.mappers.user.UserDataMapper
import co.seldarel.squadr.domain.entities.chat.ChatConversationDetailsDomainEntity

/**
 * Users go through UserDataMapper and messages keep
 * their order.
 */
fun ChatConversationDetailsDataEntity.toDomainEntity(): ChatConversationDetailsDomainEntity {
  return ChatConversationDetailsDomainEntity(
    createdAt = createdAt,
    updatedAt = updatedAt,
    type = type,
    members = UserDataMapper().toDomainList(members),
    messages = messages.toDomainEntityList()
  )
}
