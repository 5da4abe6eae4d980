/*
 * Declares the activity data operations the domain layer depends on, and each one returns a
 * kotlinx Flow. They cover quizzes, histories, activity lists, GPS details and quiz answer
 * submission. Most lookups are scoped by an activityId, and getQuiz and getGpsDetails add a second
 * id inside that activity.
 */
package co.seldarel.squadr.domain.interfaces

import co.seldarel.squadr.domain.entities.activity.ActivityDomainEntity
import co.seldarel.squadr.domain.entities.activity.ActivityGpsDetailsDomainEntity
import co.seldarel.squadr.domain.entities.activity.history.ActivityGpsHistoryDomainEntity
import co.seldarel.squadr.domain.entities.activity.history.ActivityMissionHistoryDomainEntity
import co.seldarel.squadr.domain.entities.activity.history.ActivityQuizHistoryDomainEntity
import co.seldarel.squadr.domain.entities.activity.quiz.ActivityHomeQuizDomainEntity
import co.seldarel.squadr.domain.entities.activity.quiz.ActivityQuizDomainEntity
import kotlinx.coroutines.flow.Flow

interface ActivityRepositorySource {
    /**
     * Both ids are plain Strings, so passing them in the wrong order still compiles.
     */
    fun getQuiz(activityId: String, id: String): Flow<ActivityQuizDomainEntity>
    fun getGpsHistory(activityId: String): Flow<List<ActivityGpsHistoryDomainEntity>>
    /**
     * Apart from getActivities, this is the only call here that takes no argument.
     */
    fun getHomeQuizzes(): Flow<List<ActivityHomeQuizDomainEntity>>
    fun getQuizHistory(activityId: String): Flow<List<ActivityQuizHistoryDomainEntity>>
    /**
     * answerId and the answersId list may each be null; swapping the two id Strings still
     * compiles.
     */
    fun submitQuizAnswer(
        activityId: String,
        id: String,
        answerId: String?,
        answersId: List<String>?
    ): Flow<Boolean>
    fun getActivities(): Flow<List<ActivityDomainEntity>>
    fun getMissionHistory(activityId: String): Flow<List<ActivityMissionHistoryDomainEntity>>
    /**
     * Emits a single details entity rather than a list, unlike the history calls.
     */
    fun getGpsDetails(activityId: String, id: String) : Flow<ActivityGpsDetailsDomainEntity>
}
