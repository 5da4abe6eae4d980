/*
 * Maps solidary mission steps from remote to data form, copying index, goal, progression and
 * objective.
 */
package com.seldarel.squadr.remote.mappers.challenge

import co.seldarel.squadr.data.entities.challenge.MissionSolidaryStepDataEntity
import com.seldarel.squadr.remote.entities.challenge.MissionSolidaryStepRemoteEntity

fun MissionSolidaryStepRemoteEntity.toDataEntity(): MissionSolidaryStepDataEntity =
    MissionSolidaryStepDataEntity(
        index = index,
        goal = goal,
        progression = progression,
        objective = objective,
    )

/**
 * Converts the steps first, then sorts them ascending by index. Because sortedBy is stable, steps
 * that share an index keep their received order; for example, indexes 2, 0, 1 come out as 0, 1, 2.
 */
fun List<MissionSolidaryStepRemoteEntity>.toSortedDataEntities() =
    map { it.toDataEntity() }.sortedBy { it.index }
