/*
 * Turns remote ranking-group detail records into data-layer details, either one at a time or as a
 * list, with no filtering or reordering.
 */
package com.seldarel.squadr.remote.mappers.ranking.group

import co.seldarel.squadr.data.entities.ranking.group.RankingGroupDetailsDataEntity

import com.seldarel.squadr.remote.entities.ranking.group.RankingGroupDetailsRemoteEntity

/**
 * Name, points and rank pass through unchanged.
 */
fun RankingGroupDetailsRemoteEntity.toRankingGroupDetailsDataEntity(): RankingGroupDetailsDataEntity = RankingGroupDetailsDataEntity(
    name = this.name,
    points = this.points,
    rank = this.rank
)

/**
 * Keeps the list's size and order, and an empty list yields an empty list.
 */
fun List<RankingGroupDetailsRemoteEntity>.toRankingGroupDetailsDataEntityList(): List<RankingGroupDetailsDataEntity> = this.map {
    it.toRankingGroupDetailsDataEntity()
}
