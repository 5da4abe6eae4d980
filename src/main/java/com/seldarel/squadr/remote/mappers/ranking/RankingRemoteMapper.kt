/*
 * Two-way mapper for rankings: the rank passes through unchanged, while teams and medals go to
 * their own mappers, which are created anew on each call.
 */
package com.seldarel.squadr.remote.mappers.ranking

import co.seldarel.squadr.common.interfaces.ViewModelType2
import co.seldarel.squadr.data.entities.ranking.RankingDataEntity
import com.seldarel.squadr.remote.entities.ranking.RankingRemoteEntity
import com.seldarel.squadr.remote.mappers.ranking.medal.RankingMedalRemoteMapper
import com.seldarel.squadr.remote.mappers.ranking.team.RankingTeamRemoteMapper

class RankingRemoteMapper: ViewModelType2<RankingRemoteEntity, RankingDataEntity> {
    override fun toOutput(input: RankingRemoteEntity) =
        RankingDataEntity(input.rank, RankingTeamRemoteMapper().toRankingTeamDataEntityList(input.teams),
            RankingMedalRemoteMapper().toRankingMedalDataEntityList(input.medals))

    /**
     * Mirrors toOutput, rebuilding the remote entity through the same nested mappers' remote-list
     * methods.
     */
    override fun toInput(output: RankingDataEntity) =
        RankingRemoteEntity(output.rank, RankingTeamRemoteMapper().toRankingTeamRemoteEntityList(output.teams),
            RankingMedalRemoteMapper().toRankingMedalRemoteEntityList(output.medals))
}
