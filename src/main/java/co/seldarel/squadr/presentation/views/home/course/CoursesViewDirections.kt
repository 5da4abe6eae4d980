/*
 * Builds the navigation directions that open the courses screen: only the action id, with no
 * arguments.
 */
package co.seldarel.squadr.presentation.views.home.course

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import co.seldarel.squadr.presentation.R

class CoursesViewDirections {
    companion object {
        fun createOpenCoursesAction(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_open_courses)
        }
    }
}
