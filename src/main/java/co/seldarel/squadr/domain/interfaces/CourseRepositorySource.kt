/*
 * Declares course operations returned as Flows: fetching course names as plain Strings, searching
 * with a request body that yields entities, and submitting a body that reports a Boolean.
 */
package co.seldarel.squadr.domain.interfaces

import co.seldarel.squadr.domain.entities.course.CourseDomainEntity
import co.seldarel.squadr.domain.entities.course.SearchCourseBodyDomainEntity
import co.seldarel.squadr.domain.entities.course.SubmitCourseBodyDomainEntity
import kotlinx.coroutines.flow.Flow

interface CourseRepositorySource {
    fun getCourseNames(): Flow<List<String>>
    fun searchCourses(body: SearchCourseBodyDomainEntity): Flow<List<CourseDomainEntity>>
    fun submitCourse(body: SubmitCourseBodyDomainEntity): Flow<Boolean>
}
