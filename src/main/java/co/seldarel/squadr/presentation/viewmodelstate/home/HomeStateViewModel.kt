/*
 * Drives the home screen. Each loader launches a coroutine on the Default dispatcher, collects a
 * use-case flow, and posts the result into a private MutableLiveData; the screen observes these
 * through read-only LiveData getters. One-off requests to the screen are posted as fresh HomeState
 * instances, and navigation goes through a SingleLiveEvent. The activity list is mutable state
 * shared between the loader coroutine and callers, guarded by this instance's monitor. loadHome
 * starts all loaders at once, and onActivityResult finishes the Google sign-in that signInToGoogle
 * begins.
 */
package co.seldarel.squadr.presentation.viewmodelstate.home

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager

import co.seldarel.squadr.common.SQRLogger
import co.seldarel.squadr.common.SQRPreferences
import co.seldarel.squadr.common.entities.SQDAnalyticsView
import co.seldarel.squadr.common.entities.activity.ActivityType
import co.seldarel.squadr.common.entities.challenge.ChallengeStatus
import co.seldarel.squadr.domain.entities.popup.SQRPopupData
import co.seldarel.squadr.domain.entities.popup.SQRPopupType
import co.seldarel.squadr.domain.interfaces.IStepsListener
import co.seldarel.squadr.domain.usecases.ActivityUseCase
import co.seldarel.squadr.domain.usecases.AnalyticsUseCase
import co.seldarel.squadr.domain.usecases.ChallengeUseCase
import co.seldarel.squadr.domain.usecases.GoogleAuthUseCase
import co.seldarel.squadr.domain.usecases.TrackerUseCase
import co.seldarel.squadr.domain.usecases.UserUseCase
import co.seldarel.squadr.domain.usecases.WeatherUseCase
import co.seldarel.squadr.domain.usecases.sport.SportUseCase
import co.seldarel.squadr.presentation.BaseViewModel
import co.seldarel.squadr.presentation.R
import co.seldarel.squadr.presentation.StepsScheduler
import co.seldarel.squadr.presentation.collectFlow
import co.seldarel.squadr.presentation.custom.SingleLiveEvent
import co.seldarel.squadr.presentation.entities.NavigationWithAnimation
import co.seldarel.squadr.presentation.entities.activity.ActivityPresentationEntity
import co.seldarel.squadr.presentation.entities.activity.quiz.ActivityHomeQuizPresentationEntity
import co.seldarel.squadr.presentation.entities.challenge.ChallengeMarqueePresentationEntity
import co.seldarel.squadr.presentation.mappers.activity.quiz.home.ActivityHomeQuizPresentationMapper
import co.seldarel.squadr.presentation.mappers.activity.toActivityPresentationEntities
import co.seldarel.squadr.presentation.mappers.challenge.toPresentationEntity
import co.seldarel.squadr.presentation.utils.GpsManager
import co.seldarel.squadr.presentation.utils.ICurrentLocation
import co.seldarel.squadr.presentation.utils.ResourcesManager
import co.seldarel.squadr.presentation.views.home.HomeActivityAdapterState
import co.seldarel.squadr.presentation.views.home.HomeQuizAdapter
import co.seldarel.squadr.presentation.views.home.HomeViewDirections

import com.google.android.gms.maps.model.LatLng

import java.util.concurrent.TimeUnit

import kotlin.time.ExperimentalTime

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Several holders are internal or exposed through peek functions, so helper classes that receive
 * this instance (PostUserStateHandler, HandleSignInResultPermission, loadHomeStateWeather) can
 * read and post to them directly.
 */
@ExperimentalTime
class HomeStateViewModel(
    val resourcesManager: ResourcesManager,
    val gpsManager: GpsManager,
    private val appContext: Context,
    private val userUseCase: UserUseCase,
    private val challengeUseCase: ChallengeUseCase,
    private val activityUseCase: ActivityUseCase,
    private val sportUseCase: SportUseCase,
    private val googleAuthUseCase: GoogleAuthUseCase,
    private val trackerUseCase: TrackerUseCase,
    private val weatherUseCase: WeatherUseCase,
    internal val preferences: SQRPreferences,
    private val analyticsUseCase: AnalyticsUseCase,
) : BaseViewModel() {

    internal var activities: MutableList<ActivityPresentationEntity> = mutableListOf()
    internal var quizItems: List<ActivityHomeQuizPresentationEntity> = emptyList()

    /**
     * showSpaceBoostPopup reads the three flags as 1, 2 and 3 active boost hours, and the highest
     * true flag wins; nothing in this class posts a value here.
     */
    internal val visibilityFlags = MutableLiveData<Triple<Boolean, Boolean, Boolean>>()
    internal val challengeMarquee = MutableLiveData<ChallengeMarqueePresentationEntity>()
    private val activityAdapterStates = MutableLiveData<List<HomeActivityAdapterState>>()
    internal var quizAdapterItems = MutableLiveData<List<HomeQuizAdapter.HomeQuizItem>>()
    /**
     * A non-null value makes handleLocationState navigate instead of checking location; getWeather
     * posts null when permission or location services are missing.
     */
    private var weatherMessage = MutableLiveData<Pair<Int, String>?>()
    /**
     * Each post is a new HomeState with at most one field set, so the observer sees one request
     * per value; an empty HomeState() is posted after steps upload and after user load.
     */
    private val homeState = MutableLiveData<HomeState>()
    private val navigationEvent = SingleLiveEvent<NavigationWithAnimation>()

    val visibilityFlagsLive: LiveData<Triple<Boolean, Boolean, Boolean>>
        get() = visibilityFlags

    val challengeMarqueeLive: LiveData<ChallengeMarqueePresentationEntity>
        get() = challengeMarquee

    val activityAdapterStatesLive: LiveData<List<HomeActivityAdapterState>>
        get() = activityAdapterStates

    val quizAdapterItemsLive: LiveData<List<HomeQuizAdapter.HomeQuizItem>>
        get() = quizAdapterItems

    val weatherMessageLive: LiveData<Pair<Int, String>?>
        get() = weatherMessage

    val homeStateLive: LiveData<HomeState>
        get() = homeState

    val navigationEventLive: LiveData<NavigationWithAnimation>
        get() = navigationEvent

    /**
     * Returns the mutable holder itself, not the read-only view, so internal helpers can post to
     * it.
     */
    internal fun peekHomeState() = homeState

    internal fun peekWeatherMessage() = weatherMessage

    internal fun peekWeatherUseCase() = weatherUseCase

    internal fun reloadActivities() = getActivities()

    init {
        // Every step value from getSteps starts an upload. Success only posts an empty HomeState,
        // errors are silently dropped, and the subscription lives as long as viewModelScope.
        sportUseCase.getSteps().onEach { steps ->
            sportUseCase.sendSteps(steps).collectFlow(
                onStart = {},
                onSuccess = { homeState.postValue(HomeState()) },
                onCompletion = {},
                onError = {}
            )
        }.launchIn(viewModelScope)
    }

    private fun getChallengeMarquee() {
        viewModelScope.launch(Dispatchers.Default) {
            val result = challengeUseCase.getChallengeMarquee()
            result.collectFlow(
                onStart = {},
                onSuccess = { challengeMarquee.postValue(it.toPresentationEntity()) },
                onCompletion = {},
                onError = {}
            )
        }
    }

    /**
     * Returns true when Google is not connected, meaning the walk row should show a warning;
     * otherwise it enqueues an hourly job that waits for network access and returns false.
     */
    private fun scheduleStepsWorker(): Boolean {
        var walkWarning = false
        if (sportUseCase.isGoogleConnected) {
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            val workRequest =
                PeriodicWorkRequestBuilder<StepsScheduler>(1, TimeUnit.HOURS)
                    .setConstraints(constraints)
                    .build()

            // REPLACE under a fixed unique name means repeated calls swap the existing periodic
            // job for a new one rather than stacking duplicates.
            WorkManager.getInstance(appContext).enqueueUniquePeriodicWork(
                "StepsScheduler",
                ExistingPeriodicWorkPolicy.REPLACE,
                workRequest
            )
        } else {
            walkWarning = true
        }
        return walkWarning
    }

    private fun getUser() {
        viewModelScope.launch(Dispatchers.Default) {
            val result = userUseCase.getUser()
            result.collectFlow(
                onStart = {},
                onSuccess = { PostUserStateHandler(this@HomeStateViewModel)(it); homeState.postValue(HomeState()) },
                onCompletion = {},
                onError = {},
            )
        }
    }

    /**
     * Success and error are each delegated to a handler built from the sign-in result, with this
     * view model passed in for success.
     */
    private fun handleGoogleSignInResult(data: Intent) {
        viewModelScope.launch(Dispatchers.Default) {
            val result = googleAuthUseCase.handleSignInResult(data)
            result.collectFlow(
                onStart = {},
                onSuccess = { HandleSignInResultPermission(this@HomeStateViewModel)(it) },
                onCompletion = {},
                onError = { HandleSignInResultError(it) },
            )
        }
    }

    /**
     * Only the first WALK activity counts. Its id is stored so it can be found later, and the key
     * is removed when the list has no walk. Because this runs on every list rebuild, the steps job
     * is re-enqueued each time a walk exists.
     */
    private fun saveWalkActivity(activities: List<ActivityPresentationEntity>) {
        val walkActivity = activities.find { it.type == ActivityType.WALK }
        if (walkActivity != null) {
            walkActivity.walkWarning = scheduleStepsWorker()
            preferences.put("space_activity_walk_id", walkActivity.id)
        } else {
            preferences.remove("space_activity_walk_id")
        }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 1 is handled, and a cancelled or data-less result is ignored.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                handleGoogleSignInResult(data)
            }
        }
    }

    fun showActivityDetails(activity: ActivityPresentationEntity) {
        homeState.postValue(HomeState(goToSportGpsActivity = activity))
    }

    fun onScreenPaused() {

    }

    /**
     * Builds the activity rows. Expanded shows every activity, the optional course row, then a
     * "show less" row. Collapsed with more than three rows shows the first three activities plus a
     * "see more" row. Example: 5 activities with the course flag on gives activitySize 6, so the
     * collapsed view shows 3 activities and "see more" with 3.
     */
    @Synchronized
    fun updateActivityList(expand: Boolean) {
        val viewItems = mutableListOf<HomeActivityAdapterState>()
        // Counts the course row only when the preference holds a Boolean true; a missing or
        // non-Boolean value counts as 0.
        val noMoreActivities =
            if (resourcesManager.preferences.getAll()["feature_course"] as? Boolean == true) 1 else 0
        val activitySize = activities.size + noMoreActivities
        saveWalkActivity(activities)
        if (expand) {
            activities.forEach {
                viewItems.add(HomeActivityAdapterState.HomeActivityDefault(activity = it))
            }
            if (noMoreActivities != 0) {
                viewItems.add(HomeActivityAdapterState.HomeActivityCourse)
            }
            viewItems.add(
                HomeActivityAdapterState.HomeMoreActivity(
                    resourcesManager.getString(R.string.default_home_activity_show_less),
                    !expand
                )
            )
        } else {
            // The course row is included in this count. With 3 activities and the course flag on,
            // activitySize is 4, so "see more" reports 1 and the hidden item is the course row.
            // activitySize above 3 always means at least 3 activities, so indices 0 to 2 exist.
            if (activitySize > 3) {
                val remainingActivities = activitySize - 3
                val text = String.format(
                    resourcesManager.getString(R.string.default_home_activity_see_more),
                    remainingActivities
                )
                viewItems.add(HomeActivityAdapterState.HomeActivityDefault(activity = activities[0]))
                viewItems.add(HomeActivityAdapterState.HomeActivityDefault(activity = activities[1]))
                viewItems.add(HomeActivityAdapterState.HomeActivityDefault(activity = activities[2]))
                // The second argument is !expand, so here it is true and in the expanded branch
                // false; it tells the row which state a tap should switch to.
                viewItems.add(HomeActivityAdapterState.HomeMoreActivity(text, !expand))
            } else {
                activities.forEach {
                    viewItems.add(HomeActivityAdapterState.HomeActivityDefault(activity = it))
                }
                if (noMoreActivities != 0) {
                    viewItems.add(HomeActivityAdapterState.HomeActivityCourse)
                }
            }
        }
        activityAdapterStates.postValue(viewItems)
    }

    fun updateQuizItems() {
        // Every quiz item gets the same fixed value 3.
        val items = quizItems.map { HomeQuizAdapter.HomeQuizItem(it, 3) }
        quizAdapterItems.postValue(items)
    }

    private fun handleTrackerIntent(intent: Intent) {
        if (trackerUseCase.matchesScheme(
                intent,
                resourcesManager.getString(R.string.yourAppSchemeDomain)
            )
        ) {
            // Navigates only when the intent matches the app scheme string from resources; other
            // intents are ignored.
            navigationEvent.postValue(NavigationWithAnimation(HomeViewDirections.toDestinationO1()))
        }
    }

    /**
     * Resolves location in order: permission first, then location services, and only then a
     * weather fetch. An existing weather message skips all of this and navigates.
     */
    fun handleLocationState() {
        if (weatherMessage.value != null) {
            navigationEvent.postValue(NavigationWithAnimation(HomeViewDirections.toDestinationC1()))
        } else {
            when {
                !gpsManager.hasLocationPermissions() -> {
                    homeState.postValue(HomeState(requestLocationPermissions = true))
                }

                !gpsManager.isLocationEnabled() -> {
                    homeState.postValue(HomeState(goToLocationSettings = true))
                }

                else -> {
                    getWeather()
                }
            }
        }
    }

    fun openChallenge() {
        // Does nothing until the marquee has loaded; finished challenges go to a different
        // destination than running ones.
        val challenge = challengeMarquee.value ?: return
        val action = if (challenge.status == ChallengeStatus.CHALLENGE_FINISHED) {
            HomeViewDirections.toPrimaryDestination()
        } else {
            HomeViewDirections.toSecondaryDestination()
        }
        navigationEvent.postValue(NavigationWithAnimation(action))
    }

    fun onCourseButtonClicked() {
        navigationEvent.postValue(NavigationWithAnimation(HomeViewDirections.toTertiaryDestination()))
    }

    fun openChallengeList() {
        navigationEvent.postValue(NavigationWithAnimation(HomeViewDirections.toSecondaryDestination()))
    }

    fun openQuiz(id: String, isAnswered: Boolean) {
        val action = if (isAnswered) {
            HomeViewDirections.toQuizAnswer(id)
        } else {
            HomeViewDirections.toQuiz(id)
        }
        navigationEvent.postValue(NavigationWithAnimation(action))
    }

    fun onNewIntent(intent: Intent) {
        // Weather is refreshed before the intent is checked, whatever the intent contains.
        getWeather()
        handleTrackerIntent(intent)
    }

    fun getWeather() {
        // When the weather flag is off or not a Boolean, nothing is posted, so any previous
        // weather message stays.
        if (resourcesManager.preferences.getAll()["feature_weather_enabled"] as? Boolean == true) {
            if (gpsManager.hasLocationPermissions() && gpsManager.isLocationEnabled()) {
                gpsManager.requestCurrentLocation(object : ICurrentLocation {

                    override fun onLocation(position: LatLng) {
                        // The location callback can arrive on any thread, so the weather load is
                        // moved into viewModelScope on the Default dispatcher.
                        viewModelScope.launch(Dispatchers.Default) {
                            loadHomeStateWeather(this@HomeStateViewModel, position)
                        }
                    }

                    override fun onLocationError(exception: Exception) {
                        // A location failure is only logged and weatherMessage keeps its previous
                        // value.
                        SQRLogger.logThrowable(exception)
                    }

                })
            } else {
                weatherMessage.postValue(null)
            }
        }
    }

    /**
     * The loaders run as independent coroutines, so their results can arrive in any order and a
     * failure in one does not stop the others.
     */
    fun loadHome() {
        analyticsUseCase.trackView(SQDAnalyticsView.HOME)
        getUser()
        getChallengeMarquee()
        getActivities()
        fetchQuiz()
        getWeather()
    }

    fun showSpaceBoostPopup() {
        // Each preference falls back to its default (24, 10, 3) when missing or not an Int.
        val duration = resourcesManager.preferences
            .getAll()["space_boost_duration"] as? Int ?: 24
        val percentagePerHour =
            resourcesManager.preferences.getAll()["space_boost_percentage"] as? Int ?: 10
        val maxHoursCumulative =
            resourcesManager.preferences.getAll()["space_boost_max"] as? Int ?: 3
        // Example with defaults and only the second flag true: currentHours 2, cumulativeBoost 20,
        // remainingBoost 1, which uses the "less than max" text. With the third flag true, 3
        // equals the max and the text shows 30. With no flag set, the "not running" text is used.
        // If space_boost_max were 2 and currentHours 3, neither running case matches and the "not
        // running" text is shown.
        val currentHours = when {
            visibilityFlagsLive.value?.third == true -> 3
            visibilityFlagsLive.value?.second == true -> 2
            visibilityFlagsLive.value?.first == true -> 1
            else -> 0
        }
        val cumulativeBoost = percentagePerHour * currentHours
        val remainingBoost = maxHoursCumulative - currentHours
        val message = when {
            currentHours in 1 until maxHoursCumulative -> {
                String.format(
                    resourcesManager.getString(R.string.space_boost_running_less_max),
                    currentHours,
                    cumulativeBoost,
                    remainingBoost,
                    duration
                )
            }

            currentHours == maxHoursCumulative -> {
                String.format(
                    resourcesManager.getString(R.string.space_boost_running_equal_max),
                    cumulativeBoost
                )
            }

            else -> {
                String.format(
                    resourcesManager.getString(R.string.space_boost_not_running),
                    percentagePerHour,
                    duration
                )
            }
        }
        val data = SQRPopupData(
            type = SQRPopupType.CONTENT_WITH_ONE_BUTTON,
            content = message,
            button1Name = resourcesManager.getString(R.string.home_information_modal_ok_button)
        )
        homeState.postValue(HomeState(showBoostInfoPopup = data))
    }

    private fun fetchQuiz() {
        viewModelScope.launch(Dispatchers.Default) {
            val result = activityUseCase.getHomeQuizzes()
            // On success quizItems is replaced as a whole and the adapter list is rebuilt; errors
            // leave the previous quizzes in place.
            result.collectFlow(
                onStart = {},
                onSuccess = {
                    quizItems = ActivityHomeQuizPresentationMapper(resourcesManager).mapList(it)
                    updateQuizItems()
                },
                onCompletion = {},
                onError = {}
            )
        }
    }

    private fun getActivities() {
        viewModelScope.launch(Dispatchers.Default) {
            // domain entities are converted to presentation entities before collecting
            val result = activityUseCase.getActivitiesAvailable().map { entities ->
                entities.toActivityPresentationEntities(preferences, resourcesManager)
            }
            result.collectFlow(
                onStart = {},
                onSuccess = {
                    synchronized(this@HomeStateViewModel) {
                        activities.clear()
                        activities.addAll(it)
                        updateActivityList(false)
                    }
                },
                onCompletion = {},
                onError = {}
            )
        }
    }

    fun signInToGoogle() {
        viewModelScope.launch(Dispatchers.Default) {
            val result = googleAuthUseCase.getSignInIntent()
            result.collectFlow(
                onStart = {},
                onSuccess = { homeState.postValue(HomeState(googleSignInIntent = it)) },
                onCompletion = {},
                onError = {}
            )
        }
    }

    fun registerStepsListener() {
        // The listener's success reschedules the steps job and ignores the warning result; a null
        // failure exception is not logged.
        googleAuthUseCase.registerStepsListener(object : IStepsListener {
            override fun onSuccess() {
                scheduleStepsWorker()
            }

            override fun onFailure(exception: Exception?) {
                exception?.let { SQRLogger.logThrowable(it) }
            }
        })
        // Activities are reloaded right away, without waiting for either listener callback.
        getActivities()
    }
}
