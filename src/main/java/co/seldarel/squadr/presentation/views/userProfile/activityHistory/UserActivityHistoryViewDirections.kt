/*
 * Builds the navigation action from the activity history view to the quiz answer view. It carries
 * one `id` string argument under a fixed action id.
 */
package co.seldarel.squadr.presentation.views.userProfile.activityHistory

import android.os.Bundle
import androidx.navigation.NavDirections

class UserActivityHistoryViewDirections {

    private data class NavToQuizAnswerView(val id: String) : NavDirections {
        override fun getActionId(): Int = 2131296471
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("id", this.id)
            return result
        }
    }
    companion object {
        /**
         * Only this factory is public, so callers see the plain NavDirections interface.
         */
        fun navToQuizAnswerView(id: String): NavDirections {
            return NavToQuizAnswerView(id)
        }
    }
}
