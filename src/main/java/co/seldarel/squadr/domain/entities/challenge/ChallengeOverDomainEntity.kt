/*
 * Describes a challenge together with its deletion date, missions, mission summary, aggregate
 * statistics, rank and medal.
 */
package co.seldarel.squadr.domain.entities.challenge

import co.seldarel.squadr.domain.entities.ranking.RankingMedalDomainEntity
import org.joda.time.DateTime

/**
 * The mission summary description, URL and succeeded count may each be null, while statistics,
 * rank and medal must always be supplied.
 */
data class ChallengeOverDomainEntity(
    val image: String?,
    val spaceImage: String?,
    val deletionDate: DateTime,
    val title: String,
    val description: String,
    val missionSummaryDescription: String?,
    val missionSummaryUrl: String?,
    val missionsSucceededCount: Int?,
    val missions: List<MissionSolidaryDomainEntity>,
    val statistics: ChallengeOverStatisticsDomainEntity,
    val rank: Int,
    val medal: RankingMedalDomainEntity
)
