/*
 * Fetches group lists, the ranking spec, a ranking and a group ranking from a ranking data source
 * and maps each result to its domain entity. Every method returns a cold flow that emits one
 * value, runs the fetch and mapping on the IO dispatcher, and rethrows a failed result to the
 * collector as an exception.
 */
package co.seldarel.squadr.data.repositories

import co.seldarel.squadr.data.interfaces.RankingDataSource
import co.seldarel.squadr.data.mappers.ranking.RankingDataMapper
import co.seldarel.squadr.data.mappers.ranking.group.toDomainEntities
import co.seldarel.squadr.data.mappers.ranking.group.toDomainEntity
import co.seldarel.squadr.data.mappers.ranking.spec.RankingSpecDataMapper
import co.seldarel.squadr.domain.entities.ranking.RankingDomainEntity
import co.seldarel.squadr.domain.entities.ranking.RankingSpecDomainEntity
import co.seldarel.squadr.domain.entities.ranking.group.GroupDomainEntity
import co.seldarel.squadr.domain.entities.ranking.group.RankingGroupDomainEntity
import co.seldarel.squadr.domain.interfaces.RankingRepositorySource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class RankingRepository(
    private val rankingSource: RankingDataSource
) : RankingRepositorySource {
    override fun getGroupRankings(): Flow<List<GroupDomainEntity>> {
        return flow {
            emit(rankingSource.listRankingGroups().getOrThrow().toDomainEntities())
        }.flowOn(Dispatchers.IO)
    }

    override fun getRankingSpec(): Flow<RankingSpecDomainEntity> {
        return flow {
            // A new mapper is built on each collection; unlike the ranking and group ranking
            // calls, the spec fetch takes no refresh flag.
            emit(RankingSpecDataMapper().toOutput(rankingSource.getRankingSpec().getOrThrow()))
        }.flowOn(Dispatchers.IO)
    }

    override fun getRanking(refresh: Boolean): Flow<RankingDomainEntity> {
        return flow {
            // refresh goes to the data source unchanged; this class keeps no cache and does not
            // decide when to refresh.
            emit(RankingDataMapper().toOutput(rankingSource.getRanking(refresh).getOrThrow()))
        }.flowOn(Dispatchers.IO)
    }

    override fun getGroupRanking(refresh: Boolean): Flow<RankingGroupDomainEntity> {
        return flow {
            emit(rankingSource.getRankingGroup(refresh).getOrThrow().toDomainEntity())
        }.flowOn(Dispatchers.IO)
    }
}
