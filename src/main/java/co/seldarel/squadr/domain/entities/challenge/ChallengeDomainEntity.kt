/*
 * Describes a challenge with its Joda DateTime time window, optional images, texts and solidary
 * missions.
 */
package co.seldarel.squadr.domain.entities.challenge

import org.joda.time.DateTime

data class ChallengeDomainEntity(
    val image: String?,
    val spaceImage: String?,
    val startAt: DateTime,
    val endAt: DateTime,
    val title: String,
    val description: String,
    val missions: List<MissionSolidaryDomainEntity>
)
