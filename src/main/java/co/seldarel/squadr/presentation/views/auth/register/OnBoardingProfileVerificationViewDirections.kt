/*
 * Supplies the single navigation action out of the profile-verification screen, to team selection.
 * The action packs isKick into a Bundle under "is_kick", and the companion factory defaults isKick
 * to false.
 */
package co.seldarel.squadr.presentation.views.auth.register

import android.os.Bundle
import androidx.navigation.NavDirections
import co.seldarel.squadr.presentation.R

class OnBoardingProfileVerificationViewDirections private constructor() {
  private data class NavToOnBoardingTeamSelectionView(
    public val isKick: Boolean,
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.a1

    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putBoolean("is_kick", this.isKick)
        return result
      }
  }

  public companion object {
    public fun actionToOnBoardingTeamSelectionView(isKick: Boolean = false): NavDirections =
        NavToOnBoardingTeamSelectionView(isKick)
  }
}
