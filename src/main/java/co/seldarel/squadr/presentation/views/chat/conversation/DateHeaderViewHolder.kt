/*
 * Subclasses ChatKit's default date header holder without changing its behavior.
 */
package co.seldarel.squadr.presentation.views.chat.conversation

import android.view.View
import com.stfalcon.chatkit.messages.MessageHolders

class DateHeaderViewHolder(itemView: View) :
    MessageHolders.DefaultDateHeaderViewHolder(itemView)
