/*
 * Declares ranking reads: global and season rankings, each in a per-user form and a group form,
 * plus the list of groups and the ranking spec.
 */
package co.seldarel.squadr.retrofit.services

import com.seldarel.squadr.remote.entities.ranking.RankingRemoteEntity
import com.seldarel.squadr.remote.entities.ranking.RankingSpecRemoteEntity
import com.seldarel.squadr.remote.entities.ranking.group.GroupRemoteEntity
import com.seldarel.squadr.remote.entities.ranking.group.RankingGroupRemoteEntity
import retrofit2.Response
import retrofit2.http.GET

interface RankingService {

    /**
     * The my/ranking paths decode to RankingRemoteEntity, while the my/entities/ranking paths
     * decode to RankingGroupRemoteEntity.
     */
    @GET("my/ranking/global")
    suspend fun getGlobalRanking(): Response<RankingRemoteEntity>

    @GET("my/entities/ranking/global")
    suspend fun getGlobalGroupRanking(): Response<RankingGroupRemoteEntity>

    @GET("my/ranking/season")
    suspend fun getSeasonRanking(): Response<RankingRemoteEntity>

    @GET("my/entities/ranking/season")
    suspend fun getSeasonGroupRanking(): Response<RankingGroupRemoteEntity>

    /**
     * Unlike the other paths here, it is not under my/.
     */
    @GET("entities")
    suspend fun getRankingGroups(): Response<List<GroupRemoteEntity>>

    /**
     * Returns a single spec entity rather than a ranking.
     */
    @GET("my/ranking/spec")
    suspend fun getRankingSpec(): Response<RankingSpecRemoteEntity>
}
