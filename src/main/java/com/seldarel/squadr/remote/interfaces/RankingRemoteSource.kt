/*
 * Declares suspend calls for the ranking spec, the ranking, the ranking groups and a single
 * ranking group. A season flag is passed to both getRanking and getRankingGroup.
 */
package com.seldarel.squadr.remote.interfaces

import com.seldarel.squadr.remote.entities.ranking.RankingRemoteEntity
import com.seldarel.squadr.remote.entities.ranking.RankingSpecRemoteEntity
import com.seldarel.squadr.remote.entities.ranking.group.GroupRemoteEntity
import com.seldarel.squadr.remote.entities.ranking.group.RankingGroupRemoteEntity

interface RankingRemoteSource {

    suspend fun getRankingSpec(): Result<RankingSpecRemoteEntity>

    suspend fun getRanking(season: Boolean): Result<RankingRemoteEntity>

    suspend fun getRankingGroups(): Result<List<GroupRemoteEntity>>

    suspend fun getRankingGroup(season: Boolean): Result<RankingGroupRemoteEntity>
}
