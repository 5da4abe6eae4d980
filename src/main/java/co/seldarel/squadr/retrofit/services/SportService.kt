/*
 * Declares the upload calls for one activity under my/activities/{id}: step lists, sent either as
 * a manual entry or as tracked data, and GPS data. The GPS and tracked-steps uploads share one URL
 * and differ only in body type and in whether an IdRemoteEntity is decoded from the reply.
 */
package co.seldarel.squadr.retrofit.services

import com.seldarel.squadr.remote.entities.IdRemoteEntity
import com.seldarel.squadr.remote.entities.sport.SportGpsRemoteEntity
import com.seldarel.squadr.remote.entities.sport.StepsRemoteEntity
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface SportService {

    companion object {
        private const val MY_ACTIVITIES_API = "my/activities"
    }

    @POST("$MY_ACTIVITIES_API/{id}/manual")
    suspend fun addManualActivitySteps(
        @Path("id") activityId: String,
        @Body steps: List<StepsRemoteEntity>
    ): Response<Void>

    @POST("$MY_ACTIVITIES_API/{id}")
    suspend fun uploadGpsActivity(
        @Path("id") activityId: String,
        @Body activity: SportGpsRemoteEntity
    ): Response<IdRemoteEntity>

    @POST("$MY_ACTIVITIES_API/{id}")
    suspend fun uploadStepsActivity(
        @Path("id") activityId: String,
        @Body data: List<StepsRemoteEntity>
    ): Response<Void>
}
