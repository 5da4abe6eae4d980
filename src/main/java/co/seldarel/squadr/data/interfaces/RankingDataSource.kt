/*
 * Declares ranking reads for groups, the spec, a ranking and a group ranking, each in a Result.
 */
package co.seldarel.squadr.data.interfaces

import co.seldarel.squadr.data.entities.ranking.RankingDataEntity
import co.seldarel.squadr.data.entities.ranking.RankingSpecDataEntity
import co.seldarel.squadr.data.entities.ranking.group.GroupDataEntity
import co.seldarel.squadr.data.entities.ranking.group.RankingGroupDataEntity

interface RankingDataSource {
    suspend fun listRankingGroups(): Result<List<GroupDataEntity>>
    suspend fun getRankingSpec(): Result<RankingSpecDataEntity>
    /**
     * The Boolean season flag is passed through; getRankingGroup takes the same flag.
     */
    suspend fun getRanking(season: Boolean): Result<RankingDataEntity>
    suspend fun getRankingGroup(season: Boolean): Result<RankingGroupDataEntity>
}
