/*
 * Reads the team name and team link out of a navigation Bundle into an immutable value, with
 * equality supplied by the data class. fromBundle sets the Bundle's class loader, then checks
 * "team_name" followed by "team_link". Each key must be present and hold a non-null string, or an
 * IllegalArgumentException is thrown. Because of that order, a Bundle missing both keys reports
 * "team_name".
 */
package co.seldarel.squadr.presentation.views.auth.register.team.creation

import android.os.Bundle
import androidx.navigation.NavArgs

data class OnBoardingTeamCreationSuccessViewArgs(
  val teamName: String,
  val teamLink: String
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): OnBoardingTeamCreationSuccessViewArgs {
      // Sets the class loader before any read, so values in the Bundle are unpacked with this
      // class's loader.
      bundle.classLoader =
          OnBoardingTeamCreationSuccessViewArgs::class.java.classLoader
      val __teamName : String?
      if (bundle.containsKey("team_name")) {
        __teamName = bundle.getString("team_name")
        // A key that is present but holds null fails here, separately from a missing key.
        if (__teamName == null) {
          throw IllegalArgumentException("Argument \"team_name\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"team_name\" is missing and does not have an android:defaultValue")
      }
      val __teamLink : String?
      if (bundle.containsKey("team_link")) {
        __teamLink = bundle.getString("team_link")
        if (__teamLink == null) {
          throw IllegalArgumentException("Argument \"team_link\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"team_link\" is missing and does not have an android:defaultValue")
      }
      return OnBoardingTeamCreationSuccessViewArgs(__teamName, __teamLink)
    }
  }
}
