/*
 * Styles each outgoing text message after ChatKit's default binding, using the ResourcesManager
 * passed as the holder payload. It mirrors the incoming holder: the same bubble drawables chosen
 * by shape, tinted with the primary color, with surface-colored text. It shows no sender name and
 * sets no avatar shape, and does nothing beyond the default when the payload is not a
 * ResourcesManager.
 */
package co.seldarel.squadr.presentation.views.chat.conversation

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.text.util.Linkify
import android.view.View
import co.seldarel.squadr.common.entities.SQDShape
import co.seldarel.squadr.presentation.R
import co.seldarel.squadr.presentation.applyFont
import co.seldarel.squadr.presentation.entities.chat.conversation.ChatMessagePresentationEntity
import co.seldarel.squadr.presentation.utils.ResourcesManager
import com.stfalcon.chatkit.messages.MessageHolders
import me.saket.bettermovementmethod.BetterLinkMovementMethod

class OutcomingTextMessageViewHolder(
  itemView: View,
  payload: Any?
) : MessageHolders.OutcomingTextMessageViewHolder<ChatMessagePresentationEntity>(itemView, payload) {
  override fun onBind(message: ChatMessagePresentationEntity) {
    super.onBind(message)

    (this.payload as? ResourcesManager)?.let { manager ->
      val isSquared = manager.shape == SQDShape.SQUARE
      // SQDShape.SQUARE picks the squared bubble; any other shape gets the other drawable.
      this.bubble.setBackgroundResource(
          if (isSquared) R.drawable.g else R.drawable.j)
      this.bubble.background.colorFilter =
          PorterDuffColorFilter(manager.defaultPrimaryColor, PorterDuff.Mode.MULTIPLY)
      // Text and links share the surface color so they read against the primary-tinted bubble.
      this.text.setTextColor(manager.defaultSurfaceColor)
      this.text.setTextAppearance(R.style.i)
      this.text.applyFont(manager.buttonFontId)
      this.text.setLinkTextColor(manager.defaultSurfaceColor)
      // Every link type is made tappable through BetterLinkMovementMethod, as in incoming
      // messages.
      Linkify.addLinks(this.text, Linkify.ALL)
      this.text.movementMethod = BetterLinkMovementMethod.getInstance()
    }
  }
}
