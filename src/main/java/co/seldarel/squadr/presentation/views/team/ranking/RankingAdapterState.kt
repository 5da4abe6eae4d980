/*
 * Models the rows of a ranking list as a sealed hierarchy in which each data subclass wraps one
 * presentation entity: a season, global or group header, a medal section, a team or a group. Code
 * that switches on the subtype can pick the row's layout and read its payload. Data classes give
 * each row value equality over its wrapped entity.
 */
package co.seldarel.squadr.presentation.views.team.ranking

import co.seldarel.squadr.presentation.entities.ranking.RankingGlobalDefaultHeaderPresentationEntity
import co.seldarel.squadr.presentation.entities.ranking.RankingGroupHeaderPresentationEntity
import co.seldarel.squadr.presentation.entities.ranking.RankingMedalPresentationEntity
import co.seldarel.squadr.presentation.entities.ranking.RankingSeasonDefaultHeaderPresentationEntity
import co.seldarel.squadr.presentation.entities.ranking.RankingTeamPresentationEntity
import co.seldarel.squadr.presentation.entities.ranking.group.GroupPresentationEntity
import co.seldarel.squadr.presentation.entities.ranking.group.RankingGroupDetailsPresentationEntity
import co.seldarel.squadr.presentation.entities.team.TeamSearchPresentationEntity

/**
 * Every direct subtype is declared here, so a `when` over this class can be exhaustive without an
 * else branch.
 */
sealed class RankingAdapterState {
    data class RankingSeasonDefaultHeader(val header: RankingSeasonDefaultHeaderPresentationEntity) : RankingAdapterState()
    data class RankingGlobalDefaultHeader(val header: RankingGlobalDefaultHeaderPresentationEntity) : RankingAdapterState()
    data class RankingGroupHeader(val header: RankingGroupHeaderPresentationEntity) : RankingAdapterState()
    data class RankingGroupItem(val group: RankingGroupDetailsPresentationEntity) : RankingAdapterState()
    data class RankingGlobalItem(val team: RankingTeamPresentationEntity) : RankingAdapterState()

    /**
     * Equality and hashing are written by hand and depend only on the private header field, so two
     * instances with equal headers compare equal.
     */
    class RankingHeader protected constructor() : RankingAdapterState() {
        private var header: RankingSeasonDefaultHeaderPresentationEntity? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RankingHeader) return false
            return header == other.header
        }

        override fun hashCode(): Int = header!!.hashCode()

        override fun toString(): String = "RankingHeader(header=$header)"
    }

    data class RankingSection(val medal: RankingMedalPresentationEntity) : RankingAdapterState()
    data class RankingItem(val team: RankingTeamPresentationEntity) : RankingAdapterState()
    /**
     * These three nested data classes do not extend RankingAdapterState, so a `when` over
     * RankingAdapterState never sees them, and they cannot be put into a
     * `List<RankingAdapterState>`.
     */
    data class RankingChallengeNotStartedHeader(val challengeStartDate: String)
    data class RankingChallengeNotStartedTeamSection(val team: TeamSearchPresentationEntity)
    data class RankingChallengeNotStartedGroupSection(val group: GroupPresentationEntity)
}
