/*
 * Limits the chat screen's state to three cases: loading, a failure carrying an SQDError, or the
 * adapter rows to show.
 */
package co.seldarel.squadr.presentation.viewmodelstate.chat

import co.seldarel.squadr.common.entities.SQDError
import co.seldarel.squadr.presentation.views.chat.ChatAdapterState

sealed class ChatState {
  object Loading :ChatState()
  class Error(val error:SQDError) :ChatState()
  class SetConversations(val items: List<ChatAdapterState>) :ChatState()
}
