// Stand-in for ChatKit (com.github.stfalcon-studio:Chatkit): no registry here serves the library.
package com.stfalcon.chatkit.messages

import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.stfalcon.chatkit.commons.ImageLoader
import com.stfalcon.chatkit.commons.models.IMessage
import java.util.Date

/**
 * Which holder class and row layout the list uses for incoming and for outgoing text messages,
 * with the payload handed to each holder. The holders find their views by the ids named "bubble",
 * "messageText", "messageTime" and "messageUserAvatar" in the row layout.
 */
class MessageHolders {
    private var incomingHolder: Class<out IncomingTextMessageViewHolder<*>> =
        IncomingTextMessageViewHolder::class.java
    private var incomingLayout = 0
    private var incomingPayload: Any? = null
    private var outcomingHolder: Class<out OutcomingTextMessageViewHolder<*>> =
        OutcomingTextMessageViewHolder::class.java
    private var outcomingLayout = 0
    private var outcomingPayload: Any? = null

    /**
     * Sets the holder class, row layout and payload of incoming text messages.
     */
    fun setIncomingTextConfig(
        holder: Class<out IncomingTextMessageViewHolder<*>>,
        layout: Int,
        payload: Any?
    ): MessageHolders {
        incomingHolder = holder
        incomingLayout = layout
        incomingPayload = payload
        return this
    }

    /**
     * Sets the holder class, row layout and payload of outgoing text messages.
     */
    fun setOutcomingTextConfig(
        holder: Class<out OutcomingTextMessageViewHolder<*>>,
        layout: Int,
        payload: Any?
    ): MessageHolders {
        outcomingHolder = holder
        outcomingLayout = layout
        outcomingPayload = payload
        return this
    }

    /**
     * Inflates the configured row layout and builds the holder through its (View, Any?)
     * constructor.
     */
    internal fun createHolder(parent: ViewGroup, outgoing: Boolean): BaseMessageViewHolder<*> {
        val layout = if (outgoing) outcomingLayout else incomingLayout
        check(layout != 0) { "No row layout set for ${if (outgoing) "outgoing" else "incoming"} messages" }
        val view = LayoutInflater.from(parent.context).inflate(layout, parent, false)
        val holderClass = if (outgoing) outcomingHolder else incomingHolder
        val payload = if (outgoing) outcomingPayload else incomingPayload
        val constructor = holderClass.getDeclaredConstructor(View::class.java, Any::class.java)
        constructor.isAccessible = true
        return constructor.newInstance(view, payload)
    }

    abstract class BaseMessageViewHolder<MESSAGE : IMessage>(
        itemView: View,
        val payload: Any?
    ) : RecyclerView.ViewHolder(itemView) {
        internal var imageLoader: ImageLoader? = null

        abstract fun onBind(message: MESSAGE)

        protected fun <T : View> findByName(name: String): T? {
            val id = itemView.resources.getIdentifier(name, "id", itemView.context.packageName)
            return if (id == 0) null else itemView.findViewById(id)
        }

        protected fun formatTime(date: Date): String =
            DateFormat.getTimeFormat(itemView.context).format(date)
    }

    /**
     * Shows the text, time and author avatar of a message from someone else.
     */
    open class IncomingTextMessageViewHolder<MESSAGE : IMessage>(
        itemView: View,
        payload: Any?
    ) : BaseMessageViewHolder<MESSAGE>(itemView, payload) {
        val bubble: ViewGroup = requireNotNull(findByName("bubble")) { "Row layout has no @id/bubble" }
        val text: TextView = requireNotNull(findByName("messageText")) { "Row layout has no @id/messageText" }
        val time: TextView? = findByName("messageTime")
        val userAvatar: ImageView? = findByName("messageUserAvatar")

        override fun onBind(message: MESSAGE) {
            text.text = message.getText()
            time?.text = formatTime(message.getCreatedAt())
            userAvatar?.let { avatar ->
                imageLoader?.loadImage(avatar, message.getUser().getAvatar(), payload)
            }
        }
    }

    /**
     * Shows the text and time of a message the current user sent.
     */
    open class OutcomingTextMessageViewHolder<MESSAGE : IMessage>(
        itemView: View,
        payload: Any?
    ) : BaseMessageViewHolder<MESSAGE>(itemView, payload) {
        val bubble: ViewGroup = requireNotNull(findByName("bubble")) { "Row layout has no @id/bubble" }
        val text: TextView = requireNotNull(findByName("messageText")) { "Row layout has no @id/messageText" }
        val time: TextView? = findByName("messageTime")

        override fun onBind(message: MESSAGE) {
            text.text = message.getText()
            time?.text = formatTime(message.getCreatedAt())
        }
    }

    /**
     * A row showing a day; the list built by MessagesListAdapter adds none of its own.
     */
    open class DefaultDateHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        open fun onBind(date: Date) {
            (itemView as? TextView)?.text = DateFormat.getDateFormat(itemView.context).format(date)
        }
    }
}
