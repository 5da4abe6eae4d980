/*
 * Rebuilds the post details screen's navigation arguments from a Bundle and requires a non-null
 * string under post_id.
 */
package co.seldarel.squadr.presentation.views.socialwall.social.socialPostDetails

import android.os.Bundle
import androidx.navigation.NavArgs

data class SocialPostDetailsViewArgs(
      val postId : String
) : NavArgs
{
    companion object{
        @JvmStatic
        fun fromBundle(bundle:Bundle): SocialPostDetailsViewArgs {
            // The class loader is set before any value is read, so the bundle unmarshals its
            // contents with this app's classes.
            bundle.classLoader = SocialPostDetailsViewArgs::class.java.classLoader
            val __postId : String?
            if (bundle.containsKey("post_id")) {
                __postId = bundle.getString("post_id")
                if (__postId == null) {
                    throw IllegalArgumentException("Argument \"post_id\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"post_id\" is missing and does not have an android:defaultValue")
            }
            return SocialPostDetailsViewArgs(__postId)
        }
    }
}
