/*
 * Builds the NavDirections used from the launch screen: one action carries a space code argument
 * in its bundle, and the other two carry no arguments.
 */
package co.seldarel.squadr.presentation.views.auth

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import co.seldarel.squadr.presentation.R

class LaunchViewDirections private constructor() {
  private class NavToOnBoardingProfileView(
    private val spaceCode: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.navToOnBoardingProfileView

    override fun getArguments(): Bundle {
      val result = Bundle()
      // Each call returns a new Bundle that holds only the space code.
      result.putString("space_code", this.spaceCode)
      return result
    }

    /**
     * Equality and hashCode depend only on spaceCode, so two directions with the same code compare
     * equal.
     */
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other?.javaClass != javaClass) return false

      other as NavToOnBoardingProfileView

      if (spaceCode != other.spaceCode) return false

      return true
    }

    public override fun hashCode(): Int = spaceCode.hashCode()

    public override fun toString(): String =
        "NavToOnBoardingProfileView(spaceCode=$spaceCode)"
  }

  companion object {
    /**
     * Builds a fresh direction on each call, and callers may leave out spaceCode.
     */
    public fun toOnBoardingProfileView(spaceCode: String = ""): NavDirections =
        NavToOnBoardingProfileView(spaceCode)

    public fun actionToSignIn(): NavDirections =
        androidx.navigation.ActionOnlyNavDirections(R.id.actionToSignIn)

    public fun actionToHome(): NavDirections =
        androidx.navigation.ActionOnlyNavDirections(R.id.actionToHome)
  }
}
