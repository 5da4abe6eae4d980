/*
 * Maps a chat conversation domain entity to its presentation entity, turning a null last message
 * into an empty string.
 */
package co.seldarel.squadr.presentation.mappers.chat

import android.text.format.DateUtils

import co.seldarel.squadr.domain.entities.chat.ChatConversationDomainEntity
import co.seldarel.squadr.presentation.entities.chat.ChatConversationPresentationEntity

import org.joda.time.Instant

fun ChatConversationDomainEntity.toPresentation(): ChatConversationPresentationEntity {
    // DAY_IN_MILLIS as the minimum resolution makes the span count whole days rather than minutes
    // or hours.
    val relativeTime = DateUtils.getRelativeTimeSpanString(updatedAt.millis,
            Instant.now().millis, DateUtils.DAY_IN_MILLIS)
    return ChatConversationPresentationEntity(
            this.id,
            this.name,
            this.image,
            this.lastMessage ?: "",
            relativeTime.toString(),
            this.type,
            this.isRead
    )
}
