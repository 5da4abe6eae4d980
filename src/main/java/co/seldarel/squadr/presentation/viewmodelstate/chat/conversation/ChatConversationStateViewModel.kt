/*
 * Holds the screen state for one chat conversation and exposes it as LiveData. openConversation
 * records an analytics view, loads the whole conversation once and starts a periodic poll that
 * asks for messages newer than the latest one held. sendMessage posts a message and then fetches
 * messages the same way. All three loaders share the message list, the member list and the latest
 * message time, and each reposts the merged list. openConversation has to run first, because
 * senders are looked up in the members it stores and messages from unknown senders are dropped.
 */
package co.seldarel.squadr.presentation.viewmodelstate.chat.conversation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import co.seldarel.squadr.common.SQDException
import co.seldarel.squadr.common.SQRLogger
import co.seldarel.squadr.common.Utils
import co.seldarel.squadr.common.entities.SQDAnalyticsEvent
import co.seldarel.squadr.common.entities.SQDAnalyticsView
import co.seldarel.squadr.common.entities.SQDError
import co.seldarel.squadr.common.entities.chat.ChatMessageType
import co.seldarel.squadr.common.entities.chat.ChatType
import co.seldarel.squadr.common.launchPeriodicAsync
import co.seldarel.squadr.domain.entities.user.UserDomainEntity
import co.seldarel.squadr.domain.usecases.AnalyticsUseCase
import co.seldarel.squadr.domain.usecases.ChatUseCase
import co.seldarel.squadr.domain.usecases.UserUseCase
import co.seldarel.squadr.presentation.BaseViewModel
import co.seldarel.squadr.presentation.collectFlow
import co.seldarel.squadr.presentation.custom.SingleLiveEvent
import co.seldarel.squadr.presentation.entities.NavigationWithAnimation
import co.seldarel.squadr.presentation.entities.chat.conversation.ChatMessagePresentationEntity
import co.seldarel.squadr.presentation.entities.chat.conversation.ChatUserPresentationEntity
import co.seldarel.squadr.presentation.utils.ResourcesManager
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch
import org.joda.time.DateTime

class ChatConversationStateViewModel(val resourcesManager: ResourcesManager,
                                     private val chatUseCase: ChatUseCase,
                                     private val userUseCase: UserUseCase,
                                     private val analyticsUseCase: AnalyticsUseCase) : BaseViewModel() {

    /**
     * Written with postValue from coroutines; each load posts Loading first, then either the
     * merged list or an Error.
     */
    private val mutableState = MutableLiveData<ChatConversationState>()
    private val mutableNavigation = SingleLiveEvent<NavigationWithAnimation>()

    val state: LiveData<ChatConversationState> = mutableState
    val navigation: LiveData<NavigationWithAnimation> = mutableNavigation

    /**
     * Newest first and unique by id after every addMessages call. Each call replaces this
     * reference with a new list.
     */
    private var messages = mutableListOf<ChatMessagePresentationEntity>()
    private var refreshEnabled: Boolean = true
    /**
     * Stays null until a message has been merged, and the poll does nothing while it is null.
     */
    private var lastMessageTime: DateTime? = null
    /**
     * Set only by loadChatConversation. The poll and sendMessage find senders in this list, so it
     * is empty until the first full load succeeds.
     */
    private var members: List<UserDomainEntity> = listOf()

    /**
     * Merges by appending, sorting by createdAt descending and keeping the first entry per id.
     * Example: held [A(5)], new [A(5), B(7)] gives [A, A, B], then [B, A, A] after sorting, then
     * [B, A]. The sort is stable, so when timestamps tie the copy that was already held wins.
     */
    private fun addMessages(newMessages: List<ChatMessagePresentationEntity>) {
        messages.addAll(newMessages)
        messages = messages.sortedByDescending { it.getCreatedAt() }.distinctBy { it.getId() }.toMutableList()
    }

    /**
     * Full load. The first lambda posts Loading and the second maps the conversation into
     * presentation entities.
     */
    private fun loadChatConversation(id: String, chatType: ChatType) {
        viewModelScope.launch {

            collectFlow(chatUseCase.getConversationDetails(chatType, id),
                        { mutableState.postValue(ChatConversationState.Loading) },
                        { chatConversation ->
                            val newMessages = chatConversation.messages.filter {
                                // Only TEXT messages with a non-empty body are shown. The same
                                // filter is used by the poll and by sendMessage.
                                it.type == ChatMessageType.TEXT && !it.message.isNullOrEmpty()
                            }.mapNotNull { msg ->
                                val userDetails = chatConversation.members.find { it.id == msg.senderId }
                                // mapNotNull drops a message when this yields null, e.g. when its
                                // sender is not among the conversation members. A missing photo
                                // URL falls back to "default_placeholder".
                                Utils.ifNonNull2(userDetails, msg.message) { safeUserDetails, safeMessage ->

                                    ChatMessagePresentationEntity(
                                            msg.id,
                                            safeMessage,
                                            ChatUserPresentationEntity(msg.senderId, safeUserDetails.fullName, safeUserDetails.photoURL
                                                    ?: "default_placeholder"),
                                            msg.createdAt.toDate()
                                    )
                                }
                            }

                            // Stored before merging so that later polls and sends can find
                            // senders.
                            members = chatConversation.members
                            addMessages(newMessages)
                            updateLastMessageTime()
                            mutableState.postValue(ChatConversationState.UpdateMessages(messages, true))
                        },
                        { throwable ->
                            val error = (throwable as? SQDException)?.error ?: SQDError()
                            mutableState.postValue(ChatConversationState.Error(error))
                            SQRLogger.logThrowable(throwable)
                        },
                        {}
            )
        }
    }

    /**
     * Fetches messages after the given time. Senders are looked up in the stored members, not in
     * the response, so a sender missing from the last full load is dropped.
     */
    private fun loadLastMessages(id: String, chatType: ChatType, time: DateTime) {
        viewModelScope.launch {

            collectFlow(chatUseCase.getMessages(chatType, id, time),
                        { mutableState.postValue(ChatConversationState.Loading) },
                        { chatMessages ->
                            val newMessages = chatMessages.filter {
                                it.type == ChatMessageType.TEXT && !it.message.isNullOrEmpty()
                            }.mapNotNull { msg ->
                                val userDetails = members.find { it.id == msg.senderId }
                                Utils.ifNonNull2(userDetails, msg.message) { safeUserDetails, safeMessage ->

                                    ChatMessagePresentationEntity(
                                            msg.id,
                                            safeMessage,
                                            ChatUserPresentationEntity(msg.senderId, safeUserDetails.fullName, safeUserDetails.photoURL
                                                    ?: "default_placeholder"),
                                            msg.createdAt.toDate()
                                    )
                                }
                            }

                            addMessages(newMessages)
                            updateLastMessageTime()
                            mutableState.postValue(ChatConversationState.UpdateMessages(messages, false))
                        },
                        { throwable ->
                            val error = (throwable as? SQDException)?.error ?: SQDError()
                            mutableState.postValue(ChatConversationState.Error(error))
                            SQRLogger.logThrowable(throwable)
                        },
                        {}
            )
        }
    }

    // Polls for newer messages every 10 seconds while refresh is enabled
    private fun launchGetLastMessagesJob(id: String, chatType: ChatType) {
        // Each tick starts a separate loadLastMessages coroutine, so a slow fetch can overlap the
        // next tick.
        viewModelScope.launchPeriodicAsync(period = 10000L) {
            // Ticks while refresh is disabled skip the fetch, but the periodic job itself keeps
            // running.
            if (refreshEnabled) {
                lastMessageTime?.let { loadLastMessages(id, chatType, it) }
            }
        }
    }

    private fun updateLastMessageTime() {
        // The list is sorted newest first, so the first entry is the latest. Its millisecond time
        // is turned into a DateTime, and an empty list gives null.
        lastMessageTime = messages.firstOrNull()?.getCreatedAt()?.time?.let {
            DateTime(it)
        }
    }

    /**
     * Pauses polling only. sendMessage still fetches after sending.
     */
    fun disableRefresh() {
        refreshEnabled = false
    }

    fun enableRefresh() {
        refreshEnabled = true
    }

    /**
     * The when covers every ChatType, so adding a type breaks compilation here until it is mapped
     * to a view.
     */
    fun openConversation(conversationId: String, chatType: ChatType) {
        val view = when (chatType) {
            ChatType.DIRECT -> SQDAnalyticsView.CONVERSATION_DIRECT
            ChatType.TEAM -> SQDAnalyticsView.CONVERSATION_TEAM
            ChatType.BROADCAST -> SQDAnalyticsView.CONVERSATION_BROADCAST
        }
        analyticsUseCase.trackView(view)

        loadChatConversation(conversationId, chatType)
        // Each call starts another poll job, so opening a conversation twice in the same ViewModel
        // leaves two jobs polling.
        launchGetLastMessagesJob(conversationId, chatType)
    }

    fun sendMessage(id: String, chatType: ChatType, message: String) {
        viewModelScope.launch {
            // TEAM chats get their own event, and DIRECT and BROADCAST share the generic one.
            when(chatType) {
                ChatType.TEAM -> analyticsUseCase.trackEvent(SQDAnalyticsEvent.POST_TEAM_CONVERSATION_MESSAGE)
                else -> analyticsUseCase.trackEvent(SQDAnalyticsEvent.POST_CONVERSATION_MESSAGE)
            }

            // flatMapLatest turns each send result into a fetch of newer messages. The time is
            // read when the send emits, so a poll that finishes first can move it forward.
            collectFlow(chatUseCase.sendMessage(id, chatType, message).flatMapLatest {
                // Before any message has loaded, the whole conversation is asked for, so the message just
                // sent is taken in.
                val lastMessagesTime = lastMessageTime ?: DateTime(0)
                chatUseCase.getMessages(chatType, id, lastMessagesTime)
            },
                        { mutableState.postValue(ChatConversationState.Loading) },
                        { chatMessages ->
                            val newMessages = chatMessages.filter {
                                it.type == ChatMessageType.TEXT && !it.message.isNullOrEmpty()
                            }.mapNotNull { msg ->
                                val userDetails = members.find { it.id == msg.senderId }
                                // Only messages with a known sender and a non-null body are kept.
                                // The type and empty-body filter used by the other loaders is
                                // applied here too.
                                Utils.ifNonNull2(userDetails, msg.message) { safeUserDetails, safeMessage ->

                                    ChatMessagePresentationEntity(
                                            msg.id,
                                            safeMessage,
                                            ChatUserPresentationEntity(msg.senderId, safeUserDetails.fullName, safeUserDetails.photoURL
                                                    ?: "default_placeholder"),
                                            msg.createdAt.toDate()
                                    )
                                }
                            }

                            addMessages(newMessages)
                            updateLastMessageTime()
                            // Reposts the whole merged list after the send. Messages whose sender
                            // is not among the stored members still do not appear.
                            mutableState.postValue(ChatConversationState.UpdateMessages(messages, true))
                        },
                        { throwable ->
                            val error = (throwable as? SQDException)?.error ?: SQDError()
                            mutableState.postValue(ChatConversationState.Error(error))
                            SQRLogger.logThrowable(throwable)
                        },
                        {}
            )
        }
    }

    /**
     * Read from userUseCase on every access, not cached in this ViewModel.
     */
    val currentUserId: String?
        get() = userUseCase.getCurrentUserId()

}
