/*
 * Converts solidary missions from data to domain form, one at a time or as a list; the steps of
 * each mission go through the step list mapper in this package.
 */
package co.seldarel.squadr.data.mappers.challenge

import co.seldarel.squadr.common.SQRPreferences
import co.seldarel.squadr.data.entities.challenge.MissionSolidaryDataEntity
import co.seldarel.squadr.domain.entities.challenge.MissionSolidaryDomainEntity

fun MissionSolidaryDataEntity.toDomainEntity(): MissionSolidaryDomainEntity {
    // Only steps is transformed; every other field, including status and progression, copies
    // across unchanged.
    return MissionSolidaryDomainEntity(
        title = title,
        description = description,
        successDescription = successDescription,
        failureDescription = failureDescription,
        startAt = startAt,
        endAt = endAt,
        type = type,
        objective = objective,
        progression = progression,
        status = status,
        mainGoal = mainGoal,
        isSteps = isSteps,
        steps = steps.toDomainEntityList()
    )
}

/**
 * Maps each mission in order through the single-mission converter above; the challenge mappers
 * call it with their preferences.
 */
fun List<MissionSolidaryDataEntity>.toDomainEntityList(preferences: SQRPreferences): List<MissionSolidaryDomainEntity> {
    return map { dataEntity: MissionSolidaryDataEntity -> dataEntity.toDomainEntity() }
}
