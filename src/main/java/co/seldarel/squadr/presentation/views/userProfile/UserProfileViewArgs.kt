/*
 * Holds the profile screen's navigation arguments and rebuilds them from a Bundle, where a missing
 * "id" key yields null and a missing "hideNavBar" key yields false, the same as the constructor
 * defaults.
 */
package co.seldarel.squadr.presentation.views.userProfile

import android.os.Bundle
import androidx.navigation.NavArgs

data class UserProfileViewArgs(
        val id: String? = null,
        val hideNavBar: Boolean = false
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UserProfileViewArgs {
            bundle.setClassLoader(UserProfileViewArgs::class.java.classLoader)
            val id: String? = if (bundle.containsKey("id")) bundle.getString("id") else null
            val hideNavBar: Boolean = if (bundle.containsKey("hideNavBar")) bundle.getBoolean("hideNavBar") else false
            return UserProfileViewArgs(id, hideNavBar)
        }
    }
}
