/*
 * Declares Retrofit endpoints for a user's tracker integrations: list them, delete one by id, or
 * connect one. Every function suspends and returns the raw Response, leaving status and error-body
 * checks to the caller.
 */
package co.seldarel.squadr.retrofit.services.tracker

import com.seldarel.squadr.remote.entities.tracker.FitbitLoginBodyRemoteEntity
import com.seldarel.squadr.remote.entities.tracker.TrackerGarminLoginBodyRemoteEntity
import com.seldarel.squadr.remote.entities.tracker.TrackerLoginBodyRemoteEntity
import com.seldarel.squadr.remote.entities.tracker.TrackerRemoteEntity
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface TrackerService {

    @GET("my/integrations")
    suspend fun getTrackers(): Response<List<TrackerRemoteEntity>>

    @DELETE("my/integrations/{id}")
    suspend fun deleteTracker(@Path("id") trackerId: String): Response<Void>

    /**
     * This path is shared by the two functions below; only the body type sent differs, so the
     * caller picks the one matching the tracker named by trackerId.
     */
    @POST("my/integrations/{id}")
    suspend fun loginTracker(
        @Path("id") trackerId: String,
        @Body body: TrackerLoginBodyRemoteEntity
    ): Response<Void>

    //garmin
    @POST("my/integrations/{id}")
    suspend fun loginGarmin(
        @Path("id") trackerId: String,
        @Body body: TrackerGarminLoginBodyRemoteEntity
    ): Response<Void>

    //fitbit
    @POST("my/integrations/{id}")
    suspend fun loginFitbit(
        @Path("id") trackerId: String,
        @Body body: FitbitLoginBodyRemoteEntity
    ): Response<Void>
}
