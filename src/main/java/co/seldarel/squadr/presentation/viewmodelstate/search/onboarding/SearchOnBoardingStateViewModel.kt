/*
 * Runs paged searches for the onboarding search screen and publishes loading, success, error and
 * close states through LiveData, along with navigation to a team's detail screen. searchByType
 * stores the search type and starts a fresh search. Each later call to search with newSearch false
 * fetches the next page from the current offset and appends it to a shared results list. Only the
 * TEAM type triggers a query; with no type set, or with any other type, search resets only if
 * asked and posts nothing.
 */
package co.seldarel.squadr.presentation.viewmodelstate.search.onboarding

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import co.seldarel.squadr.common.SQDException
import co.seldarel.squadr.common.SQRLogger
import co.seldarel.squadr.common.SQRPreferences
import co.seldarel.squadr.common.entities.SQDError
import co.seldarel.squadr.common.entities.SearchType
import co.seldarel.squadr.domain.usecases.TeamUseCase
import co.seldarel.squadr.presentation.BaseViewModel
import co.seldarel.squadr.presentation.collectFlow
import co.seldarel.squadr.presentation.custom.SingleLiveEvent
import co.seldarel.squadr.presentation.entities.NavigationWithAnimation
import co.seldarel.squadr.presentation.mappers.team.toPresentationList
import co.seldarel.squadr.presentation.utils.ResourcesManager
import co.seldarel.squadr.presentation.viewmodelstate.search.ISearchStateViewModel
import co.seldarel.squadr.presentation.viewmodelstate.search.SearchState
import co.seldarel.squadr.presentation.views.search.SearchAdapterState
import co.seldarel.squadr.presentation.views.search.SearchOnBoardingViewDirections
import kotlinx.coroutines.launch

/**
 * View model that drives the search state for the onboarding search screen.
 */
class SearchOnBoardingStateViewModel(
    override val resourcesManager: ResourcesManager,
    private val teamUseCase: TeamUseCase,
    private val preferences: SQRPreferences
): BaseViewModel(), ISearchStateViewModel {
    /**
     * Stays null until searchByType is called, so search issues no query before then.
     */
    private var searchType: SearchType? = null
    /**
     * Count of results loaded so far, passed to the use case as the paging offset; for example, it
     * is 40 after two full pages of 20.
     */
    private var offset = 0
    /**
     * Holds every page loaded so far; the same list instance is posted in each SearchSuccess
     * state.
     */
    private val results = arrayListOf<SearchAdapterState>()

    private val stateEvents = MutableLiveData<SearchState>()
    private val navigationEvents = SingleLiveEvent<NavigationWithAnimation>()

    val state: LiveData<SearchState>
        get() = stateEvents
    val navigation: LiveData<NavigationWithAnimation>
        get() = navigationEvents

    override fun selectTeam(teamId: String) {
        // The selected id goes to the team details destination of the onboarding navigation graph.
        navigationEvents.postValue(NavigationWithAnimation(SearchOnBoardingViewDirections.navToOnBoardingTeamDetailsView(teamId)))
    }
    override fun close() {
        stateEvents.postValue(SearchState.Close)
    }

    fun searchByType(type: SearchType) {
        searchType = type
        // Starts with null search text and a reset, so results from a previous type are dropped.
        search(null, true)
    }

    fun search(searchText: String?, newSearch: Boolean) {
        viewModelScope.launch {
            if (newSearch) {
                // The reset runs inside the coroutine before the query, so a new search asks for
                // offset 0.
                offset = 0
                results.clear()
            }
            if (searchType == SearchType.TEAM) {
                // Requests pages of 20 starting at the current offset.
                teamUseCase.searchTeams(searchText, 20, offset)
                    .collectFlow(
                        onStart = {
                            stateEvents.postValue(SearchState.Loading)
                        },
                        onSuccess = {
                            val newResults = it.toPresentationList(preferences).map {
                                // The offset then grows by the mapped count; for example, a
                                // 15-item page after one of 20 moves it from 20 to 35.
                                SearchAdapterState.SearchTeam(it)
                            }
                            results.addAll(newResults)
                            offset += newResults.size
                            stateEvents.postValue(SearchState.SearchSuccess(results))
                        },
                        onError = {
                            stateEvents.postValue(SearchState.Error((it as? SQDException)?.error ?: SQDError()))
                            SQRLogger.logThrowable(it)
                        },
                        onCompletion = {}
                    )
            }
        }
    }
}
