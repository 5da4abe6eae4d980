/*
 * Declares the suspend calls that fetch activities, GPS details, quiz, GPS and mission histories
 * and home quizzes, and that send quiz answers. Each call wraps its payload or its failure in a
 * Result rather than returning the value bare.
 */
package com.seldarel.squadr.remote.interfaces

import com.seldarel.squadr.remote.entities.activity.ActivityGpsDetailsRemoteEntity
import com.seldarel.squadr.remote.entities.activity.ActivityRemoteEntity
import com.seldarel.squadr.remote.entities.activity.history.ActivityGpsHistoryRemoteEntity
import com.seldarel.squadr.remote.entities.activity.history.ActivityMissionHistoryRemoteEntity
import com.seldarel.squadr.remote.entities.activity.history.ActivityQuizHistoryRemoteEntity
import com.seldarel.squadr.remote.entities.activity.quiz.ActivityHomeQuizRemoteEntity
import com.seldarel.squadr.remote.entities.activity.quiz.ActivityQuizRemoteEntity

interface ActivityRemoteSource {

    suspend fun getActivities(): Result<List<ActivityRemoteEntity>>

    /**
     * Needs both the activity id and a second id, and returns one entity rather than a list.
     */
    suspend fun getActivityGpsDetails(activityId: String, id: String): Result<ActivityGpsDetailsRemoteEntity>

    suspend fun getQuizHistory(activityId: String): Result<List<ActivityQuizHistoryRemoteEntity>>

    suspend fun getGpsHistory(activityId: String): Result<List<ActivityGpsHistoryRemoteEntity>>

    suspend fun getMissionHistory(activityId: String): Result<List<ActivityMissionHistoryRemoteEntity>>

    suspend fun getHomeQuizzes(): Result<List<ActivityHomeQuizRemoteEntity>>

    suspend fun getActivityQuiz(activityId: String, id: String): Result<ActivityQuizRemoteEntity>

    /**
     * Both answer parameters are nullable, so a caller can pass one id, a list of ids, or either
     * alone; the outcome is a Boolean inside the Result.
     */
    suspend fun submitQuizAnswer(
        activityId: String, id: String, answerId: String?, answersId: List<String>?
    ): Result<Boolean>
}
