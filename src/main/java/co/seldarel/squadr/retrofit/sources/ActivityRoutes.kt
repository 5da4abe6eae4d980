/*
 * Exposes activity data from the server: each method hands its arguments to the service returned
 * by `serviceProvider.getActivityService()` inside one of `BaseService`'s wrappers, which turn the
 * call into a `Result`. The service is looked up again on every call rather than kept in a field.
 * No call depends on another, so they can run in any order.
 */
package co.seldarel.squadr.retrofit.sources

import co.seldarel.squadr.retrofit.services.BaseService
import co.seldarel.squadr.retrofit.services.ServiceProvider
import com.seldarel.squadr.remote.entities.activity.ActivityGpsDetailsRemoteEntity
import com.seldarel.squadr.remote.entities.activity.ActivityRemoteEntity
import com.seldarel.squadr.remote.entities.activity.history.ActivityGpsHistoryRemoteEntity
import com.seldarel.squadr.remote.entities.activity.history.ActivityMissionHistoryRemoteEntity
import com.seldarel.squadr.remote.entities.activity.history.ActivityQuizHistoryRemoteEntity
import com.seldarel.squadr.remote.entities.activity.quiz.ActivityHomeQuizRemoteEntity
import com.seldarel.squadr.remote.entities.activity.quiz.ActivityQuizPostAnswerRemoteEntity
import com.seldarel.squadr.remote.entities.activity.quiz.ActivityQuizRemoteEntity
import com.seldarel.squadr.remote.interfaces.ActivityRemoteSource

/**
 * Adds no logic of its own beyond passing arguments through and, for quiz answers, adapting the
 * result type.
 */
class ActivityRoutes constructor(private val serviceProvider: ServiceProvider) : BaseService(),
    ActivityRemoteSource {

    override suspend fun getActivityGpsDetails(
        activityId: String,
        id: String
    ): Result<ActivityGpsDetailsRemoteEntity> = apiCall {
        serviceProvider.getActivityService().getActivityGpsDetails(activityId, id)
    }

    /**
     * Either `answerId` or `answersId` may be null; both are packed unchanged into one request
     * body.
     */
    override suspend fun submitQuizAnswer(
        activityId: String,
        id: String,
        answerId: String?,
        answersId: List<String>?
    ): Result<Boolean> = apiCallIgnoreResponseBody {
        // The response body is ignored and any success becomes `true` through `mapCatching`, so
        // this never yields `false`; a failure passes through unchanged.
        serviceProvider.getActivityService().postQuizAnswer(
            activityId,
            id,
            ActivityQuizPostAnswerRemoteEntity(
                answerId,
                answersId
            )
        )
    }.mapCatching { true }

    override suspend fun getHomeQuizzes(): Result<List<ActivityHomeQuizRemoteEntity>> =
        apiCall {
            serviceProvider.getActivityService().getHomeQuiz()
        }

    /**
     * The arguments are passed in the same order they arrive, `activityId` then `id`.
     */
    override suspend fun getActivityQuiz(
        activityId: String,
        id: String
    ): Result<ActivityQuizRemoteEntity> =
        apiCall {
            serviceProvider.getActivityService().getActivityQuiz(activityId, id)
        }

    override suspend fun getActivities(): Result<List<ActivityRemoteEntity>> =
        apiCall { serviceProvider.getActivityService().getActivities() }

    /**
     * The three history calls below differ only in the service method they reach.
     */
    override suspend fun getQuizHistory(id: String): Result<List<ActivityQuizHistoryRemoteEntity>> =
        apiCall {
            serviceProvider.getActivityService().getActivityQuizHistory(id)
        }

    override suspend fun getGpsHistory(id: String): Result<List<ActivityGpsHistoryRemoteEntity>> =
        apiCall {
            serviceProvider.getActivityService().getActivityGpsHistory(id)
        }

    override suspend fun getMissionHistory(id: String): Result<List<ActivityMissionHistoryRemoteEntity>> =
        apiCall {
            serviceProvider.getActivityService().getActivityMissionHistory(id)
        }
}
