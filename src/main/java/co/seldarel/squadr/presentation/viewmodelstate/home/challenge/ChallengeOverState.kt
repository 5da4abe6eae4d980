/*
 * Lists the states the challenge-over screen can be in: loading, going back, an error, loaded
 * data, or opening a link through a prepared Intent.
 */
package co.seldarel.squadr.presentation.viewmodelstate.home.challenge

import android.content.Intent
import co.seldarel.squadr.common.entities.SQDError
import co.seldarel.squadr.presentation.entities.challenge.ChallengeOverPresentationEntity

sealed class ChallengeOverState {
    object Loading : ChallengeOverState()
    object Back : ChallengeOverState()
    class Error(val error: SQDError) : ChallengeOverState()
    class Success(val challengeOver: ChallengeOverPresentationEntity) : ChallengeOverState()
    class GoToUrl(val intent: Intent) : ChallengeOverState()
}
