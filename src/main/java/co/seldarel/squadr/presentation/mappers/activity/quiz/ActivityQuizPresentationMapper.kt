package co.seldarel.squadr.presentation.mappers.activity.quiz

import co.seldarel.squadr.common.entities.activity.QuizType
import co.seldarel.squadr.domain.entities.activity.quiz.ActivityQuizDomainEntity
import co.seldarel.squadr.presentation.custom.DurationFormat
import co.seldarel.squadr.presentation.entities.activity.quiz.ActivityQuizPresentationEntity
import co.seldarel.squadr.presentation.utils.ResourcesManager
import kotlin.time.Duration.Companion.seconds

/**
 * Maps a quiz for the question screen. Each answer becomes an (id, text) pair, in the given order;
 * a missing remaining time becomes an empty text.
 */
class ActivityQuizPresentationMapper(private val resourcesManager: ResourcesManager) {

    fun map(input: ActivityQuizDomainEntity): ActivityQuizPresentationEntity =
        ActivityQuizPresentationEntity(
            id = input.id,
            image = input.image,
            remainingTime = input.remainingTime.formatRemainingTime(resourcesManager),
            question = input.question,
            type = QuizType.fromValue(input.type),
            answers = input.answers.map { Pair(it.id, it.value) }
        )
}

/**
 * Seconds left, as localized short units down to minutes; null gives an empty text.
 */
internal fun Int?.formatRemainingTime(resourcesManager: ResourcesManager): String =
    this?.let { DurationFormat(resourcesManager.locale).format(it.seconds, DurationFormat.Unit.MINUTE) } ?: ""
