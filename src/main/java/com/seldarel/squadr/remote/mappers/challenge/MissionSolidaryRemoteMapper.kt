/*
 * Turns remote solidary missions into data entities, parsing dates with parseDateTime and looking
 * up type and status through MissionSolidarityType.fromValue and MissionSolidaryStatus.fromValue.
 * Steps are converted and ordered by index through toSortedDataEntities from the step mapper, and
 * the list form at the end applies the single-item mapping to each element.
 */
package com.seldarel.squadr.remote.mappers.challenge

import co.seldarel.squadr.common.entities.challenge.MissionSolidarityType
import co.seldarel.squadr.common.entities.challenge.MissionSolidaryStatus
import co.seldarel.squadr.common.parseDateTime
import co.seldarel.squadr.data.entities.challenge.MissionSolidaryDataEntity
import com.seldarel.squadr.remote.entities.challenge.MissionSolidaryRemoteEntity

/**
 * isSteps is true only when steps has at least one entry. Null and empty both give false and
 * an empty step list.
 */
fun MissionSolidaryRemoteEntity.toDataEntity(): MissionSolidaryDataEntity =
    MissionSolidaryDataEntity(
        title = title,
        description = description,
        successDescription = successDescription,
        failureDescription = failureDescription,
        startAt = startAt.parseDateTime(),
        endAt = endAt.parseDateTime(),
        type = MissionSolidarityType.fromValue(type),
        objective = objective,
        progression = progression,
        status = MissionSolidaryStatus.fromValue(status),
        mainGoal = mainGoal,
        isSteps = !steps.isNullOrEmpty(),
        steps = steps?.toSortedDataEntities() ?: emptyList()
    )

/**
 * Keeps the received order of the missions; only the steps inside each mission are sorted.
 */
fun List<MissionSolidaryRemoteEntity>.toDataEntities() = map { it.toDataEntity() }
