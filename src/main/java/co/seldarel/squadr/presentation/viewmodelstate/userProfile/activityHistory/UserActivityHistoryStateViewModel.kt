/*
 * Loads the history entries of one activity, picked by a type string, and exposes them as LiveData
 * state for the profile screen, along with navigation events. onActivityClicked records an
 * analytics view and then loadActivityHistory sends the request to the GPS, mission or quiz
 * loader. Each loader collects a use-case flow into a single state object: it posts that object as
 * loading when collection starts, fills in entries or an error, then posts it again with loading
 * off. selectedActivityId is the shared state: each load sets it, and markActivitySelected copies
 * it into the state it posts, so that call relies on an earlier load.
 */
package co.seldarel.squadr.presentation.viewmodelstate.userProfile.activityHistory

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import co.seldarel.squadr.common.SQDException
import co.seldarel.squadr.common.SQRLogger
import co.seldarel.squadr.common.SQRPreferences
import co.seldarel.squadr.common.entities.SQDAnalyticsView
import co.seldarel.squadr.common.entities.SQDError
import co.seldarel.squadr.common.entities.activity.ActivityType
import co.seldarel.squadr.domain.usecases.ActivityUseCase
import co.seldarel.squadr.domain.usecases.AnalyticsUseCase
import co.seldarel.squadr.presentation.BaseViewModel
import co.seldarel.squadr.presentation.collectFlow
import co.seldarel.squadr.presentation.custom.SingleLiveEvent
import co.seldarel.squadr.presentation.entities.NavigationWithAnimation
import co.seldarel.squadr.presentation.mappers.activity.history.gps.toActivityGpsHistoryPresentationEntities
import co.seldarel.squadr.presentation.mappers.activity.history.mission.toActivityMissionHistoryPresentationEntities
import co.seldarel.squadr.presentation.mappers.activity.history.quiz.ActivityQuizHistoryPresentationMapper
import co.seldarel.squadr.presentation.utils.ResourcesManager
import co.seldarel.squadr.presentation.views.userProfile.activityHistory.UserActivityAdapterState
import co.seldarel.squadr.presentation.views.userProfile.activityHistory.UserActivityHistoryViewDirections
import kotlinx.coroutines.launch

class UserActivityHistoryStateViewModel(
    val resourcesManager: ResourcesManager,
    val activityUseCase: ActivityUseCase,
    private val preferences: SQRPreferences,
    private val analyticsUseCase: AnalyticsUseCase,
) : BaseViewModel() {

    /**
     * Holds the id from the most recent loadActivityHistory call, even for unhandled types; it
     * stays null until the first load, and markActivitySelected would then post a null activityId.
     */
    private var selectedActivityId: String? = null
    private val mutableState = MutableLiveData<UserActivityHistoryState>()
    val state: LiveData<UserActivityHistoryState> = mutableState

    private val navigationEvent = SingleLiveEvent<NavigationWithAnimation>()
    val navigation: SingleLiveEvent<NavigationWithAnimation> get() = navigationEvent

    private fun getActivitiesGpsHistory(activityId: String) {
        viewModelScope.launch {
            // The loader creates one state instance, posts it in onStart, changes it in onSuccess
            // or onError and posts it again in the trailing block, so both posts are the same
            // object.
            val initial = UserActivityHistoryState(loading = true)
            // Any error that is not an SQDException becomes a default SQDError, and every error is
            // logged.
            activityUseCase.getGpsHistory(activityId).collectFlow(
                onStart = {
                    mutableState.postValue(initial)
                },
                onSuccess = { activityGpsHistory ->
                    initial.activityId = activityId
                    initial.activities =
                        activityGpsHistory.sortedByDescending { it.date.millis }.toActivityGpsHistoryPresentationEntities(resourcesManager, preferences)
                            .map { UserActivityAdapterState.ActivityGps(it) }
                },
                onError = { e ->
                    initial.error = (e as? SQDException)?.error ?: SQDError()
                    SQRLogger.logThrowable(e)
                },
            ) {
                // Loading is cleared here and not in onSuccess or onError, so the success path and
                // the error path finish the same way.
                initial.loading = false
                mutableState.postValue(initial)
            }
        }
    }

    /**
     * Works like the GPS loader, but the newest-first entries go through the mission mapper with
     * ActivityType.MISSION and are wrapped as ActivityMission items.
     */
    private fun getActivitiesMissionHistory(activityId: String) {
        viewModelScope.launch {
            val initial = UserActivityHistoryState(loading = true)
            activityUseCase.getMissionHistory(activityId).collectFlow(
                onStart = {
                    mutableState.postValue(initial)
                },
                onSuccess = { activityMissionHistory ->
                    initial.activityId = activityId
                    initial.activities =
                        activityMissionHistory.sortedByDescending { it.date.millis }.toActivityMissionHistoryPresentationEntities(preferences, resourcesManager, ActivityType.MISSION)
                            .map { UserActivityAdapterState.ActivityMission(it) }
                },
                onError = { e ->
                    initial.error = (e as? SQDException)?.error ?: SQDError()
                    SQRLogger.logThrowable(e)
                },
            ) {
                initial.loading = false
                mutableState.postValue(initial)
            }
        }
    }

    /**
     * isVideoQuiz is passed straight to the quiz mapper. The mapped quiz results are wrapped as
     * ActivityMission adapter items, the same item kind that missions use.
     */
    private fun getActivitiesQuizHistory(activityId: String, isVideoQuiz: Boolean) {
        viewModelScope.launch {
            val initial = UserActivityHistoryState(loading = true)
            activityUseCase.getQuizHistory(activityId).collectFlow(
                onStart = {
                    mutableState.postValue(initial)
                },
                onSuccess = { activityQuizHistory ->
                    initial.activityId = activityId
                    initial.activities =
                        activityQuizHistory.sortedByDescending { it.date.millis }
                            .let { ActivityQuizHistoryPresentationMapper(resourcesManager, isVideoQuiz).convertAll(it) }
                            .map { UserActivityAdapterState.ActivityMission(it) }
                },
                onError = { e ->
                    initial.error = (e as? SQDException)?.error ?: SQDError()
                    SQRLogger.logThrowable(e)
                },
            ) {
                initial.loading = false
                mutableState.postValue(initial)
            }
        }
    }

    private fun loadActivityHistory(activityId: String, activityType: String) {
        selectedActivityId = activityId
        // WALK and GPS share the GPS loader. For example, a BONUS type calls
        // getActivitiesQuizHistory(activityId, false). Any other type starts no load and posts no
        // state, but selectedActivityId has already been updated.
        when (ActivityType.fromValue(activityType)) {
            ActivityType.WALK,
            ActivityType.GPS,
            -> {
                getActivitiesGpsHistory(activityId)
            }

            ActivityType.MISSION -> {
                getActivitiesMissionHistory(activityId)
            }

            ActivityType.QUIZ -> {
                getActivitiesQuizHistory(activityId, true)
            }

            ActivityType.BONUS -> {
                getActivitiesQuizHistory(activityId, false)
            }

            else -> {

            }
        }
    }

    /**
     * Posts a new state that replaces the loaded list. It carries only the tapped entry id, the
     * parent activity id and goToActivityGpsEnd set to true; activities, error and loading keep
     * their defaults.
     */
    fun markActivitySelected(id: String) {
        mutableState.postValue(
            UserActivityHistoryState(id = id, activityId = selectedActivityId, goToActivityGpsEnd = true)
        )
    }

    /**
     * Always targets the quiz answer view, whatever kind of activity the id belongs to.
     */
    fun navigateToActivity(id: String) {
        navigationEvent.postValue(
            NavigationWithAnimation(
                navDirections = UserActivityHistoryViewDirections.navToQuizAnswerView(id)
            )
        )
    }

    /**
     * Analytics is tracked before the load, so every click is counted, even for types that
     * loadActivityHistory ignores.
     */
    fun onActivityClicked(activityId: String, activityType: String) {
        analyticsUseCase.trackView(SQDAnalyticsView.ACTIVITY_DETAILS)
        loadActivityHistory(activityId, activityType)
    }
}
