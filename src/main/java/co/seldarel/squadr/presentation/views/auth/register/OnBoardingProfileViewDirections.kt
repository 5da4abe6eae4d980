/*
 * Provides the profile step's two outgoing navigation actions; each carries only a destination
 * action id and no arguments.
 */
package co.seldarel.squadr.presentation.views.auth.register

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import co.seldarel.squadr.presentation.R

class OnBoardingProfileViewDirections private constructor() {
  companion object {
    @JvmStatic
    fun actionFirst(): NavDirections = ActionOnlyNavDirections(R.id.S0)

    @JvmStatic
    fun actionSecond(): NavDirections = ActionOnlyNavDirections(R.id.T0)
  }
}
