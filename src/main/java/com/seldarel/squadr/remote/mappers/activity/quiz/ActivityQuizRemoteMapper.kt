/*
 * Converts a remote quiz into its data form in one direction only. Answers are mapped through
 * ActivityQuizAnswerRemoteMapper, and every other field is copied positionally.
 */
package com.seldarel.squadr.remote.mappers.activity.quiz

import co.seldarel.squadr.common.interfaces.ViewModelType
import co.seldarel.squadr.data.entities.activity.quiz.ActivityQuizDataEntity

import com.seldarel.squadr.remote.entities.activity.quiz.ActivityQuizRemoteEntity
import com.seldarel.squadr.remote.mappers.activity.quiz.answer.ActivityQuizAnswerRemoteMapper

class ActivityQuizRemoteMapper : ViewModelType<ActivityQuizRemoteEntity, ActivityQuizDataEntity> {
    override fun convert(input: ActivityQuizRemoteEntity): ActivityQuizDataEntity = input.run {
        // A null answer list creates no mapper, and the quiz gets an empty list instead of null.
        val answers = this.answers?.let {
            ActivityQuizAnswerRemoteMapper().toDataEntities(it)
        }
        ActivityQuizDataEntity(
            id,
            image,
            question,
            description,
            points,
            remainingTime,
            isAnswered,
            isCorrectAnswer,
            urlAnswer,
            type,
            answers.orEmpty()
        )

    }
}
