package co.seldarel.squadr.domain.interfaces

import co.seldarel.squadr.domain.entities.course.CourseDomainEntity
import co.seldarel.squadr.domain.entities.course.SearchCourseBodyDomainEntity
import kotlinx.coroutines.flow.Flow

interface CourseRepositorySource {
    fun getCourseNames(): Flow<List<String>>
    /**
     * Both the returned list and each element in it may be null.
     */
    fun searchCourses(body: SearchCourseBodyDomainEntity): Flow<List<CourseDomainEntity?>?>
}
