/*
 * Declares the app's activity endpoints as suspend Retrofit calls, each returning the raw Response
 * so that a caller, such as a subclass of BaseService, can turn it into a Result. Several methods
 * share one URL and differ only in the type the body is decoded into.
 */
package co.seldarel.squadr.retrofit.services

import com.seldarel.squadr.remote.entities.activity.ActivityGpsDetailsRemoteEntity
import com.seldarel.squadr.remote.entities.activity.ActivityRemoteEntity
import com.seldarel.squadr.remote.entities.activity.history.ActivityGpsHistoryRemoteEntity
import com.seldarel.squadr.remote.entities.activity.history.ActivityMissionHistoryRemoteEntity
import com.seldarel.squadr.remote.entities.activity.history.ActivityQuizHistoryRemoteEntity
import com.seldarel.squadr.remote.entities.activity.quiz.ActivityHomeQuizRemoteEntity
import com.seldarel.squadr.remote.entities.activity.quiz.ActivityQuizPostAnswerRemoteEntity
import com.seldarel.squadr.remote.entities.activity.quiz.ActivityQuizRemoteEntity
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface ActivityService {

    @GET("my/activities")
    suspend fun getActivities(): Response<List<ActivityRemoteEntity>>

    /**
     * The GPS, mission and quiz history methods all request the same activityID path and differ
     * only in the element type of the decoded list, so the caller must pick the one that matches
     * the body the server sends for that activity.
     */
    @GET("my/activities/{activityID}")
    suspend fun getActivityGpsHistory(@Path("activityID") activityId: String): Response<List<ActivityGpsHistoryRemoteEntity>>

    @GET("my/activities/{activityID}")
    suspend fun getActivityMissionHistory(@Path("activityID") activityId: String): Response<List<ActivityMissionHistoryRemoteEntity>>

    @GET("my/activities/{activityID}")
    suspend fun getActivityQuizHistory(@Path("activityID") activityId: String): Response<List<ActivityQuizHistoryRemoteEntity>>

    /**
     * The same two-segment path also serves getActivityGpsDetails (GET, decoded as GPS details)
     * and postQuizAnswer (POST with an answer body).
     */
    @GET("my/activities/{activityID}/{id}")
    suspend fun getActivityQuiz(@Path("activityID") activityId: String, @Path("id") gpsPoint: String): Response<ActivityQuizRemoteEntity>

    /**
     * Response<Void> means no body is decoded, so this is meant for apiCallIgnoreResponseBody
     * rather than apiCall.
     */
    @POST("my/activities/{activityID}/{id}")
    suspend fun postQuizAnswer(@Path("activityID") activityId: String, @Path("id") gpsPointId: String, @Body quizAnswer: ActivityQuizPostAnswerRemoteEntity): Response<Void>

    @GET("my/activities/{activityID}/{id}")
    suspend fun getActivityGpsDetails(@Path("activityID") activityId: String, @Path("id") gpsPoint: String): Response<ActivityGpsDetailsRemoteEntity>
    
    /**
     * Not under my/activities; it returns a list of quiz entities for the home screen.
     */
    @GET("my/quiz")
    suspend fun getHomeQuiz(): Response<List<ActivityHomeQuizRemoteEntity>>
}
