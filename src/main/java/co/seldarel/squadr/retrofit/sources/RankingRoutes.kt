/*
 * Implements RankingRemoteSource by forwarding each ranking request to the ranking service
 * obtained from the injected ServiceProvider. Every call runs inside the inherited apiCall block,
 * and its Result is returned to the caller as is. The service is fetched from the provider on each
 * call rather than kept in a field.
 */
package co.seldarel.squadr.retrofit.sources

import co.seldarel.squadr.retrofit.services.BaseService
import co.seldarel.squadr.retrofit.services.ServiceProvider

import com.seldarel.squadr.remote.entities.ranking.RankingRemoteEntity
import com.seldarel.squadr.remote.entities.ranking.RankingSpecRemoteEntity
import com.seldarel.squadr.remote.entities.ranking.group.GroupRemoteEntity
import com.seldarel.squadr.remote.entities.ranking.group.RankingGroupRemoteEntity
import com.seldarel.squadr.remote.interfaces.RankingRemoteSource

class RankingRoutes(private val serviceProvider: ServiceProvider) : BaseService(), RankingRemoteSource {

    override suspend fun getRankingGroups(): Result<List<GroupRemoteEntity>> {
        return apiCall {
            serviceProvider.getRankingService().getRankingGroups()
        }
    }

    override suspend fun getRankingSpec(): Result<RankingSpecRemoteEntity> {
        return apiCall {
            serviceProvider.getRankingService().getRankingSpec()
        }
    }

    /**
     * The season flag picks the endpoint: true requests the season ranking, false the global one.
     */
    override suspend fun getRanking(season: Boolean): Result<RankingRemoteEntity> {
        return apiCall {
            if (season) serviceProvider.getRankingService().getSeasonRanking()
            else serviceProvider.getRankingService().getGlobalRanking()
        }
    }

    /**
     * Same switch as getRanking, choosing between the season and global group rankings.
     */
    override suspend fun getRankingGroup(season: Boolean): Result<RankingGroupRemoteEntity> {
        return apiCall {
            if (season) serviceProvider.getRankingService().getSeasonGroupRanking()
            else serviceProvider.getRankingService().getGlobalGroupRanking()
        }
    }
}
