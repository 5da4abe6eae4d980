/*
 * Bundles what a finished challenge shows: optional images, deletion date and rank as plain and
 * bold strings, mission summary, missions, statistics and medal.
 */
package co.seldarel.squadr.presentation.entities.challenge

import co.seldarel.squadr.presentation.entities.ranking.RankingMedalPresentationEntity
import co.seldarel.squadr.presentation.views.home.challenge.MissionSolidaryAdapterState

/**
 * Nullable fields may be left out, while the rest are required; the missions and statistics lists
 * may be empty.
 */
data class ChallengeOverPresentationEntity(
    val image: String?,
    val spaceImage: String?,
    val deletionDate: String,
    val deletionDateBold: String,
    val title: String,
    val description: String,
    val missionSummaryDescription: String?,
    val missionSummaryUrl: String?,
    val missionsSucceededCount: String?,
    val missions: List<MissionSolidaryAdapterState>,
    val statistics: List<String>,
    val rank: String,
    val rankBold: String,
    val medal: RankingMedalPresentationEntity
)
