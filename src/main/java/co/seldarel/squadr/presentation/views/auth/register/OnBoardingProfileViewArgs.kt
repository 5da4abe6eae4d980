/*
 * Rebuilds the profile step's navigation arguments from a Bundle, reading an optional space_code
 * string.
 */
package co.seldarel.squadr.presentation.views.auth.register

import android.os.Bundle
import androidx.navigation.NavArgs

data class OnBoardingProfileViewArgs(val spaceCode: String = "") : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): OnBoardingProfileViewArgs {
      bundle.classLoader = OnBoardingProfileViewArgs::class.java.classLoader
      val __spaceCode : String?
      if (bundle.containsKey("space_code")) {
        __spaceCode = bundle.getString("space_code")
        if (__spaceCode == null) {
          throw IllegalArgumentException("Argument \"space_code\" is marked as non-null but was passed a null value.")
        }
      } else {
        __spaceCode = ""
      }
      return OnBoardingProfileViewArgs(__spaceCode)
    }
  }
}
