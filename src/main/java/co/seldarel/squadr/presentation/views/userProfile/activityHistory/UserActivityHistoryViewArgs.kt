/*
 * Rebuilds the typed navigation arguments for the activity history view from a Bundle. Both keys
 * must be present and non-null, or construction fails.
 */
package co.seldarel.squadr.presentation.views.userProfile.activityHistory

import android.os.Bundle
import androidx.navigation.NavArgs

data class UserActivityHistoryViewArgs(
    val activityId: String
,    val activityType: String) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UserActivityHistoryViewArgs {
            // The class loader is set before any reads so values in the bundle can be resolved
            // against this class's loader.
            bundle.classLoader = UserActivityHistoryViewArgs::class.java.classLoader
            // Checks are nested so `activity_id` is validated before `activity_type`. A bundle
            // missing both reports only the `activity_id` error. A key that is present but holds
            // null throws the separate non-null message.
            if (!bundle.containsKey("activity_id")) {
                throw IllegalArgumentException("Required argument \"activity_id\" is missing and does not have an android:defaultValue")
            } else {
                val activityId = bundle.getString("activity_id") ?: throw IllegalArgumentException("Argument \"activity_id\" is marked as non-null but was passed a null value.")
                if (!bundle.containsKey("activity_type")) {
                    throw IllegalArgumentException("Required argument \"activity_type\" is missing and does not have an android:defaultValue")
                } else {
                    val activityType = bundle.getString("activity_type") ?: throw IllegalArgumentException("Argument \"activity_type\" is marked as non-null but was passed a null value.")
                    return UserActivityHistoryViewArgs(activityId, activityType)
                }
            }
        }
    }
}
