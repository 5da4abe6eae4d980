/*
 * Value bundling an ended challenge's missions, aggregate statistics, rank and medal, along with a
 * Joda deletionDate.
 */
package co.seldarel.squadr.data.entities.challenge

import co.seldarel.squadr.data.entities.ranking.RankingMedalDataEntity

import org.joda.time.DateTime

/**
 * Images and the mission summary fields, including missionsSucceededCount, are nullable;
 * statistics, rank and medal are not.
 */
data class ChallengeOverDataEntity(
    val image: String?,
    val spaceImage: String?,
    val deletionDate: DateTime,
    val title: String,
    val description: String,
    val missionSummaryDescription: String?,
    val missionSummaryUrl: String?,
    val missionsSucceededCount: Int?,
    val missions: List<MissionSolidaryDataEntity>,
    val statistics: ChallengeOverStatisticsDataEntity,
    val rank: Int,
    val medal: RankingMedalDataEntity
)
