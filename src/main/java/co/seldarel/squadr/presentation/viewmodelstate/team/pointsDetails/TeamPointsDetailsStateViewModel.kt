/*
 * Loads a team's activity stats for display and exposes progress as LiveData. load records an
 * analytics view, then fetchTeamPointsDetails collects the use case's stats flow in
 * viewModelScope. The collectFlow callbacks share one state object per fetch. They post it first
 * with loading true, then again with mapped stats or an error and loading cleared.
 */
package co.seldarel.squadr.presentation.viewmodelstate.team.pointsDetails

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import co.seldarel.squadr.common.SQDException
import co.seldarel.squadr.common.SQRLogger
import co.seldarel.squadr.common.SQRPreferences
import co.seldarel.squadr.common.entities.SQDAnalyticsView
import co.seldarel.squadr.common.entities.SQDError
import co.seldarel.squadr.domain.usecases.AnalyticsUseCase
import co.seldarel.squadr.domain.usecases.TeamUseCase
import co.seldarel.squadr.presentation.BaseViewModel
import co.seldarel.squadr.presentation.collectFlow
import co.seldarel.squadr.presentation.mappers.team.stats.toPresentation
import co.seldarel.squadr.presentation.utils.ResourcesManager
import kotlinx.coroutines.launch

class TeamPointsDetailsStateViewModel(
    val resourcesManager: ResourcesManager,
    private val teamUseCase: TeamUseCase,
    private val preferences: SQRPreferences,
    private val analyticsUseCase: AnalyticsUseCase
) : BaseViewModel() {

    /**
     * Written only inside this class; observers read it through state.
     */
    private val mutableState = MutableLiveData<TeamPointsDetailsState>()
    val state: LiveData<TeamPointsDetailsState> = mutableState


    private fun fetchTeamPointsDetails() {
        // Each callback mutates and reposts this same instance, so observers receive one object
        // whose fields change rather than fresh copies.
        val curState = TeamPointsDetailsState(loading = true)

        viewModelScope.launch {
            teamUseCase.teamActivityStats
                .collectFlow(
                    onStart = { mutableState.postValue(curState) },
                    onSuccess = { stats -> curState.stats = stats?.toPresentation(preferences, resourcesManager)
                        curState.loading = false
                        mutableState.postValue(curState) },
                    onError = { exception ->
                                val sqdError = (exception as? SQDException)?.error ?: SQDError()
                                curState.error = sqdError
                                curState.loading = false
                                mutableState.postValue(curState)
                                SQRLogger.logThrowable(exception)
                              },
                    onCompletion = { })
        }
    }

    /**
     * Every call tracks the view and starts another collection with its own state object.
     */
    fun load() {
        analyticsUseCase.trackView(SQDAnalyticsView.TEAM_POINTS)
        fetchTeamPointsDetails()
    }

}
