/*
 * Implements the course remote source by forwarding each request to the course service from the
 * injected provider. Each call runs inside a BaseService helper, so callers get a Result instead
 * of the raw service response. The service is looked up again on each call, and the class holds no
 * state besides the provider.
 */
package co.seldarel.squadr.retrofit.sources

import co.seldarel.squadr.retrofit.services.BaseService
import co.seldarel.squadr.retrofit.services.ServiceProvider
import com.seldarel.squadr.remote.entities.course.CourseRemoteEntity
import com.seldarel.squadr.remote.entities.course.SearchCourseBodyRemoteEntity
import com.seldarel.squadr.remote.entities.course.SubmitCourseBodyRemoteEntity
import com.seldarel.squadr.remote.interfaces.CourseRemoteSource
import kotlin.Result

class CourseRoutes(private val serviceProvider: ServiceProvider) : BaseService(), CourseRemoteSource {

    override suspend fun submitCourse(entity: SubmitCourseBodyRemoteEntity): Result<Boolean> {
        return apiCallIgnoreResponseBody {
            serviceProvider.getCourseService().submitCourse(entity)
        }
    }

    /**
     * The list of names comes from the service's getCourseSources call.
     */
    override suspend fun getCourseNames(): Result<List<String>> {
        return apiCall {
            serviceProvider.getCourseService().getCourseSources()
        }
    }

    override suspend fun searchCourses(entity: SearchCourseBodyRemoteEntity): Result<List<CourseRemoteEntity>> {
        return apiCall {
            serviceProvider.getCourseService().searchCourses(entity)
        }
    }
}
