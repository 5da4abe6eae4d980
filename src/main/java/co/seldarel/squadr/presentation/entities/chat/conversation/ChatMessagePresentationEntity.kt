/*
 * Adapts a chat message to the ChatKit IMessage interface, so ChatKit views can read it through
 * the getters.
 */
package co.seldarel.squadr.presentation.entities.chat.conversation

import com.stfalcon.chatkit.commons.models.IMessage
import com.stfalcon.chatkit.commons.models.IUser
import java.util.Date

/**
 * The fields are private, so callers read them only through the IMessage getters, and getUser
 * returns the sender as IUser.
 */
data class ChatMessagePresentationEntity(private val messageId : String, private val messageText : String, private val messageUser : ChatUserPresentationEntity, private val messageCreatedAt : Date) : IMessage {

    override fun getId(): String = messageId

    override fun getText(): String = messageText

    override fun getUser(): IUser = messageUser

    override fun getCreatedAt(): Date = messageCreatedAt
}
