/*
 * Converts a remote group ranking into its data-layer form, reusing the group-details list mapper
 * from this package.
 */
package com.seldarel.squadr.remote.mappers.ranking.group

import co.seldarel.squadr.data.entities.ranking.group.RankingGroupDataEntity

import com.seldarel.squadr.remote.entities.ranking.group.RankingGroupRemoteEntity

/**
 * A null groups list becomes an empty list, so callers always get a list back.
 */
fun RankingGroupRemoteEntity.toRankingGroupDataEntity() = RankingGroupDataEntity(
    rank = this.rank,
    groups = this.groups?.toRankingGroupDetailsDataEntityList() ?: listOf()
)
