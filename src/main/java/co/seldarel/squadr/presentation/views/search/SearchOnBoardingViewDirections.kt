/*
 * Builds the navigation request that opens onboarding team details from the onboarding search
 * screen. The companion factory wraps a team id in a private NavDirections, and a NavController
 * reads its action id and argument bundle. Equality and hashing depend on the team id alone, so
 * two requests for the same team compare equal.
 */
package co.seldarel.squadr.presentation.views.search

import android.os.Bundle
import androidx.navigation.NavDirections
import co.seldarel.squadr.presentation.R

class SearchOnBoardingViewDirections {
  public companion object {
    public fun navToOnBoardingTeamDetailsView(teamId: String): NavDirections =
        NavToOnBoardingTeamDetailsView(teamId)
  }

  private class NavToOnBoardingTeamDetailsView(
    public val teamId: String,
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.Y0

    public override fun getArguments(): Bundle {
        val result = Bundle()
        // The id is stored under the key "team_id", so the receiving side must look it up by that
        // same key.
        result.putString("team_id", this.teamId)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other !is NavToOnBoardingTeamDetailsView) return false
      if (teamId != other.teamId) return false
      return true
    }

    public override fun hashCode(): Int {
      return teamId.hashCode()
    }

    public override fun toString(): String {
      return "NavToOnBoardingTeamDetailsView(teamId=$teamId)"
    }
  }
}
