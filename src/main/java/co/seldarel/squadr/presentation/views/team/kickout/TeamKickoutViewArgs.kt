/*
 * Holds the array of members for the kickout screen as navigation arguments. fromBundle rebuilds
 * it from a Bundle and throws IllegalArgumentException when the members key is absent or maps to
 * null.
 */
package co.seldarel.squadr.presentation.views.team.kickout

import android.os.Bundle
import androidx.navigation.NavArgs
import co.seldarel.squadr.presentation.entities.user.UserPresentationEntity

data class TeamKickoutViewArgs(
    val members: Array<UserPresentationEntity>
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TeamKickoutViewArgs {
            // Sets the class loader so the Bundle can unmarshal the app's Parcelable classes.
            bundle.setClassLoader(TeamKickoutViewArgs::class.java.classLoader)
            if (!bundle.containsKey("members")) {
                throw IllegalArgumentException("Required argument \"members\" is missing and does not have an android:defaultValue")
            }
            // Each element is cast to UserPresentationEntity, so an element of another type throws
            // ClassCastException.
            val members = bundle.getParcelableArray("members")
                ?.map { it as UserPresentationEntity }
                ?.toTypedArray()
            // Reached when the key exists but its value is null.
            if (members == null) {
                throw IllegalArgumentException("Argument \"members\" is marked as non-null but was passed a null value.")
            }
            return TeamKickoutViewArgs(members)
        }
    }
}
