/*
 * Exposes activity data to the presentation layer as flows, mostly by delegating straight to
 * ActivityRepositorySource with the same arguments. Only the list of available activities does
 * extra work. It joins the repository's activity list with the step count from
 * GoogleRepositorySource, so a walk activity with no recorded value shows the device's steps.
 * Every other method returns the repository flow unchanged.
 */
package co.seldarel.squadr.domain.usecases

import co.seldarel.squadr.common.entities.activity.ActivityType
import co.seldarel.squadr.domain.entities.activity.ActivityDomainEntity
import co.seldarel.squadr.domain.entities.activity.ActivityGpsDetailsDomainEntity
import co.seldarel.squadr.domain.entities.activity.history.ActivityGpsHistoryDomainEntity
import co.seldarel.squadr.domain.entities.activity.history.ActivityMissionHistoryDomainEntity
import co.seldarel.squadr.domain.entities.activity.history.ActivityQuizHistoryDomainEntity
import co.seldarel.squadr.domain.entities.activity.quiz.ActivityHomeQuizDomainEntity
import co.seldarel.squadr.domain.entities.activity.quiz.ActivityQuizDomainEntity
import co.seldarel.squadr.domain.interfaces.ActivityRepositorySource
import co.seldarel.squadr.domain.interfaces.GoogleRepositorySource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class ActivityUseCase(private val activityRepository: ActivityRepositorySource,
                      private val googleRepositorySource: GoogleRepositorySource) {

    fun getActivitiesAvailable(): Flow<List<ActivityDomainEntity>> {
        return activityRepository.getActivities()
                .combine(googleRepositorySource.getStepCount(), {
                    ourActivities, ourSteps ->
                    val walkActivity: ActivityDomainEntity? = ourActivities
                            .find { it.type == ActivityType.WALK.value }
                    // Only a walk entry still at zero is overwritten: value 0 with 4200 steps
                    // becomes 4200, while value 15 stays 15, and a null step count yields 0. The
                    // entity inside the emitted list is changed in place rather than copied.
                    if (walkActivity != null && walkActivity.value == 0) {
                        walkActivity.value = ourSteps ?: 0
                    }
                    return@combine ourActivities
                })
    }

    fun getGpsHistory(activityId: String): Flow<List<ActivityGpsHistoryDomainEntity>> {
        return activityRepository.getGpsHistory(activityId)
    }

    fun getMissionHistory(activityId: String): Flow<List<ActivityMissionHistoryDomainEntity>> {
        return activityRepository.getMissionHistory(activityId)
    }

    fun getHomeQuizzes(): Flow<List<ActivityHomeQuizDomainEntity>> {
        return activityRepository.getHomeQuizzes()
    }

    fun getQuizHistory(activityId: String): Flow<List<ActivityQuizHistoryDomainEntity>> {
        return activityRepository.getQuizHistory(activityId)
    }

    fun getGpsDetails(activityId: String, id: String): Flow<ActivityGpsDetailsDomainEntity> {
        return activityRepository.getGpsDetails(activityId, id)
    }

    fun getQuiz(activityId: String, id: String): Flow<ActivityQuizDomainEntity> {
        return activityRepository.getQuiz(activityId, id)
    }

    /**
     * Both answerId and answersId are nullable and forwarded unchanged; this method does not check
     * which one is set.
     */
    fun answerQuiz(activityId: String, id: String, answerId: String?,
                   answersId: List<String>?): Flow<Boolean> {
        return activityRepository.submitQuizAnswer(activityId, id, answerId, answersId)
    }
}
