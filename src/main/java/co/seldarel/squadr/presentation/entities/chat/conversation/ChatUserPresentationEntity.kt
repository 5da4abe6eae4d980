/*
 * Adapts a chat participant to ChatKit's IUser; each getter returns its constructor value
 * unchanged.
 */
package co.seldarel.squadr.presentation.entities.chat.conversation

import com.stfalcon.chatkit.commons.models.IUser

data class ChatUserPresentationEntity(val userId : String, val userName : String, val userAvatar : String) : IUser {
    /**
     * The avatar is non-null here, so callers must pass some string even without a picture.
     */
    override fun getAvatar(): String = userAvatar

    override fun getId(): String = userId

    override fun getName(): String = userName
}
