/*
 * Adapts a course data source to the domain layer. When a flow is collected, its method runs one
 * data-source call on the IO dispatcher, converting domain request bodies to data bodies and
 * results back to domain types where a mapper exists. It then emits a single value, or rethrows
 * the failure held by the result.
 */
package co.seldarel.squadr.data.repositories

import co.seldarel.squadr.data.interfaces.CourseDataSource
import co.seldarel.squadr.data.mappers.course.toCourseDomainEntities
import co.seldarel.squadr.data.mappers.course.toSearchCourseBodyDataEntity
import co.seldarel.squadr.data.mappers.course.toSubmitCourseBodyDataEntity
import co.seldarel.squadr.domain.entities.course.CourseDomainEntity
import co.seldarel.squadr.domain.entities.course.SearchCourseBodyDomainEntity
import co.seldarel.squadr.domain.entities.course.SubmitCourseBodyDomainEntity
import co.seldarel.squadr.domain.interfaces.CourseRepositorySource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class CourseRepository(
    private val courseSource: CourseDataSource
) : CourseRepositorySource {

    override fun searchCourses(body: SearchCourseBodyDomainEntity): Flow<List<CourseDomainEntity>> =
        flow {
            // The domain search body is mapped to its data form before the call, and the returned
            // data list is mapped back to domain courses.
            val results =
                courseSource.searchCourses(body.toSearchCourseBodyDataEntity()).getOrElse { throw it }.toCourseDomainEntities()
            emit(results)
        }.flowOn(Dispatchers.IO)

    override fun getCourseNames(): Flow<List<String>> =
        flow {
            // The strings from listCourseIds are emitted as course names, exactly as returned,
            // with no mapping.
            emit(courseSource.listCourseIds().getOrElse { throw it })
        }.flowOn(Dispatchers.IO)

    override fun submitCourse(body: SubmitCourseBodyDomainEntity): Flow<Boolean> =
        flow {
            val result = courseSource.submitCourse(body.toSubmitCourseBodyDataEntity()).getOrElse { throw it }
            emit(result)
        }.flowOn(Dispatchers.IO)
}
