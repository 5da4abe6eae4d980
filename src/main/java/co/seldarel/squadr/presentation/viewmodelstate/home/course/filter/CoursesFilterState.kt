/*
 * Defines the course filter screen's states: loading, the filter options with their checked flags,
 * a signal to go back, and an error.
 */
package co.seldarel.squadr.presentation.viewmodelstate.home.course.filter

import co.seldarel.squadr.common.entities.SQDCourseDifficulty
import co.seldarel.squadr.common.entities.SQDCourseSource
import co.seldarel.squadr.common.entities.SQDError

sealed class CoursesFilterState {
    object Loading : CoursesFilterState()

    /**
     * Each pair is one option and whether it is currently checked.
     */
    class Init(
        val sources: List<Pair<SQDCourseSource, Boolean>>,
        val difficulties: List<Pair<SQDCourseDifficulty, Boolean>>
    ) : CoursesFilterState()

    object Back : CoursesFilterState()
    class Error protected constructor() : CoursesFilterState() {
        var error: SQDError? = null
            private set
    }
}
