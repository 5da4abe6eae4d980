/*
 * Value describing a challenge that runs from startAt to endAt with its solidary missions.
 */
package co.seldarel.squadr.data.entities.challenge

import org.joda.time.DateTime

/**
 * Both image fields are nullable; all other fields must be present.
 */
data class ChallengeDataEntity(
    val image: String?,
    val spaceImage: String?,
    val startAt: DateTime,
    val endAt: DateTime,
    val title: String,
    val description: String,
    val missions: List<MissionSolidaryDataEntity>
)
