package co.seldarel.squadr.presentation.mappers.challenge

import co.seldarel.squadr.common.SQRPreferences
import co.seldarel.squadr.common.entities.DistanceUnits
import co.seldarel.squadr.common.entities.challenge.MissionSolidaryStatus
import co.seldarel.squadr.domain.entities.challenge.ChallengeDomainEntity
import co.seldarel.squadr.domain.entities.challenge.ChallengeOverDomainEntity
import co.seldarel.squadr.presentation.R
import co.seldarel.squadr.presentation.entities.challenge.ChallengeOverPresentationEntity
import co.seldarel.squadr.presentation.entities.challenge.ChallengePresentationEntity
import co.seldarel.squadr.presentation.entities.challenge.MissionSolidaryPresentationEntity
import co.seldarel.squadr.presentation.formatNumber
import co.seldarel.squadr.presentation.mappers.team.ranking.medal.RankingMedalPresentationMapper
import co.seldarel.squadr.presentation.utils.DistanceFormatter
import co.seldarel.squadr.presentation.utils.ResourcesManager
import co.seldarel.squadr.presentation.views.home.challenge.MissionSolidaryAdapterState
import java.text.DateFormat

/**
 * The challenge's dates fill R.string.k (start, end) in the locale's short style, as the missions'
 * dates do.
 */
fun ChallengeDomainEntity.toPresentationEntity(
    preferences: SQRPreferences,
    resourcesManager: ResourcesManager
): ChallengePresentationEntity {
    val dateFormat = DateFormat.getDateInstance(DateFormat.SHORT, resourcesManager.locale)
    return ChallengePresentationEntity(
        image = this.image,
        spaceImage = this.spaceImage,
        date = String.format(
            resourcesManager.getString(R.string.k),
            dateFormat.format(this.startAt.toDate()),
            dateFormat.format(this.endAt.toDate())
        ),
        title = this.title,
        description = this.description,
        missions = this.missions.mapMissionsToPresentation(preferences, resourcesManager).toAdapterStates()
    )
}

/**
 * The deletion date and the rank are shown whole in bold, so each value is also its own
 * highlight. The statistics are the users, the distance, the answers and the steps, in that order.
 */
fun ChallengeOverDomainEntity.toPresentationEntity(
    preferences: SQRPreferences,
    resourcesManager: ResourcesManager
): ChallengeOverPresentationEntity {
    val locale = resourcesManager.locale
    val deletionDate = DateFormat.getDateInstance(DateFormat.SHORT, locale).format(this.deletionDate.toDate())
    val rank = this.rank.formatNumber(locale)
    return ChallengeOverPresentationEntity(
        image = this.image,
        spaceImage = this.spaceImage,
        deletionDate = deletionDate,
        deletionDateBold = deletionDate,
        title = this.title,
        description = this.description,
        missionSummaryDescription = this.missionSummaryDescription,
        missionSummaryUrl = this.missionSummaryUrl,
        missionsSucceededCount = this.missionsSucceededCount?.formatNumber(locale),
        missions = this.missions.mapMissionsToPresentation(preferences, resourcesManager).toAdapterStates(),
        statistics = listOf(
            this.statistics.usersCount.formatNumber(locale),
            DistanceFormatter.formatDistanceWithLocale(locale, this.statistics.distanceSum, DistanceUnits.fromPreferences(preferences, locale)),
            this.statistics.answersCount.formatNumber(locale),
            this.statistics.stepCount.formatNumber(locale)
        ),
        rank = rank,
        rankBold = rank,
        medal = RankingMedalPresentationMapper().toOutput(this.medal)
    )
}

/**
 * Succeeded and failed missions are ended ones; every other status is still running.
 */
private fun List<MissionSolidaryPresentationEntity>.toAdapterStates(): List<MissionSolidaryAdapterState> =
    map { mission ->
        when (mission.status) {
            MissionSolidaryStatus.SUCCEED -> MissionSolidaryAdapterState.MissionEnded(mission, true)
            MissionSolidaryStatus.FAILED -> MissionSolidaryAdapterState.MissionEnded(mission, false)
            else -> MissionSolidaryAdapterState.MissionStarted(mission)
        }
    }
