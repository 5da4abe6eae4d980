/*
 * Sealed set of states the onboarding profile screen reacts to: loading, an error, the result of
 * checking credentials, or groups to show in a popup.
 */
package co.seldarel.squadr.presentation.viewmodelstate.auth.onboarding.profile

import co.seldarel.squadr.common.entities.SQDError
import co.seldarel.squadr.presentation.entities.ranking.group.GroupPresentationEntity

sealed class OnBoardingProfileState {
    object Loading : OnBoardingProfileState()
    class Error(val error: SQDError) : OnBoardingProfileState()
    /**
     * Carries two separate flags, so a bad email and mismatched passwords are reported
     * independently.
     */
    class AreCredentialsValid(val isEmailValid: Boolean, val arePasswordsTheSame: Boolean) :
        OnBoardingProfileState()

    class ShowGroupsPopup(val groups: List<GroupPresentationEntity>) :
        OnBoardingProfileState()
}
