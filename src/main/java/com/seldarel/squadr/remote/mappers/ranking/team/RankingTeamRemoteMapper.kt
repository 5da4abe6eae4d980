/*
 * Maps ranking teams between remote and data forms through ViewModelType2, with list helpers that
 * pass whole lists to the interface's bulk methods. Id, name, points, rank and medals carry over
 * unchanged in both directions, and only the image fields are handled specially.
 */
package com.seldarel.squadr.remote.mappers.ranking.team

import co.seldarel.squadr.common.interfaces.ViewModelType2
import co.seldarel.squadr.data.entities.ranking.RankingTeamDataEntity

import com.seldarel.squadr.remote.entities.ranking.RankingTeamRemoteEntity

class RankingTeamRemoteMapper : ViewModelType2<RankingTeamRemoteEntity, RankingTeamDataEntity> {
    /**
     * The image is publicImage when it is non-null and image otherwise; for example, a null
     * publicImage with image set yields image.
     */
    override fun toOutput(input: RankingTeamRemoteEntity): RankingTeamDataEntity {
        return RankingTeamDataEntity(
            id = input.id,
            name = input.name,
            image = input.publicImage ?: input.image,
            points = input.points,
            rank = input.rank,
            medals = input.medals
        )
    }

    fun toRankingTeamDataEntityList(list: List<RankingTeamRemoteEntity>): List<RankingTeamDataEntity> {
        return mapAllToOutput(list)
    }

    /**
     * Both publicImage and image are filled from the one data image, so converting a remote team
     * to data and back does not restore a differing pair.
     */
    override fun toInput(output: RankingTeamDataEntity): RankingTeamRemoteEntity {
       return RankingTeamRemoteEntity(
           id = output.id,
           name = output.name,
           publicImage = output.image,
           image = output.image,
           points = output.points,
           rank = output.rank,
           medals = output.medals,
       )
    }

    fun toRankingTeamRemoteEntityList(list: List<RankingTeamDataEntity>): List<RankingTeamRemoteEntity> {
        return mapAllToInput(list)
    }
}
