/*
 * Holds the one required argument of the profile-verification screen, a non-null photo URI string,
 * and rebuilds it from a navigation Bundle.
 */
package co.seldarel.squadr.presentation.views.auth.register

import android.os.Bundle
import androidx.navigation.NavArgs

data class OnBoardingProfileVerificationViewArgs(
    public val photoUri: String,
) : NavArgs {
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): OnBoardingProfileVerificationViewArgs {
            bundle.classLoader = OnBoardingProfileVerificationViewArgs::class.java.classLoader
            val __photoUri : String?
            if (bundle.containsKey("photo_uri")) {
                __photoUri = bundle.getString("photo_uri")
                if (__photoUri == null) {
                    throw IllegalArgumentException("Argument \"photo_uri\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"photo_uri\" is missing and does not have an android:defaultValue")
            }
            return OnBoardingProfileVerificationViewArgs(__photoUri)
        }
    }
}
