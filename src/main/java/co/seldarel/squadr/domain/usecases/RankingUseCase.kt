/*
 * Forwards each ranking request to one repository call. There is no local state, so calls can
 * happen in any order.
 */
package co.seldarel.squadr.domain.usecases

import co.seldarel.squadr.domain.entities.ranking.RankingDomainEntity
import co.seldarel.squadr.domain.entities.ranking.RankingSpecDomainEntity
import co.seldarel.squadr.domain.entities.ranking.group.GroupDomainEntity
import co.seldarel.squadr.domain.entities.ranking.group.RankingGroupDomainEntity
import co.seldarel.squadr.domain.interfaces.RankingRepositorySource
import kotlinx.coroutines.flow.Flow

class RankingUseCase(private val rankingRepository: RankingRepositorySource) {

    /**
     * The flag is passed on unchanged.
     */
    fun getRanking(season: Boolean): Flow<RankingDomainEntity> {
        return rankingRepository.getRanking(season)
    }

    /**
     * The season flag goes to getGroupRanking, as it does for getRanking.
     */
    fun getRankingGroup(season: Boolean): Flow<RankingGroupDomainEntity> {
        return rankingRepository.getGroupRanking(season)
    }

    /**
     * Takes no parameters; the whole spec comes from the repository.
     */
    fun getRankingSpec(): Flow<RankingSpecDomainEntity> {
        return rankingRepository.getRankingSpec()
    }

    /**
     * Returns the group list itself, not a ranking of one group.
     */
    fun getRankingGroups(): Flow<List<GroupDomainEntity>> {
        return rankingRepository.getGroupRankings()
    }
}
