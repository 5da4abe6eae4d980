package com.seldarel.squadr.remote.mappers.ranking.group

import co.seldarel.squadr.data.entities.ranking.group.RankingGroupDataEntity

import com.seldarel.squadr.remote.entities.ranking.group.RankingGroupRemoteEntity

fun RankingGroupRemoteEntity.toRankingGroupDataEntity() = RankingGroupDataEntity(
    myRank = this.rank,
    list = this.groups?.toRankingGroupDetailsDataEntityList() ?: listOf()
)
