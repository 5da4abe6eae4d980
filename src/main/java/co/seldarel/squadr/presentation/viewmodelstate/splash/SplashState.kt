/*
 * Represents the splash screen's outcome as a closed set of states: loading, success carrying
 * where to go next, or failure carrying an error.
 */
package co.seldarel.squadr.presentation.viewmodelstate.splash

import co.seldarel.squadr.common.entities.SQDError
import co.seldarel.squadr.presentation.entities.sport.SportGpsIntentExtrasPresentationEntity
import co.seldarel.squadr.presentation.entities.user.UserStatusPresentationEntity

sealed class SplashState {
    object Loading : SplashState()

    /**
     * Each field defaults to false or null, so a caller passes only the fields it needs.
     */
    class Success(
        val goToMainActivity: Boolean = false,
        val goToAuthActivity: Boolean = false,
        val goToSportGpsActivity: SportGpsIntentExtrasPresentationEntity? = null,
        val userStatus: UserStatusPresentationEntity? = null
    ) : SplashState()

    class Error(val error: SQDError) : SplashState()

}
