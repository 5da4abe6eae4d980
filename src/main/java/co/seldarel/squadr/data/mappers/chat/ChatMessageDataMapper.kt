package co.seldarel.squadr.data.mappers.chat

import co.seldarel.squadr.data.entities.chat.ChatMessageDataEntity
import co.seldarel.squadr.domain.entities.chat.ChatMessageDomainEntity

/**
 * Copies each message field by name; message and mediaUrl pass through as given.
 */
fun ChatMessageDataEntity.toDomainEntity(): ChatMessageDomainEntity {
  return ChatMessageDomainEntity(
    id = id,
    type = type,
    message = message,
    mediaUrl = mediaUrl,
    senderId = senderId,
    createdAt = createdAt,
  )
}

fun List<ChatMessageDataEntity>.toDomainEntityList(): List<ChatMessageDomainEntity> {
  // Keeps message order; empty input gives empty output.
  return map { it.toDomainEntity() }
}
