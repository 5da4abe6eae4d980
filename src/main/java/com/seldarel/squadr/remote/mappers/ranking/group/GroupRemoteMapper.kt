/*
 * Converts group records from the remote layer into data-layer groups by copying id and name. The
 * list form maps each element in order.
 */
package com.seldarel.squadr.remote.mappers.ranking.group

import co.seldarel.squadr.data.entities.ranking.group.GroupDataEntity

import com.seldarel.squadr.remote.entities.ranking.group.GroupRemoteEntity

fun GroupRemoteEntity.toGroupDataEntity() =
    GroupDataEntity(
        id = id,
        name = name
    )

fun List<GroupRemoteEntity>.toGroupDataEntityList(): List<GroupDataEntity> = this.map {
    it.toGroupDataEntity()
}
