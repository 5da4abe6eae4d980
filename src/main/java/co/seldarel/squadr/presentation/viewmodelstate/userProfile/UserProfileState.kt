/*
 * Sealed states for a user profile view: loading, back, failure carrying an SQDError, loaded user
 * stats, or an image URL to show full screen.
 */
package co.seldarel.squadr.presentation.viewmodelstate.userProfile

import co.seldarel.squadr.common.entities.SQDError
import co.seldarel.squadr.presentation.entities.user.UserStatsPresentationEntity

sealed class UserProfileState {
    object Loading : UserProfileState()
    object Back : UserProfileState()
    class Error(val error: SQDError) : UserProfileState()
    class Success(val user: UserStatsPresentationEntity) : UserProfileState()
    class GoToImageFullScreenActivity(val imageUrl:String): UserProfileState()
}
