/*
 * Rebuilds a TeamViewArgs from a navigation Bundle. A missing "id" key yields null and a missing
 * "hideNavBar" key yields false, so an empty Bundle gives TeamViewArgs(null, false).
 */
package co.seldarel.squadr.presentation.views.team

import android.os.Bundle
import androidx.navigation.NavArgs

data class TeamViewArgs(val id: String?, val hideNavBar: Boolean) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TeamViewArgs {
            // Sets the Bundle's class loader to this class's loader before any value is read, so
            // any unparcelling resolves app classes through it.
            bundle.classLoader = TeamViewArgs::class.java.classLoader
            val __id : String?
            if (bundle.containsKey("id")) {
                __id = bundle.getString("id")
            } else {
                __id = null
            }
            var __hideNavBar : Boolean
            if (bundle.containsKey("hideNavBar")) {
                __hideNavBar = bundle.getBoolean("hideNavBar")
            } else {
                __hideNavBar = false
            }
            return TeamViewArgs(__id, __hideNavBar)
        }
    }
}
