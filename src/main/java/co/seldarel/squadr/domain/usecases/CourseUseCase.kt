/*
 * Keeps the course filter state on the class itself and passes course lookups straight to the
 * repository. The filter lists are public and mutable, so callers may read and edit them between
 * calls.
 */
package co.seldarel.squadr.domain.usecases

import co.seldarel.squadr.common.entities.SQDCourseDifficulty
import co.seldarel.squadr.common.entities.SQDCourseSource
import co.seldarel.squadr.domain.entities.course.CourseDomainEntity
import co.seldarel.squadr.domain.entities.course.SearchCourseBodyDomainEntity
import co.seldarel.squadr.domain.interfaces.CourseRepositorySource
import kotlinx.coroutines.flow.Flow

class CourseUseCase(private val repository: CourseRepositorySource) {

    // Filter state kept as (value, enabled) pairs
    val sourceFilters: MutableList<Pair<SQDCourseSource, Boolean>> = mutableListOf()
    val difficultyFilters: MutableList<Pair<SQDCourseDifficulty, Boolean>> = mutableListOf()

    fun getCourseTitles(): Flow<List<String>> {
        return repository.getCourseNames()
    }

    /**
     * Clears first so repeated calls never stack duplicates, then enables four difficulties.
     */
    fun resetDifficultyFilters() {
        difficultyFilters.clear()
        difficultyFilters.add(Pair(SQDCourseDifficulty.VERY_EASY, true))
        difficultyFilters.add(Pair(SQDCourseDifficulty.EASY, true))
        difficultyFilters.add(Pair(SQDCourseDifficulty.HARD, true))
        difficultyFilters.add(Pair(SQDCourseDifficulty.VERY_HARD, true))
    }

    fun enableAllSources() {
        // Pair is immutable, so each slot is overwritten by index; size and order stay the same,
        // and an empty list stays empty.
        sourceFilters.forEachIndexed { index, filter ->
            sourceFilters[index] = Pair(filter.first, true)
        }
    }

    fun searchCourses(body: SearchCourseBodyDomainEntity): Flow<List<CourseDomainEntity>> {
        return repository.searchCourses(body)
    }
}
