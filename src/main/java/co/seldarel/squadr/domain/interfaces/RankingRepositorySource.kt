/*
 * Declares ranking lookups as Flows: group rankings, the ranking spec, and individual and group
 * rankings.
 */
package co.seldarel.squadr.domain.interfaces

import co.seldarel.squadr.domain.entities.ranking.RankingDomainEntity
import co.seldarel.squadr.domain.entities.ranking.RankingSpecDomainEntity
import co.seldarel.squadr.domain.entities.ranking.group.GroupDomainEntity
import co.seldarel.squadr.domain.entities.ranking.group.RankingGroupDomainEntity
import kotlinx.coroutines.flow.Flow

interface RankingRepositorySource {
    /**
     * Returns GroupDomainEntity, the same type that EnvironmentRepositorySource.getGroups yields
     * for a space.
     */
    fun getGroupRankings(): Flow<List<GroupDomainEntity>>
    fun getRankingSpec(): Flow<RankingSpecDomainEntity>
    /**
     * Both ranking getters take the season flag.
     */
    fun getRanking(season: Boolean): Flow<RankingDomainEntity>
    fun getGroupRanking(season: Boolean): Flow<RankingGroupDomainEntity>
}
