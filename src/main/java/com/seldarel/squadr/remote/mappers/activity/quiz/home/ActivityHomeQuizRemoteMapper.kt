/*
 * Converts remote quiz entries into data entities field by field, either singly through convert or
 * as a list through toDataEntities.
 */
package com.seldarel.squadr.remote.mappers.activity.quiz.home

import co.seldarel.squadr.common.interfaces.ViewModelType
import co.seldarel.squadr.data.entities.activity.quiz.ActivityHomeQuizDataEntity
import com.seldarel.squadr.remote.entities.activity.quiz.ActivityHomeQuizRemoteEntity

class ActivityHomeQuizRemoteMapper :
    ViewModelType<ActivityHomeQuizRemoteEntity, ActivityHomeQuizDataEntity> {

    /**
     * Every field is copied as it is, but the remote isCorrectAnswer is stored under the name
     * correctAnswer, so searching for one name will not find the other.
     */
    override fun convert(input: ActivityHomeQuizRemoteEntity) =
        ActivityHomeQuizDataEntity(
            id = input.id,
            image = input.image,
            question = input.question,
            points = input.points,
            remainingTime = input.remainingTime,
            isAnswered = input.isAnswered,
            correctAnswer = input.isCorrectAnswer,
        )

    fun toDataEntities(list: List<ActivityHomeQuizRemoteEntity>) = convertAll(list)
}
