/*
 * Runs a paged search screen that looks up either teams or users, keeps the loaded results across
 * pages, and exposes screen state and one-shot navigation as LiveData. changeSearchType records an
 * analytics view, stores the type and starts a fresh search. Later calls to search with newSearch
 * false fetch the next page of 20, using the number of results already loaded as the offset. Each
 * page is mapped to adapter items and appended to one shared list, and the whole list is posted
 * again. Selecting a team or a user posts navigation directions.
 */
package co.seldarel.squadr.presentation.viewmodelstate.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import co.seldarel.squadr.common.SQDException
import co.seldarel.squadr.common.SQRLogger
import co.seldarel.squadr.common.SQRPreferences
import co.seldarel.squadr.common.entities.SQDAnalyticsView
import co.seldarel.squadr.common.entities.SQDError
import co.seldarel.squadr.common.entities.SearchType
import co.seldarel.squadr.common.entities.chat.ChatType
import co.seldarel.squadr.domain.usecases.AnalyticsUseCase
import co.seldarel.squadr.domain.usecases.TeamUseCase
import co.seldarel.squadr.domain.usecases.UserUseCase
import co.seldarel.squadr.presentation.BaseViewModel
import co.seldarel.squadr.presentation.collectFlow
import co.seldarel.squadr.presentation.custom.SingleLiveEvent
import co.seldarel.squadr.presentation.entities.NavigationWithAnimation
import co.seldarel.squadr.presentation.mappers.team.toPresentationList
import co.seldarel.squadr.presentation.mappers.user.toPresentation
import co.seldarel.squadr.presentation.utils.ResourcesManager
import co.seldarel.squadr.presentation.views.search.SearchAdapterState
import co.seldarel.squadr.presentation.views.search.SearchViewDirections
import kotlinx.coroutines.launch

class SearchStateViewModel(override val resourcesManager: ResourcesManager,
                           private val teamUseCase: TeamUseCase,
                           private val userUseCase: UserUseCase,
                           private val preferences: SQRPreferences,
                           private val analyticsUseCase: AnalyticsUseCase) : BaseViewModel(), ISearchStateViewModel {

    /**
     * Stays null until changeSearchType is called; while it is null, search launches but matches
     * no branch and posts nothing.
     */
    private var searchType: SearchType? = null
    /**
     * Offset for the next page request: the total number of items appended since the last reset.
     */
    private var resultCount = 0
    /**
     * Collects every page; the same list instance is passed to each SearchSuccess, so observers
     * receive one list that keeps growing rather than a fresh copy.
     */
    private val searchResults = mutableListOf<SearchAdapterState>()
    private val mutableState = MutableLiveData<SearchState>()
    private val navigationEvent = SingleLiveEvent<NavigationWithAnimation>()

    val state: LiveData<SearchState> = mutableState
    val navigation: LiveData<NavigationWithAnimation> = navigationEvent

    override fun selectTeam(teamId: String) {
        val navDirection = SearchViewDirections.navToTeamView(teamId, true)
        navigationEvent.postValue(NavigationWithAnimation(navDirection))
    }

    override fun close() {
        // Closing goes through the state stream, not the navigation event, so the state observer
        // must handle SearchState.Close.
        mutableState.postValue(SearchState.Close)
    }

    fun openUserChat(userId: String, userName: String) {
        val navDirection = SearchViewDirections.navToChatConversationView(userId, ChatType.DIRECT, userName)
        navigationEvent.postValue(NavigationWithAnimation(navDirection))
    }

    fun changeSearchType(type: SearchType) {
        // Maps the search type to the analytics view that is tracked each time the type changes.
        val view = when(type){
            SearchType.TEAM -> SQDAnalyticsView.SEARCH_TEAM
            SearchType.CHAT -> SQDAnalyticsView.SEARCH_USER
        }
        analyticsUseCase.trackView(view)
        searchType = type
        // Null text with newSearch true clears the old results and loads the first page for the
        // new type.
        search(null, true)
    }

    fun search(searchText: String?, newSearch: Boolean) {
        viewModelScope.launch {
            // The reset happens inside the coroutine, just before the request that uses the
            // cleared offset.
            if (newSearch) {
                resultCount = 0
                searchResults.clear()
            }

            // Pages of 20, offset by the number of results already loaded
            when (searchType) {
                SearchType.TEAM -> {
                    teamUseCase.searchTeams(searchText, 20, resultCount).collectFlow(
                            { mutableState.postValue(SearchState.Loading) },
                            { teamList ->
                                val team = teamList.toPresentationList(preferences)
                                val searchTeams = team.map { SearchAdapterState.SearchTeam(it) }
                                searchResults.addAll(searchTeams)
                                // Example: after two full pages resultCount is 40, so the next
                                // call asks for 20 results starting at 40. An empty page adds 0,
                                // so calling again requests the same offset.
                                resultCount += searchTeams.size
                                mutableState.postValue(SearchState.SearchSuccess(searchResults))
                            },
                            {
                                // Any throwable that is not an SQDException is reported as a
                                // default SQDError, and it is still logged.
                                mutableState.postValue(SearchState.Error((it as? SQDException)?.error ?: SQDError()))
                                SQRLogger.logThrowable(it)
                            },
                            { }
                    )
                }
                SearchType.CHAT -> {
                    userUseCase.searchUsers(searchText, 20, resultCount).collectFlow(
                            { mutableState.postValue(SearchState.Loading) },
                            { userList ->
                                val user = userList.toPresentation()
                                val searchUsers = user.map { SearchAdapterState.SearchUser(it) }
                                searchResults.addAll(searchUsers)
                                // Uses the same offset rule as the team branch; user and team
                                // results share one counter, which changeSearchType resets.
                                resultCount += searchUsers.size
                                mutableState.postValue(SearchState.SearchSuccess(searchResults))
                            },
                            {
                                mutableState.postValue(SearchState.Error((it as? SQDException)?.error ?: SQDError()))
                                SQRLogger.logThrowable(it)
                            },
                            { }
                    )
                }
                else -> {}
            }
        }
    }
}
