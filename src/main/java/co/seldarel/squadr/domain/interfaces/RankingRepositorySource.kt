package co.seldarel.squadr.domain.interfaces

import co.seldarel.squadr.domain.entities.ranking.RankingDomainEntity
import co.seldarel.squadr.domain.entities.ranking.RankingSpecDomainEntity
import co.seldarel.squadr.domain.entities.ranking.group.GroupDomainEntity
import co.seldarel.squadr.domain.entities.ranking.group.RankingGroupDomainEntity
import kotlinx.coroutines.flow.Flow

interface RankingRepositorySource {
    fun getGroupRankings(): Flow<List<GroupDomainEntity>>
    /**
     * The spec and group list are non-null, unlike the two ranking getters below.
     */
    fun getRankingSpec(): Flow<RankingSpecDomainEntity>
    /**
     * Both ranking getters take the season flag and may emit null.
     */
    fun getRanking(season: Boolean): Flow<RankingDomainEntity?>
    fun getGroupRanking(season: Boolean): Flow<RankingGroupDomainEntity?>
}
