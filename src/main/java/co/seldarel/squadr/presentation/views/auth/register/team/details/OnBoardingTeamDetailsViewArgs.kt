/*
 * Carries the team id into the team details screen as a navigation argument. fromBundle reads it
 * from the "team_id" key and throws IllegalArgumentException when the key is absent or holds null,
 * so the screen always receives a non-null id.
 */
package co.seldarel.squadr.presentation.views.auth.register.team.details

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class OnBoardingTeamDetailsViewArgs(val teamId: String) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OnBoardingTeamDetailsViewArgs {
            // The class loader is set before any value is read from the bundle.
            bundle.classLoader = OnBoardingTeamDetailsViewArgs::class.java.classLoader
            val teamId : String?
            if (bundle.containsKey("team_id")) {
                teamId = bundle.getString("team_id")
                if (teamId == null) {
                    throw IllegalArgumentException("Argument \"team_id\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"team_id\" is missing and does not have an android:defaultValue")
            }
            return OnBoardingTeamDetailsViewArgs(teamId)
        }
    }
}
