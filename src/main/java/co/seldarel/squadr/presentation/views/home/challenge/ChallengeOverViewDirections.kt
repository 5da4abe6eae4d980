/*
 * Builds the navigation directions for leaving the challenge-over screen: toRankingView wraps the
 * team id and ranking type in a NavDirections bound to action R.id.d1. Arguments are written into
 * a Bundle only when the navigation component asks for them.
 */
package co.seldarel.squadr.presentation.views.home.challenge

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import co.seldarel.squadr.common.RankingType
import co.seldarel.squadr.presentation.R
import java.io.Serializable

/**
 * Private constructor: callers only use the companion factory.
 */
class ChallengeOverViewDirections private constructor() {
  private data class NavToRankingView(
    val mainUserTeamId: String,
    val type: RankingType
  ) : NavDirections {
    override fun getActionId(): Int = R.id.d1

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("main_user_team_id", this.mainUserTeamId)
        // Checks the class rather than the instance, so every call picks the same branch. An enum
        // implements Serializable, so it takes the second branch.
        if (Parcelable::class.java.isAssignableFrom(RankingType::class.java)) {
          result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RankingType::class.java)) {
          result.putSerializable("type", this.type as Serializable)
        } else {
          throw UnsupportedOperationException(RankingType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    /**
     * Returns the NavDirections interface so that the data class can stay private.
     */
    fun toRankingView(mainUserTeamId: String, type: RankingType): NavDirections =
        NavToRankingView(mainUserTeamId, type)
  }
}
