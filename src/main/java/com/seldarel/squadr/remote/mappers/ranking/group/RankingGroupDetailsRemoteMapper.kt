package com.seldarel.squadr.remote.mappers.ranking.group

import co.seldarel.squadr.data.entities.ranking.group.RankingGroupDetailsDataEntity

import com.seldarel.squadr.remote.entities.ranking.group.RankingGroupDetailsRemoteEntity

/**
 * The remote points value is stored as quantity on the data side; name and rank pass through
 * unchanged.
 */
fun RankingGroupDetailsRemoteEntity.toRankingGroupDetailsDataEntity(): RankingGroupDetailsDataEntity = RankingGroupDetailsDataEntity(
    name = this.name,
    quantity = this.points,
    rank = this.rank
)

fun List<RankingGroupDetailsRemoteEntity>.toRankingGroupDetailsDataEntityList(): List<RankingGroupDetailsDataEntity> = this.map {
    it.toRankingGroupDetailsDataEntity()
}
