/*
 * Styles each incoming text message after ChatKit's default binding, using the ResourcesManager
 * passed as the holder payload. If the payload is not a ResourcesManager, only the default ChatKit
 * binding applies. Styling covers the avatar shape, bubble shape and tint, sender name, message
 * font and colors, and tappable links.
 */
package co.seldarel.squadr.presentation.views.chat.conversation

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.text.util.Linkify
import android.view.View
import co.seldarel.squadr.common.entities.SQDShape
import co.seldarel.squadr.presentation.R
import co.seldarel.squadr.presentation.applyFont
import co.seldarel.squadr.presentation.custom.bindingAdapters.setImageShape
import co.seldarel.squadr.presentation.databinding.ItemChatConversationIncomingMessageBinding
import co.seldarel.squadr.presentation.entities.chat.conversation.ChatMessagePresentationEntity
import co.seldarel.squadr.presentation.utils.ResourcesManager
import com.google.android.material.imageview.ShapeableImageView
import com.stfalcon.chatkit.messages.MessageHolders
import me.saket.bettermovementmethod.BetterLinkMovementMethod

class IncomingTextMessageViewHolder(itemView: View, payload: Any?)
  : MessageHolders.IncomingTextMessageViewHolder<ChatMessagePresentationEntity>(itemView, payload) {
  override fun onBind(message: ChatMessagePresentationEntity) {
    super.onBind(message)

    // The item view is bound again on every bind to reach the sender name and bubble layout, which
    // the ChatKit base class does not expose.
    val binding = ItemChatConversationIncomingMessageBinding.bind(itemView)
    (this.payload as? ResourcesManager)?.let { manager ->
      (this.userAvatar as? ShapeableImageView)?.setImageShape(manager.shape)
      val isSquared = manager.shape == SQDShape.SQUARE
      // SQDShape.SQUARE selects one bubble drawable; every other shape gets the other one.
      binding.layout.setBackgroundResource(
          if (isSquared) R.drawable.g else R.drawable.j)
      // MULTIPLY tints the bubble drawable with the secondary color while keeping its shape.
      binding.layout.background.colorFilter =
          PorterDuffColorFilter(manager.secondaryColor, PorterDuff.Mode.MULTIPLY)
      binding.thirdTextView.text = message.getUser().getName()
      binding.thirdTextView.setTextColor(manager.defaultTextDarkColor)
      // The text appearance is applied before applyFont so the font set afterwards is the one
      // kept.
      binding.thirdTextView.setTextAppearance(R.style.n)
      binding.thirdTextView.applyFont(manager.mediumFontId)
      this.text.setTextColor(manager.onSecondaryColor)
      this.text.setTextAppearance(R.style.i)
      this.text.applyFont(manager.buttonFontId)
      this.text.setLinkTextColor(manager.onSecondaryColor)
      // Linkify marks every link type in the text, and BetterLinkMovementMethod makes those links
      // respond to taps.
      Linkify.addLinks(this.text, Linkify.ALL)
      this.text.movementMethod = BetterLinkMovementMethod.getInstance()
    }
  }
}
