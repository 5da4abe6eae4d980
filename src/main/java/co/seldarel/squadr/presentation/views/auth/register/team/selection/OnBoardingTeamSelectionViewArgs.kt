/*
 * Turns a navigation Bundle into a typed argument holder with one boolean flag, read under the key
 * "is_kick".
 */
package co.seldarel.squadr.presentation.views.auth.register.team.selection

import android.os.Bundle
import androidx.navigation.NavArgs

data class OnBoardingTeamSelectionViewArgs(
    val isKick: Boolean
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OnBoardingTeamSelectionViewArgs {
            bundle.classLoader = OnBoardingTeamSelectionViewArgs::class.java.classLoader
            val __is_kick : Boolean
            // A missing key yields false rather than an error, matching the default that
            // getBoolean would return.
            if (bundle.containsKey("is_kick")) {
                __is_kick = bundle.getBoolean("is_kick")
            } else {
                __is_kick = false
            }
            return OnBoardingTeamSelectionViewArgs(__is_kick)
        }
    }
}
