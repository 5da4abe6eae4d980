/*
 * Mutable snapshot of the team-creation success screen: a loading flag, an optional error and an
 * optional share intent.
 */
package co.seldarel.squadr.presentation.viewmodelstate.auth.onboarding.team.creation.success

import android.content.Intent

import co.seldarel.squadr.common.entities.SQDError

data class OnBoardingTeamCreationSuccessState(
    var loading: Boolean,
    var error: SQDError?,
    var shareIntent: Intent?
)
