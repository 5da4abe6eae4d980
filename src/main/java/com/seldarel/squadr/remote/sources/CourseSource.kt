/*
 * Adapts the remote course API to the data layer: each call converts its request body to a remote
 * entity, forwards it and maps a successful reply back to data entities. A remote failure stays
 * the returned Result untouched, and only successes reach the mapping step.
 */
package com.seldarel.squadr.remote.sources

import co.seldarel.squadr.data.entities.course.CourseDataEntity
import co.seldarel.squadr.data.entities.course.SearchCourseBodyDataEntity
import co.seldarel.squadr.data.entities.course.SubmitCourseBodyDataEntity
import co.seldarel.squadr.data.interfaces.CourseDataSource
import com.seldarel.squadr.remote.interfaces.CourseRemoteSource
import com.seldarel.squadr.remote.mappers.course.toCourseDataEntities
import com.seldarel.squadr.remote.mappers.course.toSearchCourseBodyRemoteEntity
import com.seldarel.squadr.remote.mappers.course.toSubmitCourseBodyRemoteEntity

internal class CourseSource(private val remote: CourseRemoteSource) : CourseDataSource {

    /**
     * The remote course names are returned unchanged as the id list.
     */
    override suspend fun listCourseIds(): Result<List<String>> =
        remote.getCourseNames().mapCatching { it }

    override suspend fun searchCourses(body: SearchCourseBodyDataEntity): Result<List<CourseDataEntity>> =
        remote.searchCourses(body.toSearchCourseBodyRemoteEntity()).mapCatching { it.toCourseDataEntities() }

    override suspend fun submitCourse(body: SubmitCourseBodyDataEntity): Result<Boolean> =
        remote.submitCourse(body.toSubmitCourseBodyRemoteEntity()).mapCatching { it }
}
