/*
 * Builds NavDirections for leaving the home view. Parameterless actions wrap an action id in
 * ActionOnlyNavDirections, and the quiz targets put the quiz id in a Bundle under the key id. The
 * constructor and the direction classes are private, so callers get directions only through the
 * companion factories.
 */
package co.seldarel.squadr.presentation.views.home

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import co.seldarel.squadr.presentation.R

class HomeViewDirections private constructor() {
    private data class NavToUserProfileView(
        val id: String? = null,
        val hideNavBar: Boolean = false
    ) : NavDirections {

        /**
         * The keys id and hideNavBar must match the argument names the destination reads; a null
         * id is stored as null.
         */
        override fun getArguments(): Bundle {
            return Bundle().apply {
                putString("id", this@NavToUserProfileView.id)
                putBoolean("hideNavBar", this@NavToUserProfileView.hideNavBar)
            }
        }

        override fun getActionId() = R.id.B1

    }

    private data class NavToQuizAnswerView(val id: String) : NavDirections {

        /**
         * Both quiz directions send only the id, and the action id alone tells the answer view
         * from the quiz view.
         */
        override fun getArguments(): Bundle {
            return Bundle().apply {
                putString("id", this@NavToQuizAnswerView.id)
            }
        }

        override fun getActionId() = R.id.b1

    }

    private data class NavToQuizView(val id: String) : NavDirections {

        override fun getArguments(): Bundle {
            return Bundle().apply {
                putString("id", this@NavToQuizView.id)
            }
        }

        override fun getActionId() = R.id.c1

    }

    companion object {
        fun toPrimaryDestination(): NavDirections =
            ActionOnlyNavDirections(R.id.L0)

        fun toSecondaryDestination(): NavDirections =
            ActionOnlyNavDirections(R.id.M0)

        fun toTertiaryDestination(): NavDirections =
            ActionOnlyNavDirections(R.id.P0)

        fun toQuizAnswer(id: String): NavDirections =
            NavToQuizAnswerView(id)

        fun toQuiz(id: String): NavDirections = NavToQuizView(id)

        fun toDestinationO1(): NavDirections = ActionOnlyNavDirections(R.id.o1)

        fun toDestinationC1(): NavDirections = ActionOnlyNavDirections(R.id.C1)
    }
}
