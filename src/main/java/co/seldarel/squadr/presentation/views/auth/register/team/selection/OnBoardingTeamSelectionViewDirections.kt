/*
 * Builds the navigation actions that lead away from the team selection screen. Each companion
 * factory returns a NavDirections that pairs an action id from R.id with an argument Bundle. The
 * two private data classes carry a team id or a search type and pack it into that Bundle when the
 * navigation controller asks for arguments.
 */
package co.seldarel.squadr.presentation.views.auth.register.team.selection

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import co.seldarel.squadr.common.entities.SearchType
import co.seldarel.squadr.presentation.R
import java.io.Serializable

class OnBoardingTeamSelectionViewDirections private constructor() {
    private data class NavToOnBoardingTeamDetailsView(
        val teamId: String
    ) : NavDirections {
        override fun getActionId(): Int = R.id.Y0

        override fun getArguments(): Bundle {
                val result = Bundle()
                // The team id goes under "team_id", and the destination must read it with the same
                // key.
                result.putString("team_id", this.teamId)
                return result
            }
    }

    private data class NavToSearchOnBoardingView(
        val type: SearchType
    ) : NavDirections {
        override fun getActionId(): Int = R.id.e1

        @Suppress("UNCHECKED_CAST")
        override fun getArguments(): Bundle {
                val result = Bundle()
                // Checks at run time whether SearchType can be parcelled or serialized, and stores
                // it under "type" in whichever form fits, trying Parcelable first.
                if (Parcelable::class.java.isAssignableFrom(SearchType::class.java)) {
                    result.putParcelable("type", this.type as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(SearchType::class.java)) {
                    result.putSerializable("type", this.type as Serializable)
                } else {
                    throw UnsupportedOperationException(SearchType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        /**
         * Has no arguments, so the shared ActionOnlyNavDirections wrapper is enough.
         */
        fun navToTeamSelection(): NavDirections = ActionOnlyNavDirections(R.id.X0)

        fun navToOnBoardingTeamDetails(teamId: String): NavDirections = NavToOnBoardingTeamDetailsView(teamId)

        fun navToSearchOnBoardingView(type: SearchType): NavDirections = NavToSearchOnBoardingView(type)
    }
}
