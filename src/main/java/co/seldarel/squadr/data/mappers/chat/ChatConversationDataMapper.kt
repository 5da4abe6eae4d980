/*
 * Converts chat conversation summaries from data to domain entities, singly or as a list, copying
 * read and muted flags and the last message unchanged.
 */
package co.seldarel.squadr.data.mappers.chat

import co.seldarel.squadr.data.entities.chat.ChatConversationDataEntity
import co.seldarel.squadr.domain.entities.chat.ChatConversationDomainEntity

fun ChatConversationDataEntity.toDomainEntity(): ChatConversationDomainEntity {
  return ChatConversationDomainEntity(
    id = id,
    image = image,
    name = name,
    updatedAt = updatedAt,
    isRead = isRead,
    isMuted = isMuted,
    type = type,
    lastMessage = lastMessage
  )
}

/**
 * Order is kept, so any sorting done upstream survives.
 */
fun List<ChatConversationDataEntity>.toDomainEntityList(): List<ChatConversationDomainEntity> {
  return map { it.toDomainEntity() }
}
