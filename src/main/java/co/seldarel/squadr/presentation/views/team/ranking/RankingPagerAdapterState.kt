/*
 * Describes what each page of a ranking pager shows, as a sealed hierarchy. The not-started state
 * carries the challenge start date plus optional lists of unranked teams and groups. The season
 * and global pages carry a prepared list of RankingAdapterState rows. RankingSaison and
 * RankingGlobal keep a default ranking and a group ranking in private nullable fields, and they
 * define equality, hashing and text output by hand over both.
 */
package co.seldarel.squadr.presentation.views.team.ranking

import co.seldarel.squadr.presentation.entities.ranking.RankingPresentationEntity
import co.seldarel.squadr.presentation.entities.ranking.group.GroupPresentationEntity
import co.seldarel.squadr.presentation.entities.ranking.group.RankingGroupPresentationEntity
import co.seldarel.squadr.presentation.entities.team.TeamSearchPresentationEntity

sealed class RankingPagerAdapterState {
    /**
     * Both lists default to null. A null list and an empty list are different values, so the
     * generated equals treats them as unequal.
     */
    data class RankingChallengeNotStarted(val challengeStartDate: String, val teamsNotRanked: List<TeamSearchPresentationEntity>? = null, val groups: List<GroupPresentationEntity>? = null) : RankingPagerAdapterState()
    /**
     * The generated equals compares items element by element, using each row subtype's own
     * equality.
     */
    data class RankingSaison2(val items: List<RankingAdapterState>) : RankingPagerAdapterState()
    data class RankingGlobal2(val items: List<RankingAdapterState>) : RankingPagerAdapterState()

    class RankingSaison protected constructor() : RankingPagerAdapterState() {
        private var defaultRanking: RankingPresentationEntity.RankingSeasonPresentationEntity? = null
        private var groupRanking: RankingGroupPresentationEntity? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RankingSaison) return false
            if (defaultRanking != other.defaultRanking) return false
            return groupRanking == other.groupRanking
        }

        /**
         * The hash follows equals and treats a null field as 0. For example, a null defaultRanking
         * with a groupRanking hashing to 7 gives 0 * 31 + 7 = 7.
         */
        override fun hashCode(): Int =
            (defaultRanking?.hashCode() ?: 0) * 31 + (groupRanking?.hashCode() ?: 0)

        override fun toString(): String =
            "RankingSaison(defaultRanking=$defaultRanking, groupRanking=$groupRanking)"
    }

    /**
     * Its equals requires another RankingGlobal, so it never equals a RankingSaison, even when
     * both fields match.
     */
    class RankingGlobal protected constructor() : RankingPagerAdapterState() {
        private var defaultRanking: RankingPresentationEntity.RankingGlobalPresentationEntity? = null
        private var groupRanking: RankingGroupPresentationEntity? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RankingGlobal) return false
            if (defaultRanking != other.defaultRanking) return false
            return groupRanking == other.groupRanking
        }

        override fun hashCode(): Int =
            (defaultRanking?.hashCode() ?: 0) * 31 + (groupRanking?.hashCode() ?: 0)

        override fun toString(): String =
            "RankingGlobal(defaultRanking=$defaultRanking, groupRanking=$groupRanking)"
    }
}
