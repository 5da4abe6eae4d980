/*
 * Adapts the remote ranking API to the data layer: each method calls the matching
 * RankingRemoteSource function and maps the payload of the returned Result into a data entity. The
 * mapping runs inside runCatching, so a remote failure and an exception thrown by a mapper both
 * reach the caller as a failed Result.
 */
package com.seldarel.squadr.remote.sources

import co.seldarel.squadr.data.entities.ranking.RankingDataEntity
import co.seldarel.squadr.data.entities.ranking.RankingSpecDataEntity
import co.seldarel.squadr.data.entities.ranking.group.GroupDataEntity
import co.seldarel.squadr.data.entities.ranking.group.RankingGroupDataEntity
import co.seldarel.squadr.data.interfaces.RankingDataSource
import com.seldarel.squadr.remote.interfaces.RankingRemoteSource
import com.seldarel.squadr.remote.mappers.ranking.RankingRemoteMapper
import com.seldarel.squadr.remote.mappers.ranking.group.toGroupDataEntityList
import com.seldarel.squadr.remote.mappers.ranking.group.toRankingGroupDataEntity
import com.seldarel.squadr.remote.mappers.ranking.spec.RankingSpecRemoteMapper

class RankingSource(private val remote: RankingRemoteSource): RankingDataSource {
    override suspend fun listRankingGroups(): Result<List<GroupDataEntity>> {
        val result = remote.getRankingGroups()
        // getOrThrow rethrows a remote failure, and runCatching catches it again, so the caller
        // gets the same exception wrapped in a new Result.
        return result.runCatching {
            getOrThrow().toGroupDataEntityList()
        }
    }

    override suspend fun getRankingSpec(): Result<RankingSpecDataEntity> {
        val result = remote.getRankingSpec()
        return result.runCatching {
            getOrThrow().let { RankingSpecRemoteMapper().toOutput(it) }
        }
    }

    override suspend fun getRanking(season: Boolean): Result<RankingDataEntity> {
        val result = remote.getRanking(season)
        return result.runCatching {
            // A new RankingRemoteMapper is built on each call; the season flag only decides what
            // the remote returns and plays no part in the mapping.
            getOrThrow().let { RankingRemoteMapper().toOutput(it) }
        }
    }

    override suspend fun getRankingGroup(season: Boolean): Result<RankingGroupDataEntity> {
        val result = remote.getRankingGroup(season)
        return result.runCatching {
            getOrThrow().toRankingGroupDataEntity()
        }
    }
}
