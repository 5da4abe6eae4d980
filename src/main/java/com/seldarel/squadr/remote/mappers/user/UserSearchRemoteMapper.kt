/*
 * Maps user search results one way, from remote to data entities, singly or as a list.
 */
package com.seldarel.squadr.remote.mappers.user

import co.seldarel.squadr.data.entities.user.UserSearchDataEntity
import com.seldarel.squadr.remote.entities.user.UserSearchRemoteEntity

/**
 * A null team name becomes an empty string, and image is used only when publicImage is null.
 */
fun UserSearchRemoteEntity.toUserSearchData(): UserSearchDataEntity = UserSearchDataEntity(
        id = id,
        fullName = fullName,
        teamName = teamName ?: "",
        image = publicImage ?: image
)

fun List<UserSearchRemoteEntity>.toUserSearchDataList(): List<UserSearchDataEntity> = map{ it.toUserSearchData() }
