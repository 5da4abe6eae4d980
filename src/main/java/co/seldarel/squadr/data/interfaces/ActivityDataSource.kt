/*
 * Declares the suspending calls for activities, quizzes, GPS details and quiz, GPS and mission
 * history. Every call wraps its outcome in a Result, so callers read success or failure from that
 * value. History lists are keyed by an activityId alone, while single items need both an
 * activityId and an id.
 */
package co.seldarel.squadr.data.interfaces

import co.seldarel.squadr.data.entities.activity.ActivityDataEntity
import co.seldarel.squadr.data.entities.activity.ActivityGpsDetailsDataEntity
import co.seldarel.squadr.data.entities.activity.history.ActivityGpsHistoryDataEntity
import co.seldarel.squadr.data.entities.activity.history.ActivityMissionHistoryDataEntity
import co.seldarel.squadr.data.entities.activity.history.ActivityQuizHistoryDataEntity
import co.seldarel.squadr.data.entities.activity.quiz.ActivityHomeQuizDataEntity
import co.seldarel.squadr.data.entities.activity.quiz.ActivityQuizDataEntity

interface ActivityDataSource {
  suspend fun listHomeQuizzes(): Result<List<ActivityHomeQuizDataEntity>>
  /**
   * A quiz is addressed by both activityId and id, the same pair that getGpsDetails and
   * submitQuizAnswer take.
   */
  suspend fun getQuiz(
    activityId: String,
    id: String
  ): Result<ActivityQuizDataEntity>

  suspend fun listActivities(): Result<List<ActivityDataEntity>>
  suspend fun listQuizHistory(
    activityId: String
  ): Result<List<ActivityQuizHistoryDataEntity>>

  suspend fun listGpsHistory(
    activityId: String
  ): Result<List<ActivityGpsHistoryDataEntity>>

  /**
   * answerId and answersId are both nullable, so the signature allows a single answer, a list of
   * answers, or neither.
   */
  suspend fun submitQuizAnswer(
    activityId: String,
    id: String,
    answerId: String?,
    answersId: List<String>?,
  ): Result<Boolean>

  suspend fun getGpsDetails(
    activityId: String,
    id: String
  ): Result<ActivityGpsDetailsDataEntity>

  /**
   * Takes only activityId, like listQuizHistory and listGpsHistory.
   */
  suspend fun listMissionHistory(
    activityId: String,
  ): Result<List<ActivityMissionHistoryDataEntity>>
}
