/*
 * Declares suspend calls that list course names as plain strings, search courses using a body
 * entity, and submit a course with another body, the submit reporting a Boolean.
 */
package com.seldarel.squadr.remote.interfaces

import com.seldarel.squadr.remote.entities.course.CourseRemoteEntity
import com.seldarel.squadr.remote.entities.course.SearchCourseBodyRemoteEntity
import com.seldarel.squadr.remote.entities.course.SubmitCourseBodyRemoteEntity

interface CourseRemoteSource {

    suspend fun getCourseNames(): Result<List<String>>

    suspend fun searchCourses(body: SearchCourseBodyRemoteEntity): Result<List<CourseRemoteEntity>>

    suspend fun submitCourse(body: SubmitCourseBodyRemoteEntity): Result<Boolean>
}
