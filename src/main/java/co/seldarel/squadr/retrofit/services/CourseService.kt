/*
 * Declares course endpoints: search by posted criteria, list course sources as plain strings, and
 * submit a course for the current user.
 */
package co.seldarel.squadr.retrofit.services

import com.seldarel.squadr.remote.entities.course.CourseRemoteEntity
import com.seldarel.squadr.remote.entities.course.SearchCourseBodyRemoteEntity
import com.seldarel.squadr.remote.entities.course.SubmitCourseBodyRemoteEntity
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface CourseService {

    /**
     * Search is a POST so that the criteria travel as a JSON body rather than query parameters.
     */
    @POST("courses/search")
    suspend fun searchCourses(@Body searchCourseBody: SearchCourseBodyRemoteEntity): Response<List<CourseRemoteEntity>>

    @GET("courses/sources")
    suspend fun getCourseSources(): Response<List<String>>

    /**
     * Returns no body; only the status shows success.
     */
    @POST("my/courses")
    suspend fun submitCourse(@Body submitCourseBody: SubmitCourseBodyRemoteEntity): Response<Void>
}
