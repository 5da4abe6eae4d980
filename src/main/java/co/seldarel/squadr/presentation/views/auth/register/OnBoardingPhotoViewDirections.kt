/*
 * Builds the navigation actions that leave the photo onboarding screen: each private data class
 * pairs a fixed action id with a Bundle holding its one argument. The companion's single factory
 * is the public way to create an action, and it creates only the team-selection one.
 */
package co.seldarel.squadr.presentation.views.auth.register

import android.os.Bundle
import androidx.navigation.NavDirections
import co.seldarel.squadr.presentation.R

class OnBoardingPhotoViewDirections private constructor() {
  private data class NavToOnBoardingProfileView(
    public val photoUri: String,
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.U0

    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("photo_uri", this.photoUri)
        return result
      }
  }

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
    /**
     * Omitting isKick yields false, which getArguments then writes into the bundle under
     * "is_kick".
     */
    public fun actionToOnBoardingTeamSelectionView(isKick: Boolean = false): NavDirections =
        NavToOnBoardingTeamSelectionView(isKick)
  }
}
