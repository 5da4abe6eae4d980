/*
 * Drives the onboarding profile screen: it holds the sign-up form in registerEntity, checks it,
 * and runs the chain of space lookup, group lookup and account creation. continueOnboarding starts
 * the chain and resolves a space id first when setSpaceId left it empty. An empty group list
 * registers at once; otherwise a groups popup state is posted, and register(groupId) continues
 * from the chosen group. Progress, validation results and errors go out through state, and screen
 * changes go out through navigation.
 */
package co.seldarel.squadr.presentation.viewmodelstate.auth.onboarding.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import co.seldarel.squadr.common.SQDException
import co.seldarel.squadr.common.SQRLogger
import co.seldarel.squadr.common.entities.SQDAnalyticsEvent
import co.seldarel.squadr.common.entities.SQDAnalyticsView
import co.seldarel.squadr.common.entities.SQDError
import co.seldarel.squadr.domain.usecases.AnalyticsUseCase
import co.seldarel.squadr.domain.usecases.AuthUseCase
import co.seldarel.squadr.presentation.BaseViewModel
import co.seldarel.squadr.presentation.collectFlow
import co.seldarel.squadr.presentation.custom.SingleLiveEvent
import co.seldarel.squadr.presentation.entities.NavigationWithAnimation
import co.seldarel.squadr.presentation.entities.auth.RegisterPresentationEntity
import co.seldarel.squadr.presentation.isValidEmail
import co.seldarel.squadr.presentation.isValidPassword
import co.seldarel.squadr.presentation.mappers.auth.toDomainEntity
import co.seldarel.squadr.presentation.mappers.ranking.group.toPresentationList
import co.seldarel.squadr.presentation.utils.ResourcesManager
import co.seldarel.squadr.presentation.views.auth.register.OnBoardingProfileViewDirections
import kotlinx.coroutines.launch

class OnBoardingProfileStateViewModel(val resourcesManager: ResourcesManager,
                                      private val authUseCase: AuthUseCase,
                                      private val analyticsUseCase: AnalyticsUseCase,
) : BaseViewModel() {
    // Six empty text fields, no group, the device locale and both flags off
    val registerEntity = RegisterPresentationEntity(
        "",
        "",
        "",
        "",
        "",
        "",
        null,
        resourcesManager.locale.toString(),
        false,
        false
    )

    /**
     * Updated only with postValue, so coroutines can write to it from any thread. LiveData
     * delivers only the latest of several values posted before the main thread handles them.
     */
    private val stateLiveData = MutableLiveData<OnBoardingProfileState>()
    private val navigationEvent = SingleLiveEvent<NavigationWithAnimation>()

    val state: LiveData<OnBoardingProfileState> = stateLiveData
    val navigation: LiveData<NavigationWithAnimation> = navigationEvent

    /**
     * Fetches the groups of spaceId. An empty list goes straight to register() with no group, and
     * a non-empty list is offered in a popup. On failure, the error carried by an SQDException is
     * posted as an Error state, or a default SQDError for any other throwable, and then it is
     * logged.
     */
    private fun getGroupsAvailable(spaceId: String) {
        viewModelScope.launch {
            val request = authUseCase.getGroups(spaceId)
            request.collectFlow({}, {
                if (it.isEmpty()) {
                    register()
                } else {
                    stateLiveData.postValue(OnBoardingProfileState.ShowGroupsPopup(it.toPresentationList()))
                }
            }, {
                val error = (it as? SQDException)?.error ?: SQDError()

                stateLiveData.postValue(OnBoardingProfileState.Error(error))
                SQRLogger.logThrowable(it)
            }, {})
        }
    }

    fun continueOnboarding() {
        analyticsUseCase.trackEvent(SQDAnalyticsEvent.POST_SIGN_UP)
        // A space id stored earlier skips the lookup. An empty one is resolved and written into
        // registerEntity before the groups are fetched, so the later register call sends it.
        if (registerEntity.spaceId.isEmpty()) {
            viewModelScope.launch {
                stateLiveData.postValue(OnBoardingProfileState.Loading)
                val spaceRequest = authUseCase.checkCode("")
                spaceRequest.collectFlow({}, {
                    registerEntity.spaceId = it
                    getGroupsAvailable(registerEntity.spaceId)
                }, {
                    val error = (it as? SQDException)?.error ?: SQDError()

                    stateLiveData.postValue(OnBoardingProfileState.Error(error))
                    SQRLogger.logThrowable(it)
                }, {})
            }
        } else {
            getGroupsAvailable(registerEntity.spaceId)
        }
    }

    /**
     * Navigates with the first directions action without reading or changing registerEntity or
     * state.
     */
    fun navigateToNextScreen() {
        val action = OnBoardingProfileViewDirections.actionFirst()
        navigationEvent.postValue(NavigationWithAnimation(action))
    }

    /**
     * Posts per-field feedback and returns whether the form may be submitted. The feedback is
     * lenient: an empty email counts as valid, and a mismatch is flagged only when both password
     * fields are filled. For password abc and an empty confirmation, the state reports matching
     * passwords while the method returns false. The return value is strict: email and password
     * must be filled and valid, the passwords equal, both names filled and consentBasics true.
     */
    fun validateCredentials() : Boolean {
        val validEmail = registerEntity.email.isNotEmpty() && registerEntity.email.isValidEmail()
        val validPassword = registerEntity.password.isNotEmpty() && registerEntity.password.isValidPassword()
        val equalPasswordConfirmation = registerEntity.password.contentEquals(registerEntity.passwordConfirmation)
        val equalNameFields = registerEntity.firstName.isNotEmpty() && registerEntity.lastName.isNotEmpty()
        val emailIsValid = if (registerEntity.email.isNotEmpty()) registerEntity.email.isValidEmail() else true

        val areCredentialsValid = if (registerEntity.password.isNotEmpty()
            && registerEntity.passwordConfirmation.isNotEmpty()
            && !equalPasswordConfirmation) {
            OnBoardingProfileState.AreCredentialsValid(emailIsValid, false)
        } else {
            OnBoardingProfileState.AreCredentialsValid(emailIsValid, true)
        }

        stateLiveData.postValue(areCredentialsValid)
        return validEmail && validPassword && equalPasswordConfirmation && equalNameFields && registerEntity.consentBasics
    }

    /**
     * Records the screen view and stores the space id that continueOnboarding uses instead of
     * looking one up.
     */
    fun setSpaceId(spaceId: String) {
        analyticsUseCase.trackView(SQDAnalyticsView.ONBOARDING_PROFILE)
        registerEntity.spaceId = spaceId
    }

    /**
     * Stores the group, maps the whole form to a domain entity and sends it with the current
     * locale. Success navigates with the second action, and failure is handled as in
     * getGroupsAvailable.
     */
    fun register(groupId: String? = null) {
        viewModelScope.launch {
            registerEntity.groupId = groupId
            stateLiveData.postValue(OnBoardingProfileState.Loading)
            val registerRequest = registerEntity.toDomainEntity()
            val locale = resourcesManager.locale.toString()
            val request = authUseCase.register(registerRequest, locale)
            request.collectFlow({}, {
                val action = OnBoardingProfileViewDirections.actionSecond()
                navigationEvent.postValue(NavigationWithAnimation(action))
            }, {
                val error = (it as? SQDException)?.error ?: SQDError()

                stateLiveData.postValue(OnBoardingProfileState.Error(error))
                SQRLogger.logThrowable(it)
            }, {})
        }
    }
}
