/*
 * Loads chat conversations, splits them into a team group and a direct/broadcast group, and
 * publishes them as ChatState rows through LiveData. A periodic job started in init reloads while
 * the shared autoRefreshEnabled flag is true, and the pause/resume calls toggle that flag.
 * Navigation events go through a separate SingleLiveEvent stream, apart from the screen state.
 */
package co.seldarel.squadr.presentation.viewmodelstate.chat

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import co.seldarel.squadr.common.SQDException
import co.seldarel.squadr.common.SQRLogger
import co.seldarel.squadr.common.entities.SQDAnalyticsView
import co.seldarel.squadr.common.entities.SQDError
import co.seldarel.squadr.common.entities.SearchType
import co.seldarel.squadr.common.launchPeriodicAsync
import co.seldarel.squadr.domain.usecases.AnalyticsUseCase
import co.seldarel.squadr.domain.usecases.ChatUseCase
import co.seldarel.squadr.presentation.BaseViewModel
import co.seldarel.squadr.presentation.R
import co.seldarel.squadr.presentation.collectFlow
import co.seldarel.squadr.presentation.custom.SingleLiveEvent
import co.seldarel.squadr.presentation.entities.NavigationWithAnimation
import co.seldarel.squadr.presentation.entities.chat.ChatConversationPresentationEntity
import co.seldarel.squadr.presentation.mappers.chat.toPresentation
import co.seldarel.squadr.presentation.utils.ResourcesManager
import co.seldarel.squadr.presentation.views.chat.ChatAdapterState
import co.seldarel.squadr.presentation.views.chat.ChatViewDirections
import co.seldarel.squadr.presentation.views.team.ranking.RankingViewDirections
import kotlinx.coroutines.launch
import java.util.UUID

class ChatStateViewModel(
  val resourcesManager: ResourcesManager,
  private val chatUseCase: ChatUseCase,
  private val analyticsUseCase: AnalyticsUseCase
) : BaseViewModel() {

  /**
   * Each tick of the periodic job reads this flag and skips loading when it is false, but the job
   * keeps running and a direct loadConversations call still works.
   */
  private var autoRefreshEnabled = true

  private val mutableMainState = MutableLiveData<ChatState>()
  private val mutableNavigationEvent = SingleLiveEvent<NavigationWithAnimation>()

  val state: LiveData<ChatState> = mutableMainState
  val navigation: LiveData<NavigationWithAnimation> = mutableNavigationEvent

  init {
    // The job runs in viewModelScope, so it is cancelled along with the ViewModel's scope.
    viewModelScope.launchPeriodicAsync(period = 30000L) {
      if (autoRefreshEnabled) {
        loadConversations()
      }
    }
  }

  /**
   * Each call launches its own collection: state becomes Loading on start, then SetConversations
   * or Error, where any failure that is not an SQDException maps to a default SQDError.
   */
  fun loadConversations() {
    viewModelScope.launch {
      collectFlow(
        flow = chatUseCase.getConversations(),
        onStart = { mutableMainState.postValue(ChatState.Loading) },
        onSuccess = { conversations ->
          val items = mutableListOf<ChatAdapterState>()

          val teamConversations = conversations
            .filter { it.type == co.seldarel.squadr.common.entities.chat.ChatType.TEAM }
            .sortedByDescending { it.updatedAt }
            .map { it.toPresentation() }

          val directConversations = conversations
            .filter {
              // BROADCAST and DIRECT share one group, and conversations of any other type appear
              // in neither group.
              it.type == co.seldarel.squadr.common.entities.chat.ChatType.BROADCAST ||
                it.type == co.seldarel.squadr.common.entities.chat.ChatType.DIRECT
            }
            .sortedByDescending { it.updatedAt }
            .map { it.toPresentation() }

          if (teamConversations.isNotEmpty()) {
            // Each non-empty group gets a header, and team comes first, so 2 team and 3 direct
            // chats give 7 rows: header, 2 items, header, 3 items.
            items.add(ChatAdapterState.Section(resourcesManager.getString(R.string.y)))
            items.addAll(teamConversations.map { ChatAdapterState.Item(it) })
          }
          if (directConversations.isNotEmpty()) {
            items.add(ChatAdapterState.Section(resourcesManager.getString(R.string.z)))
            items.addAll(directConversations.map { ChatAdapterState.Item(it) })
          }

          mutableMainState.postValue(ChatState.SetConversations(items))
        },
        onError = { e ->
          mutableMainState.postValue(ChatState.Error((e as? SQDException)?.error ?: SQDError()))
          SQRLogger.logThrowable(e)
        },
        onCompletion = {}
      )
    }
  }

  fun openConversation(conversation: ChatConversationPresentationEntity) {
    // A null id becomes a fresh random UUID string, so navigation still proceeds, but with a
    // different id on each call.
    val id = conversation.id ?: UUID.randomUUID().toString()
    // setValue expects the main thread, unlike the postValue used in openRanking.
    mutableNavigationEvent.setValue(
      NavigationWithAnimation(
        ChatViewDirections.toChatConversationView(
          id = id,
          type = conversation.type,
          name = conversation.name
        )
      )
    )
  }

  fun openRanking() {
    // Navigates to the search view with SearchType.CHAT, and postValue may be called from any
    // thread.
    mutableNavigationEvent.postValue(
      NavigationWithAnimation(
        ChatViewDirections.toSearchView(SearchType.CHAT)
      )
    )
  }

  fun pauseAutoRefresh() {
    autoRefreshEnabled = false
  }

  fun resumeAutoRefresh() {
    autoRefreshEnabled = true
  }

  /**
   * Only records the analytics view and leaves state and navigation untouched.
   */
  fun trackConversationView() {
    analyticsUseCase.trackView(SQDAnalyticsView.CONVERSATION)
  }
}
