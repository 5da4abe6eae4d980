// Stand-in for ChatKit (com.github.stfalcon-studio:Chatkit): no registry here serves the library.
package com.stfalcon.chatkit.commons.models

import java.util.Date

/**
 * A message the list can show: its id, text, author and time.
 */
interface IMessage {
    fun getId(): String

    fun getText(): String

    fun getUser(): IUser

    fun getCreatedAt(): Date
}
