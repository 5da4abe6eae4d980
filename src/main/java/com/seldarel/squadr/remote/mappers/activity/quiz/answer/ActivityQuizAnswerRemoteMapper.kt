/*
 * Maps quiz answers from the remote layer into data entities, one at a time through convert or as
 * a whole list through toDataEntities.
 */
package com.seldarel.squadr.remote.mappers.activity.quiz.answer

import co.seldarel.squadr.common.interfaces.ViewModelType
import co.seldarel.squadr.data.entities.activity.quiz.ActivityQuizAnswerDataEntity
import com.seldarel.squadr.remote.entities.activity.quiz.ActivityQuizAnswerRemoteEntity

class ActivityQuizAnswerRemoteMapper :
    ViewModelType<ActivityQuizAnswerRemoteEntity, ActivityQuizAnswerDataEntity> {

    /**
     * Copies id and value unchanged, with no default or check applied.
     */
    override fun convert(input: ActivityQuizAnswerRemoteEntity) =
        ActivityQuizAnswerDataEntity(
            id = input.id,
            value = input.value
        )

    fun toDataEntities(list: List<ActivityQuizAnswerRemoteEntity>) = convertAll(list)
}
