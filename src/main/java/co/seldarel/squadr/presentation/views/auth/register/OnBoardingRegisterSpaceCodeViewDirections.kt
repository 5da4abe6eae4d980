/*
 * Builds the navigation action from the space code screen to the profile screen, carrying the code
 * entered. The private outer constructor leaves the companion factory as the only way in. The
 * private class puts the code into a Bundle under "space_code". It compares by code value, so two
 * directions holding equal codes are equal.
 */
package co.seldarel.squadr.presentation.views.auth.register

import android.os.Bundle
import androidx.navigation.NavDirections
import co.seldarel.squadr.presentation.R

class OnBoardingRegisterSpaceCodeViewDirections private constructor() {
  companion object {
    fun toOnBoardingProfileView(spaceCode: String) : NavDirections =
        NavToOnBoardingProfileView(spaceCode)
  }

  private class NavToOnBoardingProfileView(
    private val spaceCode: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.navToOnBoardingProfileView

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("space_code", this.spaceCode)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is NavToOnBoardingProfileView) {
        return false
      }

      other as NavToOnBoardingProfileView

      if (spaceCode != other.spaceCode) {
        return false
      }

      return true
    }

    /**
     * Hashes only spaceCode, matching equals, which also compares only that field.
     */
    override fun hashCode(): Int = spaceCode.hashCode()

    override fun toString(): String = "NavToOnBoardingProfileView(spaceCode=$spaceCode)"
  }
}
