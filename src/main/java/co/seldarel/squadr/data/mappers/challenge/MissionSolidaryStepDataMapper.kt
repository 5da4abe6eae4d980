/*
 * Maps solidary mission steps, keeping index, goal, progression and objective unchanged, either
 * singly or across a list.
 */
package co.seldarel.squadr.data.mappers.challenge

import co.seldarel.squadr.data.entities.challenge.MissionSolidaryStepDataEntity
import co.seldarel.squadr.domain.entities.challenge.MissionSolidaryStepDomainEntity

fun MissionSolidaryStepDataEntity.toDomainEntity(): MissionSolidaryStepDomainEntity {
    return MissionSolidaryStepDomainEntity(
        index = index,
        goal = goal,
        progression = progression,
        objective = objective
    )
}

/**
 * The result keeps input order and length, because map applies the single-step converter to each
 * item; an empty list gives an empty list.
 */
fun List<MissionSolidaryStepDataEntity>.toDomainEntityList(): List<MissionSolidaryStepDomainEntity> {
    return map { dataEntity: MissionSolidaryStepDataEntity -> dataEntity.toDomainEntity() }
}
