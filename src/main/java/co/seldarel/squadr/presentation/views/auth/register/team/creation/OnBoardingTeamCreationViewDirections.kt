package co.seldarel.squadr.presentation.views.auth.register.team.creation

import android.os.Bundle
import androidx.navigation.NavDirections
import co.seldarel.squadr.presentation.R

class OnBoardingTeamCreationViewDirections {
  private data class NavToOnBoardingTeamCreationSuccessView(
    private val teamName: String,
    private val teamLink: String
  ) : NavDirections {
    override val actionId: Int = R.id.W0

    /**
     * A new Bundle is built on each read; these keys must match the argument names the destination
     * reads.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("team_name", this.teamName)
        result.putString("team_link", this.teamLink)
        return result
      }
  }

  companion object
}
