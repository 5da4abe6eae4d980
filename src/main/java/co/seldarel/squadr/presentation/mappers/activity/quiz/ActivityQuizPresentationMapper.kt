package co.seldarel.squadr.presentation.mappers.activity.quiz

import co.seldarel.squadr.common.entities.activity.QuizType
import co.seldarel.squadr.common.interfaces.ViewModelType
import co.seldarel.squadr.domain.entities.activity.quiz.ActivityQuizDomainEntity
import co.seldarel.squadr.presentation.R
import co.seldarel.squadr.presentation.entities.activity.quiz.ActivityQuizPresentationEntity
import co.seldarel.squadr.presentation.utils.ResourcesManager

/**
 * Each answer becomes an (id, text) pair, in the order the server gave them.
 */
class ActivityQuizPresentationMapper(private val resourcesManager: ResourcesManager) : ViewModelType<ActivityQuizDomainEntity, ActivityQuizPresentationEntity> {

    override fun convert(input: ActivityQuizDomainEntity): ActivityQuizPresentationEntity {
        return ActivityQuizPresentationEntity(
                input.id,
                input.image,
                formatRemainingTime(resourcesManager, input.remainingTime),
                input.question,
                QuizType.fromValue(input.type),
                input.answers.map { Pair(it.id, it.value) }
        )
    }

    fun map(input: ActivityQuizDomainEntity): ActivityQuizPresentationEntity {
        return convert(input)
    }
}

/**
 * Seconds left as whole days, or as whole hours under one day, the way the mission cards count
 * them. No time given reads as an empty text.
 */
internal fun formatRemainingTime(resourcesManager: ResourcesManager, remainingSeconds: Int?): String {
    if (remainingSeconds == null) return ""
    val days = remainingSeconds / (24 * 3600)
    return if (days > 0) {
        resourcesManager.formatQuantityString(R.plurals.d, days, days)
    } else {
        resourcesManager.formatPlural(remainingSeconds / 3600, R.plurals.f, R.string.T)
    }
}
