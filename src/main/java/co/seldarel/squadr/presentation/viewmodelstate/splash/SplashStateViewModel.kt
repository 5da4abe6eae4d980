/*
 * Drives the splash screen by running three checks in a fixed order on IO coroutines and
 * publishing the outcome as a SplashState through LiveData. It first loads white-label settings,
 * then checks whether a GPS sport session should be resumed, then checks the user's auth status.
 * Each step starts the next one from inside its own callback, so the order holds only as long as
 * that chaining stays in place. The chain begins when init is called. Results are sent with
 * postValue because the work runs off the main thread.
 */
package co.seldarel.squadr.presentation.viewmodelstate.splash

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import co.seldarel.squadr.common.SQDException
import co.seldarel.squadr.common.SQRLogger
import co.seldarel.squadr.common.entities.SQDError
import co.seldarel.squadr.domain.usecases.AnalyticsUseCase
import co.seldarel.squadr.domain.usecases.LaunchUseCase
import co.seldarel.squadr.domain.usecases.sport.SportGpsUseCase
import co.seldarel.squadr.presentation.BaseViewModel
import co.seldarel.squadr.presentation.collectFlow
import co.seldarel.squadr.presentation.custom.SingleLiveEvent
import co.seldarel.squadr.presentation.entities.NavigationWithAnimation
import co.seldarel.squadr.presentation.entities.user.UserStatusPresentationEntity
import co.seldarel.squadr.presentation.mappers.environment.whiteLabel.toPresentation
import co.seldarel.squadr.presentation.mappers.sport.sportGps.toSportGpsIntentExtrasPresentation
import co.seldarel.squadr.presentation.mappers.user.status.UserStatusPresentationMapper
import co.seldarel.squadr.presentation.utils.ResourcesManager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SplashStateViewModel(
    val resourcesManager: ResourcesManager,
    private val launchUseCase: LaunchUseCase,
    private val sportGpsUseCase: SportGpsUseCase,
    private val analyticsUseCase: AnalyticsUseCase
) : BaseViewModel() {

    /**
     * Backing store for state; this class posts Loading, Success or Error values to it, and the
     * view reads them through the read-only state property.
     */
    private val stateLiveData = MutableLiveData<SplashState>()
    private val navigationEvent = SingleLiveEvent<NavigationWithAnimation>()

    val state: LiveData<SplashState> = stateLiveData
    private val navigation: LiveData<NavigationWithAnimation> = navigationEvent
    /**
     * Reads environmentRegion from launchUseCase on every access instead of caching it here.
     */
    val launchInfo get() = launchUseCase.environmentRegion

    /**
     * Sets the analytics locale before any network work starts, then starts the settings step of
     * the chain.
     */
    fun init() {
        analyticsUseCase.updateLocale(locale = resourcesManager.locale)
        fetchSettings()
    }

    private fun fetchSettings() {
        // The coroutine runs on Dispatchers.IO, so each LiveData update in this chain must use
        // postValue rather than setValue.
        viewModelScope.launch(Dispatchers.IO) {
            // Loading is posted when the fetch starts. On success the mapped white label is
            // applied to resourcesManager; on error the failure is only logged. Both paths
            // continue to checkSportGps, so a settings failure never holds the user on the splash
            // screen.
            launchUseCase.getWhiteLabel().collectFlow(
                onStart = { stateLiveData.postValue(SplashState.Loading) },
                onSuccess = { whiteLabel ->
                    resourcesManager.applyWhiteLabel(whiteLabel.toPresentation())
                    checkSportGps()
                },
                onError = { throwable ->
                    SQRLogger.logThrowable(throwable)
                    checkSportGps()
                }
            )

        }

    }

    /**
     * Final step of the chain. It turns the auth status into a SplashState.Success naming the next
     * screen, or into a SplashState.Error if the call fails.
     */
    private fun checkAuth() {
        viewModelScope.launch(Dispatchers.IO) {
            // The locale is passed as its toString form, for example "en_US" for a US English
            // locale.
            launchUseCase.isAuth(resourcesManager.locale.toString()).collectFlow(
                onSuccess = { userStatus ->
                    if (userStatus == null) {
                        // A null status is treated as having no signed-in user, so the auth screen
                        // opens with no status attached.
                        stateLiveData.postValue(SplashState.Success(goToAuthActivity = true))
                    } else {
                        // The mapper builds a new instance on each call. Only OK leads to the main
                        // screen; every other mapped status opens the auth screen and carries that
                        // status along.
                        when (UserStatusPresentationMapper().toOutput(userStatus)) {
                            UserStatusPresentationEntity.OK -> {
                                stateLiveData.postValue(SplashState.Success(goToMainActivity = true))
                            }
                            UserStatusPresentationEntity.ON_BOARDING -> {
                                stateLiveData.postValue(
                                    SplashState.Success(
                                        goToAuthActivity = true,
                                        userStatus = UserStatusPresentationEntity.ON_BOARDING
                                    )
                                )
                            }
                            UserStatusPresentationEntity.TEAM_LESS -> {
                                stateLiveData.postValue(
                                    SplashState.Success(
                                        goToAuthActivity = true,
                                        userStatus = UserStatusPresentationEntity.TEAM_LESS
                                    )
                                )
                            }
                            UserStatusPresentationEntity.IS_KICK -> {
                                stateLiveData.postValue(
                                    SplashState.Success(
                                        goToAuthActivity = true,
                                        userStatus = UserStatusPresentationEntity.IS_KICK
                                    )
                                )
                            }
                            UserStatusPresentationEntity.IS_BANNED -> {
                                stateLiveData.postValue(
                                    SplashState.Success(
                                        goToAuthActivity = true,
                                        userStatus = UserStatusPresentationEntity.IS_BANNED
                                    )
                                )
                            }
                            UserStatusPresentationEntity.UNKNOWN -> {
                                stateLiveData.postValue(
                                    SplashState.Success(
                                        goToAuthActivity = true,
                                        userStatus = UserStatusPresentationEntity.UNKNOWN
                                    )
                                )
                            }
                        }
                    }
                },
                onError = { exception ->
                    stateLiveData.postValue(SplashState.Error((exception as? SQDException)?.error
                        ?: SQDError()))
                    SQRLogger.logThrowable(exception)
                }
            )
        }
    }

    /**
     * Decides whether to resume a saved GPS sport session before checking auth.
     */
    private fun checkSportGps() {
        viewModelScope.launch(Dispatchers.IO) {
            // The auth check runs only from onSuccess. If this flow fails, an Error state is
            // posted and checkAuth is never reached; a failure that is not an SQDException gets a
            // default SQDError.
            sportGpsUseCase.observeGpsEnabled().collectFlow(
                onSuccess = { it ->
                    if (it) {
                        // A null result means no earlier session was stored, so the flow falls
                        // through to the auth check just as it does when GPS is off.
                        val previousSession = sportGpsUseCase.getIntentExtras()
                        if (previousSession != null) {
                            stateLiveData.postValue(SplashState.Success(goToSportGpsActivity = previousSession.toSportGpsIntentExtrasPresentation()))
                        } else {
                            checkAuth()
                        }
                    } else {
                        checkAuth()
                    }
                },
                onError = { failure ->
                    stateLiveData.postValue(SplashState.Error((failure as? SQDException)?.error
                        ?: SQDError()))
                    SQRLogger.logThrowable(failure)
                }
            )
        }
    }


}
