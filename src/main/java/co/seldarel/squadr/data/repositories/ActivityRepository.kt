/*
 * Turns calls on an activity data source into cold flows of domain entities. Each method wraps one
 * source call in a flow builder. The builder unwraps the source's result with getOrThrow, converts
 * the payload with a newly built mapper and emits a single value. flowOn(Dispatchers.IO) runs the
 * source call and the mapping on the IO dispatcher, whatever dispatcher collects the flow. Nothing
 * runs until collection, and each new collection repeats the source call. Only the activity and
 * mission-history mappers are given the shared preferences.
 */
package co.seldarel.squadr.data.repositories

import co.seldarel.squadr.common.SQRPreferences
import co.seldarel.squadr.data.interfaces.ActivityDataSource
import co.seldarel.squadr.data.mappers.activity.ActivityDataMapper
import co.seldarel.squadr.data.mappers.activity.gpsDetails.ActivityGpsDetailsDataMapper
import co.seldarel.squadr.data.mappers.activity.history.gps.ActivityGpsHistoryDataMapper
import co.seldarel.squadr.data.mappers.activity.history.mission.ActivityMissionHistoryDataMapper
import co.seldarel.squadr.data.mappers.activity.history.quiz.ActivityQuizHistoryDataMapper
import co.seldarel.squadr.data.mappers.activity.quiz.ActivityQuizDataMapper
import co.seldarel.squadr.data.mappers.activity.quiz.home.ActivityHomeQuizDataMapper
import co.seldarel.squadr.domain.entities.activity.ActivityDomainEntity
import co.seldarel.squadr.domain.entities.activity.ActivityGpsDetailsDomainEntity
import co.seldarel.squadr.domain.entities.activity.history.ActivityGpsHistoryDomainEntity
import co.seldarel.squadr.domain.entities.activity.history.ActivityMissionHistoryDomainEntity
import co.seldarel.squadr.domain.entities.activity.history.ActivityQuizHistoryDomainEntity
import co.seldarel.squadr.domain.entities.activity.quiz.ActivityHomeQuizDomainEntity
import co.seldarel.squadr.domain.entities.activity.quiz.ActivityQuizDomainEntity
import co.seldarel.squadr.domain.interfaces.ActivityRepositorySource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Holds no mutable state of its own. The injected source and preferences are shared by every
 * method.
 */
class ActivityRepository(
    private val activitySource: ActivityDataSource,
    private val preferences: SQRPreferences
) : ActivityRepositorySource {

    override fun getGpsDetails(activityId: String, id: String): Flow<ActivityGpsDetailsDomainEntity> {
        return flow {
            // A failed result is thrown inside the flow, so nothing is emitted and the collector
            // sees the exception unless it handles it, for example with catch.
            val gpsDetails = activitySource.getGpsDetails(activityId, id).getOrThrow()
            emit(ActivityGpsDetailsDataMapper().toOutput(gpsDetails))
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Follows the same single-emission pattern as getGpsDetails, but maps with convert instead of
     * toOutput.
     */
    override fun getQuiz(activityId: String, id: String): Flow<ActivityQuizDomainEntity> {
        return flow {
            val quiz = activitySource.getQuiz(activityId, id).getOrThrow()
            emit(ActivityQuizDataMapper().convert(quiz))
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Emits the whole mapped list in one emission, not item by item. An empty source list gives
     * one empty list.
     */
    override fun getGpsHistory(activityId: String): Flow<List<ActivityGpsHistoryDomainEntity>> {
        return flow {
            val gpsHistory = activitySource.listGpsHistory(activityId).getOrThrow()
            emit(ActivityGpsHistoryDataMapper().mapAllToOutput(gpsHistory))
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Takes no activity id and returns the home quizzes from the source's listHomeQuizzes call.
     */
    override fun getHomeQuizzes(): Flow<List<ActivityHomeQuizDomainEntity>> {
        return flow {
            val homeQuizzes = activitySource.listHomeQuizzes().getOrThrow()
            emit(ActivityHomeQuizDataMapper().mapList(homeQuizzes))
        }.flowOn(Dispatchers.IO)
    }

    override fun getQuizHistory(activityId: String): Flow<List<ActivityQuizHistoryDomainEntity>> {
        return flow {
            val quizHistoryList = activitySource.listQuizHistory(activityId).getOrThrow()
            emit(ActivityQuizHistoryDataMapper().mapAllToOutput(quizHistoryList))
        }.flowOn(Dispatchers.IO)
    }

    override fun submitQuizAnswer(
        activityId: String,
        id: String,
        answer: String?,
        answers: List<String>?
    ): Flow<Boolean> {
        return flow {
            // The source's Boolean is emitted as is, with no mapper. Both answer and answers may
            // be null and are passed through unchanged.
            emit(activitySource.submitQuizAnswer(activityId, id, answer, answers).getOrThrow())
        }.flowOn(Dispatchers.IO)
    }

    override fun getActivities(): Flow<List<ActivityDomainEntity>> {
        return flow {
            val activities = activitySource.listActivities().getOrThrow()
            // Unlike the other mappers, ActivityDataMapper is constructed with preferences.
            emit(ActivityDataMapper(preferences).convertAll(activities))
        }.flowOn(Dispatchers.IO)
    }

    override fun getMissionHistory(activityId: String): Flow<List<ActivityMissionHistoryDomainEntity>> {
        return flow {
            // The value named activities holds the mission-history entries for this activityId.
            val activities = activitySource.listMissionHistory(activityId).getOrThrow()
            emit(ActivityMissionHistoryDataMapper(preferences).mapAllToOutput(activities))
        }.flowOn(Dispatchers.IO)
    }
}
