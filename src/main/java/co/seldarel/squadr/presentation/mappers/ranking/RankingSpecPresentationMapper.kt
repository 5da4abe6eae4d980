/*
 * Chooses which ranking layout to show from a ranking spec, based on three facts: whether a
 * challenge is ongoing, whether it is the first season, and whether a next start date exists. Only
 * a start date with a first season that is not ongoing produces ChallengeNotStarted, which carries
 * the formatted date. Otherwise an ongoing challenge gives SeasonOnly in the first season and
 * MultiSeason after it.
 */
package co.seldarel.squadr.presentation.mappers.ranking

import co.seldarel.squadr.common.interfaces.ViewModelType
import co.seldarel.squadr.domain.entities.ranking.RankingSpecDomainEntity
import co.seldarel.squadr.presentation.entities.ranking.RankingSpecPresentationEntity
import co.seldarel.squadr.presentation.entities.ranking.RankingSpecPresentationEntity.ChallengeNotStarted
import co.seldarel.squadr.presentation.entities.ranking.RankingSpecPresentationEntity.MultiSeason
import co.seldarel.squadr.presentation.entities.ranking.RankingSpecPresentationEntity.SeasonOnly
import co.seldarel.squadr.presentation.entities.ranking.RankingSpecPresentationEntity.TotalOnly
import co.seldarel.squadr.presentation.entities.ranking.RankingSpecPresentationEntity.Unknown

import java.util.Locale

class RankingSpecPresentationMapper : ViewModelType<RankingSpecDomainEntity, RankingSpecPresentationEntity> {
    override fun convert(input: RankingSpecDomainEntity): RankingSpecPresentationEntity {
        // With a start date, a challenge that is not ongoing outside the first season yields
        // Unknown; without a start date, any challenge that is not ongoing yields TotalOnly.
        return input.nextChallengeStartDate?.let {
            if (input.isOngoingChallenge.not() && input.isFirstSeason) {
                // Formats with the device default locale, e.g. "5 March 14:30" in English.
                return ChallengeNotStarted(it.toString("d MMMM HH:mm", Locale.getDefault()))
            } else if (input.isOngoingChallenge && input.isFirstSeason) {
                return SeasonOnly()
            } else if (input.isOngoingChallenge && input.isFirstSeason.not()) {
                return MultiSeason()
            } else {
                return Unknown()
            }
        } ?: if (input.isOngoingChallenge && input.isFirstSeason) {
            return SeasonOnly()
        } else if (input.isOngoingChallenge && input.isFirstSeason.not()) {
            return MultiSeason()
        } else if (input.isOngoingChallenge.not()) {
            return TotalOnly()
        } else {
            return Unknown()
        }
    }
}
