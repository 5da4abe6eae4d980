/*
 * Provides the one argument-less action from the team creation success screen to the init view.
 * The class cannot be instantiated.
 */
package co.seldarel.squadr.presentation.views.auth.register.team.creation

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import co.seldarel.squadr.presentation.R

class OnBoardingTeamCreationSuccessViewDirections private constructor() {
  companion object {
    fun getDefaultDirections() : NavDirections =
        ActionOnlyNavDirections(R.id.navToInitView)
  }
}
