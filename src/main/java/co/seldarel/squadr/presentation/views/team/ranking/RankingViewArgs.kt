/*
 * Rebuilds the ranking screen's navigation arguments from a Bundle. Both the team id string and a
 * RankingType are required, and any missing or null entry raises an exception.
 */
package co.seldarel.squadr.presentation.views.team.ranking

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import co.seldarel.squadr.common.RankingType
import java.io.Serializable

data class RankingViewArgs(val mainUserTeamId: String, val type: RankingType) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RankingViewArgs {
            // The class loader is set before any read so that the bundle can unmarshal the
            // RankingType value if that value is Parcelable.
            bundle.classLoader = RankingViewArgs::class.java.classLoader
            return when {
                // A missing key is checked apart from a null value, so each case gets its own
                // message. Example: a bundle with "main_user_team_id" mapped to null fails on the
                // null check, not on this one.
                !bundle.containsKey("main_user_team_id") -> throw IllegalArgumentException("Required argument \"main_user_team_id\" is missing and does not have an android:defaultValue")
                else -> RankingViewArgs(
                    mainUserTeamId = bundle.getString("main_user_team_id")
                        ?: throw IllegalArgumentException("Argument \"main_user_team_id\" is marked as non-null but was passed a null value."),
                    type = when {
                        !bundle.containsKey("type") -> throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
                        // The test runs on RankingType's class rather than on the value, so it
                        // picks the cast path the same way on every call. Any enum passes, because
                        // every Java enum is Serializable.
                        RankingType::class.java.let { Parcelable::class.java.isAssignableFrom(it) || Serializable::class.java.isAssignableFrom(it) } -> bundle.get("type") as RankingType?
                            ?: throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
                        else -> throw UnsupportedOperationException(RankingType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    })
            }
        }
    }
}
