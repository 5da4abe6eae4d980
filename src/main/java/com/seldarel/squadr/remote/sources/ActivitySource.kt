/*
 * Adapts the remote activity API to the data layer's ActivityDataSource contract. Each method
 * forwards its arguments to the injected ActivityRemoteSource and, on success, converts the
 * payload inside mapCatching. An exception thrown during conversion therefore becomes a failed
 * Result instead of escaping the suspend call. A failure from the remote call passes through
 * unchanged. No state is shared between calls besides the remote source.
 */
package com.seldarel.squadr.remote.sources

import co.seldarel.squadr.data.entities.activity.ActivityDataEntity
import co.seldarel.squadr.data.entities.activity.ActivityGpsDetailsDataEntity
import co.seldarel.squadr.data.entities.activity.history.ActivityGpsHistoryDataEntity
import co.seldarel.squadr.data.entities.activity.history.ActivityMissionHistoryDataEntity
import co.seldarel.squadr.data.entities.activity.history.ActivityQuizHistoryDataEntity
import co.seldarel.squadr.data.entities.activity.quiz.ActivityHomeQuizDataEntity
import co.seldarel.squadr.data.entities.activity.quiz.ActivityQuizDataEntity
import co.seldarel.squadr.data.interfaces.ActivityDataSource

import com.seldarel.squadr.remote.interfaces.ActivityRemoteSource
import com.seldarel.squadr.remote.mappers.activity.ActivityRemoteMapper
import com.seldarel.squadr.remote.mappers.activity.gpsDetails.ActivityGpsDetailsRemoteMapper
import com.seldarel.squadr.remote.mappers.activity.history.gps.ActivityGpsHistoryRemoteMapper
import com.seldarel.squadr.remote.mappers.activity.history.mission.ActivityMissionHistoryRemoteMapper
import com.seldarel.squadr.remote.mappers.activity.history.quiz.ActivityQuizHistoryRemoteMapper
import com.seldarel.squadr.remote.mappers.activity.quiz.ActivityQuizRemoteMapper
import com.seldarel.squadr.remote.mappers.activity.quiz.home.ActivityHomeQuizRemoteMapper

class ActivitySource(private val remoteSource: ActivityRemoteSource) :
    ActivityDataSource {

    override suspend fun listHomeQuizzes(): Result<List<ActivityHomeQuizDataEntity>> =
        remoteSource.getHomeQuizzes().mapCatching {
            // A new mapper is built on every call, so no mapper state carries over between
            // requests.
            ActivityHomeQuizRemoteMapper().toDataEntities(it)
        }

    /**
     * Both identifiers go to the remote call in the same order, with the activity first and the
     * quiz second.
     */
    override suspend fun getQuiz(activityId: String, id: String): Result<ActivityQuizDataEntity> =
        remoteSource.getActivityQuiz(activityId, id).mapCatching { ActivityQuizRemoteMapper().convert(it) }

    override suspend fun listActivities(): Result<List<ActivityDataEntity>> =
        remoteSource.getActivities().mapCatching { ActivityRemoteMapper().convertAll(it) }

    /**
     * The quiz, GPS and mission history methods follow one pattern: the activity id selects the
     * history and the mapper converts the whole list.
     */
    override suspend fun listQuizHistory(activityId: String): Result<List<ActivityQuizHistoryDataEntity>> =
        remoteSource.getQuizHistory(activityId).mapCatching {
            ActivityQuizHistoryRemoteMapper().mapAllToOutput(it)
        }

    override suspend fun listGpsHistory(activityId: String): Result<List<ActivityGpsHistoryDataEntity>> =
        remoteSource.getGpsHistory(activityId).mapCatching {
            ActivityGpsHistoryRemoteMapper().mapAllToOutput(it)
        }

    /**
     * Both answer parameters are nullable and are passed on exactly as received; nothing here
     * checks that either one is set.
     */
    override suspend fun submitQuizAnswer(
        activityId: String,
        id: String,
        answerId: String?,
        answersId: List<String>?
    ): Result<Boolean> =
        remoteSource.submitQuizAnswer(activityId, id, answerId, answersId).mapCatching { it!! }

    override suspend fun getGpsDetails(
        activityId: String,
        id: String
    ): Result<ActivityGpsDetailsDataEntity> =
        remoteSource.getActivityGpsDetails(activityId, id).mapCatching {
            // GPS details use toOutput for a single item, while the history methods use
            // mapAllToOutput for lists.
            ActivityGpsDetailsRemoteMapper().toOutput(it)
        }

    override suspend fun listMissionHistory(activityId: String): Result<List<ActivityMissionHistoryDataEntity>> =
        remoteSource.getMissionHistory(activityId).mapCatching {
            ActivityMissionHistoryRemoteMapper().mapAllToOutput(it)
        }

}
