/*
 * Shows one chat conversation as a ChatKit message list with an input bar. onViewCreated reads the
 * navigation args (id, type, name), sets up the adapter and input, subscribes to view model state
 * and navigation, and only then asks the view model to open the conversation. Refresh in the view
 * model is on only while the fragment is resumed. Adapter and binding live only between setupView
 * and onDestroyView, so the state handlers reach them through safe calls and do nothing once the
 * view is gone.
 */
package co.seldarel.squadr.presentation.views.chat.conversation

import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import co.seldarel.squadr.common.Utils as CommonUtils
import co.seldarel.squadr.common.entities.chat.ChatType
import co.seldarel.squadr.presentation.R
import co.seldarel.squadr.presentation.applyFont
import co.seldarel.squadr.presentation.custom.bindingAdapters.loadImageUrl
import co.seldarel.squadr.presentation.custom.toast.SQDToast
import co.seldarel.squadr.presentation.databinding.FragmentChatConversationBinding
import co.seldarel.squadr.presentation.entities.NavigationWithAnimation
import co.seldarel.squadr.presentation.entities.chat.conversation.ChatMessagePresentationEntity
import co.seldarel.squadr.presentation.hide
import co.seldarel.squadr.presentation.hideKeyboard
import co.seldarel.squadr.presentation.show
import co.seldarel.squadr.presentation.utils.Utils
import co.seldarel.squadr.presentation.viewmodelstate.chat.conversation.ChatConversationState
import co.seldarel.squadr.presentation.viewmodelstate.chat.conversation.ChatConversationStateViewModel
import com.stfalcon.chatkit.commons.ImageLoader
import com.stfalcon.chatkit.messages.MessageHolders
import com.stfalcon.chatkit.messages.MessagesListAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChatConversationView : Fragment(R.layout.fragment_chat_conversation) {
  private val viewModel: ChatConversationStateViewModel by viewModel()
  private var adapter: MessagesListAdapter<ChatMessagePresentationEntity>? = null
  private var binding: FragmentChatConversationBinding? = null
  /**
   * The "default_placeholder" url is treated as a marker: it shows the placeholder drawable
   * directly. Any other url is loaded with that same drawable as placeholder and fallback.
   */
  private val imageLoader = ImageLoader { imageView, url, _ ->
    when (url) {
      "default_placeholder" -> {
        imageView.setImageResource(R.drawable.P)
      }
      else -> {
        imageView.loadImageUrl(url,
            ContextCompat.getDrawable(imageView.context, R.drawable.P),
            fallbackResId = R.drawable.P)
      }
    }
  }

  /**
   * Both references are dropped so the fragment holds no views after its view is destroyed; later
   * state updates then skip the list.
   */
  override fun onDestroyView() {
    adapter = null
    binding = null
    super.onDestroyView()
  }

  override fun onPause() {
    super.onPause()
    // Paired with onResume, so refreshing happens only while the screen is in the foreground.
    viewModel.disableRefresh()
  }

  override fun onResume() {
    super.onResume()
    viewModel.enableRefresh()
  }

  override fun onStop() {
    super.onStop()
    binding?.messageInput?.hideKeyboard()
  }

  private fun observeState() {
    // Observing with viewLifecycleOwner removes the observers when the view is destroyed, matching
    // the nulling in onDestroyView.
    viewModel.state.observe(viewLifecycleOwner, handleState(this))
    viewModel.navigation.observe(viewLifecycleOwner, handleAnimation(this))
  }

  private fun setupView(view: View, viewArgs: ChatConversationViewArgs) {
    // Without a current user the screen is left and setup returns early, so adapter and binding
    // stay null.
    val currentUserId = viewModel.currentUserId ?: run {
      activity?.onBackPressed()
      return
    }

    view.let { v ->
      val binding = FragmentChatConversationBinding.bind(v)
      val holders = MessageHolders().apply {
        // The resources manager is passed as the holder payload; both holders read it in onBind to
        // style their bubbles.
        this.setIncomingTextConfig(IncomingTextMessageViewHolder::class.java, R.layout.item_chat_conversation_incoming_message, viewModel.resourcesManager)
        this.setOutcomingTextConfig(OutcomingTextMessageViewHolder::class.java, R.layout.item_chat_conversation_outcoming_message, viewModel.resourcesManager)
      }
      binding.setViewModel(viewModel)
      with(binding) {
        topBar.setCustomTitle(viewArgs.name)
        // ChatKit compares each message's user id with this sender id to choose the incoming or
        // outgoing holder.
        adapter = MessagesListAdapter<ChatMessagePresentationEntity>(currentUserId,
            holders, imageLoader)
        messagesList.setAdapter(adapter)
        with(messageInput) {
          // Broadcast chats are read-only: the input and its divider are hidden, and every other
          // type shows them with themed font and color.
          if (viewArgs.type != ChatType.BROADCAST) {
            inputEditText.applyFont(viewModel.resourcesManager.buttonFontId)
            inputEditText.setTextColor(viewModel.resourcesManager.textDarkColor)
            divider.show()
            this.show()
          }
          else {
            divider.hide()
            this.hide()
          }
          // The textCursorDrawable setter only exists from Android Q, hence the version guard.
          if (CommonUtils.isSdkAtLeast(Build.VERSION_CODES.Q)) {
            inputEditText.textCursorDrawable = null
          }
          button.setColorFilter(viewModel.resourcesManager.primaryColor,
              PorterDuff.Mode.MULTIPLY)
          // Input is trimmed before sending; returning true tells ChatKit the input was accepted
          // so it clears the field.
          setInputListener { input ->
            viewModel.sendMessage(viewArgs.id, viewArgs.type, input.trim().toString())
            true
          }
        }

        // The field is assigned only after the whole setup succeeded.
        this@ChatConversationView.binding = binding
      }
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val args: ChatConversationViewArgs by navArgs()
    setupView(view, args)
    observeState()

    // Called after the observers are registered, with the same id and type used for sending.
    viewModel.openConversation(args.id, args.type)
  }

  companion object {
    /**
     * The companion builds the observer lambdas from an explicit fragment reference instead of
     * capturing the instance implicitly.
     */
    private fun handleAnimation(
      fragment: ChatConversationView
    ): (NavigationWithAnimation) -> Unit = { navigation ->
      with(Utils) {
        navigate(fragment.findNavController(), navigation)
      }
    }
    private fun handleState(
      fragment: ChatConversationView
    ): (ChatConversationState) -> Unit = { viewState ->
      when (viewState) {
        is ChatConversationState.Loading -> {
          /* no-op */
        }
        is ChatConversationState.Error -> {
          // The error toast is anchored to the activity's content view and is skipped if the
          // fragment has no activity.
          fragment.activity?.findViewById<View>(android.R.id.content)?.let {
            SQDToast(it.context, it)
                .setError(viewState.error)
                .show()
          }
        }
        is ChatConversationState.UpdateMessages -> {
          // An empty list is ignored and the shown messages stay; otherwise the whole list is
          // replaced. false is ChatKit's reverse flag, so messages are added in the order given.
          if (viewState.messages.isNotEmpty()) {
            fragment.adapter?.let {
              it.clear()
              it.addToEnd(viewState.messages, false)
            }
            fragment.binding?.let {
              // The list view is revealed only once there are messages.
              it.messagesList.show()
            }
          }
        }
      }
    }
  }
}
