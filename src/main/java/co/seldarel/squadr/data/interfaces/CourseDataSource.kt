/*
 * Declares course id listing, search and submission; search and submit each take a body entity
 * instead of loose parameters.
 */
package co.seldarel.squadr.data.interfaces

import co.seldarel.squadr.data.entities.course.CourseDataEntity
import co.seldarel.squadr.data.entities.course.SearchCourseBodyDataEntity
import co.seldarel.squadr.data.entities.course.SubmitCourseBodyDataEntity

interface CourseDataSource {
  /**
   * Returns plain String ids rather than CourseDataEntity objects.
   */
  suspend fun listCourseIds(): Result<List<String>>
  suspend fun searchCourses(
    body: SearchCourseBodyDataEntity,
  ): Result<List<CourseDataEntity>>

  suspend fun submitCourse(body: SubmitCourseBodyDataEntity): Result<Boolean>
}
