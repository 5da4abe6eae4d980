/*
 * Closed set of ranking layouts, so a `when` over it can be exhaustive without an else branch.
 */
package co.seldarel.squadr.presentation.entities.ranking

sealed class RankingSpecPresentationEntity {

    data class ChallengeNotStarted(val date: String) : RankingSpecPresentationEntity()

    /**
     * These stateless plain classes use identity equality, so match them with `is`, not `==`.
     */
    class SeasonOnly : RankingSpecPresentationEntity()

    class TotalOnly : RankingSpecPresentationEntity()

    class MultiSeason : RankingSpecPresentationEntity()

    class Unknown : RankingSpecPresentationEntity()
}
