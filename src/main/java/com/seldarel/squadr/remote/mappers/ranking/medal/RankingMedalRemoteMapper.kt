/*
 * Maps ranking medals in both directions between the remote and data layers through the
 * ViewModelType2 contract. toOutput converts remote to data, toInput converts back, and the two
 * list helpers hand whole lists to that interface's bulk methods mapAllToOutput and mapAllToInput.
 */
package com.seldarel.squadr.remote.mappers.ranking.medal

import co.seldarel.squadr.common.interfaces.ViewModelType2
import co.seldarel.squadr.data.entities.ranking.RankingMedalDataEntity

import com.seldarel.squadr.remote.entities.ranking.RankingMedalRemoteEntity

class RankingMedalRemoteMapper: ViewModelType2<RankingMedalRemoteEntity, RankingMedalDataEntity> {
    /**
     * The public image takes precedence when present. If publicImage and image are both set, the
     * result uses publicImage; if publicImage is null, it falls back to image.
     */
    override fun toOutput(input: RankingMedalRemoteEntity): RankingMedalDataEntity {
        return RankingMedalDataEntity(
            id = input.id,
            minimalRank = input.minimalRank,
            image = input.publicImage ?: input.image,
            defaultImage = input.defaultImage,
            color = input.color,
            name = input.name,
            description = input.description
        )
    }

    fun toRankingMedalDataEntityList(list: List<RankingMedalRemoteEntity>): List<RankingMedalDataEntity>{
        return mapAllToOutput(list)
    }

    /**
     * The round trip loses information, because both image and publicImage receive the single data
     * image, so any earlier difference between them cannot be restored.
     */
    override fun toInput(output: RankingMedalDataEntity): RankingMedalRemoteEntity {
        return RankingMedalRemoteEntity(
            id = output.id,
            minimalRank = output.minimalRank,
            image = output.image,
            publicImage = output.image,
            defaultImage = output.defaultImage,
            color = output.color,
            name = output.name,
            description = output.description,
        )
    }

    fun toRankingMedalRemoteEntityList(list: List<RankingMedalDataEntity>): List<RankingMedalRemoteEntity>{
        return mapAllToInput(list)
    }
}
