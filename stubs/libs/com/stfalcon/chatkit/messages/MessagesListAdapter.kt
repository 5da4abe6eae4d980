// Stand-in for ChatKit (com.github.stfalcon-studio:Chatkit): no registry here serves the library.
package com.stfalcon.chatkit.messages

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.stfalcon.chatkit.commons.ImageLoader
import com.stfalcon.chatkit.commons.models.IMessage

/**
 * The rows of a MessagesList, newest first (the list lays them out from the bottom). A message
 * whose author id equals senderId is outgoing, any other is incoming.
 */
open class MessagesListAdapter<MESSAGE : IMessage>(
    private val senderId: String,
    private val holders: MessageHolders,
    private val imageLoader: ImageLoader?
) : RecyclerView.Adapter<MessageHolders.BaseMessageViewHolder<MESSAGE>>() {

    private val items = mutableListOf<MESSAGE>()

    /**
     * Removes every message.
     */
    fun clear() {
        val count = items.size
        items.clear()
        notifyItemRangeRemoved(0, count)
    }

    /**
     * Appends messages after the ones held (older ones, shown above them); reverse appends them
     * in the opposite order.
     */
    fun addToEnd(messages: List<MESSAGE>, reverse: Boolean) {
        val start = items.size
        items.addAll(if (reverse) messages.asReversed() else messages)
        notifyItemRangeInserted(start, messages.size)
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int =
        if (items[position].getUser().getId() == senderId) VIEW_TYPE_OUTGOING else VIEW_TYPE_INCOMING

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MessageHolders.BaseMessageViewHolder<MESSAGE> =
        holders.createHolder(parent, viewType == VIEW_TYPE_OUTGOING)
            as MessageHolders.BaseMessageViewHolder<MESSAGE>

    override fun onBindViewHolder(holder: MessageHolders.BaseMessageViewHolder<MESSAGE>, position: Int) {
        holder.imageLoader = imageLoader
        holder.onBind(items[position])
    }

    private companion object {
        const val VIEW_TYPE_INCOMING = 1
        const val VIEW_TYPE_OUTGOING = 2
    }
}
