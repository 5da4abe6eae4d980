/*
 * Holds the typed navigation argument for BlogDetailsView and rebuilds it from a Bundle. Parsing
 * requires a "post_id" entry holding a non-null String and otherwise throws
 * IllegalArgumentException, so every instance built here carries an id.
 */
package co.seldarel.squadr.presentation.views.socialwall.blog

import android.os.Bundle
import androidx.navigation.NavArgs

data class BlogDetailsViewArgs(
    val postId: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BlogDetailsViewArgs {
            // Sets the class loader before the bundle is read.
            bundle.classLoader = BlogDetailsViewArgs::class.java.classLoader
            val __postId : String?
            if (bundle.containsKey("post_id")) {
                __postId = bundle.getString("post_id")
                if (__postId == null) {
                    throw IllegalArgumentException("Argument \"post_id\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"post_id\" is missing and does not have an android:defaultValue")
            }
            return BlogDetailsViewArgs(__postId)
        }
    }
}
