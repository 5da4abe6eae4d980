/*
 * Rebuilds a navigation argument object holding an array of user entities from a Bundle, where
 * fromBundle delegates to a private parser that sets the class loader, checks the key, casts each
 * element and wraps the resulting array.
 */
package co.seldarel.squadr.presentation.views.team.changeCaptain

import android.os.Bundle
import androidx.navigation.NavArgs
import co.seldarel.squadr.presentation.entities.user.UserPresentationEntity

data class TeamChangeCaptainViewArgs(
    val members: Array<UserPresentationEntity>
) : NavArgs {


    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TeamChangeCaptainViewArgs =
            bundle.parseBundle()

        /**
         * The class loader is set before any read so that the Parcelable entities can be
         * unmarshalled.
         */
        private fun Bundle.parseBundle(): TeamChangeCaptainViewArgs {
            // Set the classLoader
            this.classLoader = TeamChangeCaptainViewArgs::class.java.classLoader

            // Verify the keys
            require(this.containsKey(MEMBERS)) {
                // The message lambda throws itself, so a missing key raises this exception rather
                // than the default one from require.
                throw IllegalArgumentException(
                    "Required argument \"$MEMBERS\" is missing and does not have an android:defaultValue"
                )
            }

            // Each element is cast to UserPresentationEntity, so a wrong Parcelable type fails
            // with ClassCastException, while a present key mapped to null reaches the throw below.
            val members = this.getParcelableArray(MEMBERS)?.map { it as UserPresentationEntity }
                ?.toTypedArray()
                ?: throw IllegalArgumentException("Argument \"$MEMBERS\" is marked as non-null but was passed a null value.")

            return TeamChangeCaptainViewArgs(members)
        }

        private const val MEMBERS = "members"
    }

}
