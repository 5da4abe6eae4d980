/*
 * Converts the challenge marquee, a running challenge and an ended challenge into display
 * entities. Dates are formatted with java.text.DateFormat in the locale from ResourcesManager, and
 * counts are formatted with formatNumber in that same locale. Both full challenge shapes pass
 * their missions through mapMissionsToPresentation. The private toAdapterStates then wraps each
 * mapped mission as an ended or a started adapter row, according to its status.
 */
package co.seldarel.squadr.presentation.mappers.challenge

import co.seldarel.squadr.common.SQRPreferences
import co.seldarel.squadr.common.entities.challenge.ChallengeStatus
import co.seldarel.squadr.common.entities.challenge.MissionSolidaryStatus
import co.seldarel.squadr.domain.entities.challenge.ChallengeDomainEntity
import co.seldarel.squadr.domain.entities.challenge.ChallengeMarqueeDomainEntity
import co.seldarel.squadr.domain.entities.challenge.ChallengeOverDomainEntity
import co.seldarel.squadr.domain.entities.challenge.MissionSolidaryDomainEntity
import co.seldarel.squadr.presentation.R
import co.seldarel.squadr.presentation.entities.challenge.ChallengeMarqueePresentationEntity
import co.seldarel.squadr.presentation.entities.challenge.ChallengeOverPresentationEntity
import co.seldarel.squadr.presentation.entities.challenge.ChallengePresentationEntity
import co.seldarel.squadr.presentation.formatNumber
import co.seldarel.squadr.presentation.mappers.team.ranking.medal.RankingMedalPresentationMapper
import co.seldarel.squadr.presentation.utils.ResourcesManager
import co.seldarel.squadr.presentation.views.home.challenge.MissionSolidaryAdapterState
import java.text.DateFormat

/**
 * The raw status value is turned into a ChallengeStatus by ChallengeStatus.fromValue. The other
 * fields are copied as they are.
 */
fun ChallengeMarqueeDomainEntity.toPresentationEntity(): ChallengeMarqueePresentationEntity =
    ChallengeMarqueePresentationEntity(
        title = title,
        description = description,
        status = ChallengeStatus.fromValue(status),
        hasSolidaryMission = hasSolidaryMission
    )

/**
 * The date reads "start - end" in the short date format of the locale (the same text as a
 * mission's dates).
 */
fun ChallengeDomainEntity.toPresentationEntity(
    preferences: SQRPreferences,
    resourcesManager: ResourcesManager
): ChallengePresentationEntity {
    // One formatter instance serves both startAt and endAt, so both halves of the range use the
    // same short pattern. They are inserted into R.string.k in that order.
    val dateFormat = DateFormat.getDateInstance(DateFormat.SHORT, resourcesManager.locale)
    return ChallengePresentationEntity(
        image = image,
        spaceImage = spaceImage,
        date = String.format(
            resourcesManager.getString(R.string.k),
            dateFormat.format(startAt.toDate()),
            dateFormat.format(endAt.toDate())
        ),
        title = title,
        description = description,
        missions = missions.toAdapterStates(preferences, resourcesManager)
    )
}

/**
 * Numbers are formatted with the locale; statistics lists users, distance, answers and steps in
 * that order.
 */
fun ChallengeOverDomainEntity.toPresentationEntity(
    preferences: SQRPreferences,
    resourcesManager: ResourcesManager
): ChallengeOverPresentationEntity {
    // The locale is read once, so the deletion date, the rank and every statistic follow the same
    // locale.
    val locale = resourcesManager.locale
    // The deletion date uses the long date style. The same text fills both deletionDate and
    // deletionDateBold.
    val deletion = DateFormat.getDateInstance(DateFormat.LONG, locale).format(deletionDate.toDate())
    // The rank is formatted once and reused for rank and rankBold.
    val rankText = rank.formatNumber(locale)
    // missionsSucceededCount stays null when the domain value is null. The medal comes from a new
    // RankingMedalPresentationMapper created on each call.
    return ChallengeOverPresentationEntity(
        image = image,
        spaceImage = spaceImage,
        deletionDate = deletion,
        deletionDateBold = deletion,
        title = title,
        description = description,
        missionSummaryDescription = missionSummaryDescription,
        missionSummaryUrl = missionSummaryUrl,
        missionsSucceededCount = missionsSucceededCount?.formatNumber(locale),
        missions = missions.toAdapterStates(preferences, resourcesManager),
        statistics = listOf(
            statistics.usersCount.formatNumber(locale),
            statistics.distanceSum.formatNumber(locale),
            statistics.answersCount.formatNumber(locale),
            statistics.stepCount.formatNumber(locale)
        ),
        rank = rankText,
        rankBold = rankText,
        medal = RankingMedalPresentationMapper().toOutput(medal)
    )
}

/**
 * Succeeded and failed missions are ended rows; the others are started rows.
 */
private fun List<MissionSolidaryDomainEntity>.toAdapterStates(
    preferences: SQRPreferences,
    resourcesManager: ResourcesManager
): List<MissionSolidaryAdapterState> =
    mapMissionsToPresentation(preferences, resourcesManager).map { mission ->
        when (mission.status) {
            // A succeeded mission becomes an ended row with true, and a failed one an ended row
            // with false. Any other status becomes a started row.
            MissionSolidaryStatus.SUCCEED -> MissionSolidaryAdapterState.MissionEnded(mission, true)
            MissionSolidaryStatus.FAILED -> MissionSolidaryAdapterState.MissionEnded(mission, false)
            else -> MissionSolidaryAdapterState.MissionStarted(mission)
        }
    }
