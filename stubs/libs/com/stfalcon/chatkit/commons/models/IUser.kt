// Stand-in for ChatKit (com.github.stfalcon-studio:Chatkit): no registry here serves the library.
package com.stfalcon.chatkit.commons.models

/**
 * A message author. Messages whose author id is the adapter's sender id are shown as outgoing.
 */
interface IUser {
    fun getId(): String

    fun getName(): String

    fun getAvatar(): String
}
