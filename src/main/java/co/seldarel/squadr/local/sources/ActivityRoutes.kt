/*
 * Serves the activity remote-source contract from JSON files bundled as assets, with no network.
 * Each getter reads a fixed file under payloads/, parses it with a Moshi adapter and passes the
 * parsed value to Utils.toResult, so a null parse becomes Result.failure. Identifier arguments are
 * never read, so every call returns the same content whatever activity or item is asked for.
 * submitQuizAnswer does no I/O and always reports success.
 */
package co.seldarel.squadr.local.sources

import android.content.Context
import co.seldarel.squadr.common.readAssetText
import co.seldarel.squadr.local.Utils
import com.seldarel.squadr.remote.entities.activity.ActivityGpsDetailsRemoteEntity
import com.seldarel.squadr.remote.entities.activity.ActivityRemoteEntity
import com.seldarel.squadr.remote.entities.activity.history.ActivityGpsHistoryRemoteEntity
import com.seldarel.squadr.remote.entities.activity.history.ActivityMissionHistoryRemoteEntity
import com.seldarel.squadr.remote.entities.activity.history.ActivityQuizHistoryRemoteEntity
import com.seldarel.squadr.remote.entities.activity.quiz.ActivityHomeQuizRemoteEntity
import com.seldarel.squadr.remote.entities.activity.quiz.ActivityQuizRemoteEntity
import com.seldarel.squadr.remote.interfaces.ActivityRemoteSource
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ActivityRoutes(
    private val context: Context,
    private val moshi: Moshi
) : ActivityRemoteSource {
    /**
     * Neither activityId nor id is used, so every activity gets the same GpsPerformance.json
     * details.
     */
    override suspend fun getActivityGpsDetails(activityId: String, id: String): Result<ActivityGpsDetailsRemoteEntity> {
        val data = context.readAssetText("payloads/GpsPerformance.json")
        // Moshi's fromJson throws on malformed JSON or mismatched fields instead of returning
        // null, so those errors leave this suspend function as exceptions rather than as a failed
        // Result.
        return Utils.toResult(moshi.adapter(ActivityGpsDetailsRemoteEntity::class.java).fromJson(data))
    }

    override suspend fun submitQuizAnswer(
        activityId: String,
        id: String,
        answerId: String?,
        answersId: List<String>?
    ): Result<Boolean> {
        // The answers are discarded; nothing is recorded, so later quiz or history reads are
        // unchanged by this call.
        return Result.success(true)
    }

    override suspend fun getHomeQuizzes(): Result<List<ActivityHomeQuizRemoteEntity>> {
        val data = context.readAssetText("payloads/Quizs.json")
        // A parameterized List type is needed so Moshi knows the element type of the JSON array; a
        // plain class literal would lose it to erasure and yield untyped maps.
        val listType = Types.newParameterizedType(
            List::class.java,
            ActivityHomeQuizRemoteEntity::class.java
        )
        return Utils.toResult(moshi.adapter<List<ActivityHomeQuizRemoteEntity>>(listType).fromJson(data))
    }

    /**
     * Both ids are ignored; every quiz request parses QuizDetail.json.
     */
    override suspend fun getActivityQuiz(activityId: String, id: String): Result<ActivityQuizRemoteEntity> {
        val data = context.readAssetText("payloads/QuizDetail.json")
        return Utils.toResult(moshi.adapter(ActivityQuizRemoteEntity::class.java).fromJson(data))
    }

    override suspend fun getActivities(): Result<List<ActivityRemoteEntity>> {
        val data = context.readAssetText("payloads/Activities.json")
        val listType = Types.newParameterizedType(List::class.java, ActivityRemoteEntity::class.java)
        return Utils.toResult(moshi.adapter<List<ActivityRemoteEntity>>(listType).fromJson(data))
    }

    /**
     * activityId is unused; quiz history comes from ActivitiesTextHistory.json, which is a
     * separate file from the GPS and mission histories below.
     */
    override suspend fun getQuizHistory(activityId: String): Result<List<ActivityQuizHistoryRemoteEntity>> {
        val data = context.readAssetText("payloads/ActivitiesTextHistory.json")
        val listType = Types.newParameterizedType(List::class.java, ActivityQuizHistoryRemoteEntity::class.java)
        return Utils.toResult(moshi.adapter<List<ActivityQuizHistoryRemoteEntity>>(listType).fromJson(data))
    }

    /**
     * activityId is unused; GPS history is read from ActivitiesHistory.json for every activity.
     */
    override suspend fun getGpsHistory(activityId: String): Result<List<ActivityGpsHistoryRemoteEntity>> {
        val data = context.readAssetText("payloads/ActivitiesHistory.json")
        val listType = Types.newParameterizedType(List::class.java, ActivityGpsHistoryRemoteEntity::class.java)
        return Utils.toResult(moshi.adapter<List<ActivityGpsHistoryRemoteEntity>>(listType).fromJson(data))
    }

    /**
     * activityId is unused; mission history is read from ActivitiesMissionHistory.json for every
     * activity.
     */
    override suspend fun getMissionHistory(activityId: String): Result<List<ActivityMissionHistoryRemoteEntity>> {
        val data = context.readAssetText("payloads/ActivitiesMissionHistory.json")
        val listType = Types.newParameterizedType(List::class.java, ActivityMissionHistoryRemoteEntity::class.java)
        return Utils.toResult(moshi.adapter<List<ActivityMissionHistoryRemoteEntity>>(listType).fromJson(data))
    }

}
