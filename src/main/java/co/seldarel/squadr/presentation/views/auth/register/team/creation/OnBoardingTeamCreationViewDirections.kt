/*
 * Navigation action from team creation to its success screen, carrying the team name and link as
 * bundle arguments.
 */
package co.seldarel.squadr.presentation.views.auth.register.team.creation

import android.os.Bundle
import androidx.navigation.NavDirections
import co.seldarel.squadr.presentation.R

class OnBoardingTeamCreationViewDirections {
  private data class NavToOnBoardingTeamCreationSuccessView(
    private val teamName: String,
    private val teamLink: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.W0

    override fun getArguments(): Bundle {
        val result = Bundle()
        // Both values are stored as strings under fixed keys, so whatever reads them must use
        // these same keys.
        result.putString("team_name", this.teamName)
        result.putString("team_link", this.teamLink)
        return result
      }
  }

  companion object
}
