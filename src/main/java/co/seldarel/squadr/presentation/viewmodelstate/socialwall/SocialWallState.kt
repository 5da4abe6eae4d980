/*
 * Social wall screen state: loading, or an error whose SQDError is set after construction.
 */
package co.seldarel.squadr.presentation.viewmodelstate.socialwall

import co.seldarel.squadr.common.entities.SQDError

sealed class SocialWallState{
    object Loading: SocialWallState()
    class Error(): SocialWallState(){
        var error: SQDError? = null
    }
}
