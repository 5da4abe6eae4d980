/*
 * Declares suspend calls for space lookup and configuration: resolving a space id from a code, and
 * fetching the space, its groups, the white-label data and the languages.
 */
package com.seldarel.squadr.remote.interfaces

import com.seldarel.squadr.remote.entities.IdRemoteEntity
import com.seldarel.squadr.remote.entities.environment.SpaceRemoteEntity
import com.seldarel.squadr.remote.entities.environment.WhiteLabelRemoteEntity
import com.seldarel.squadr.remote.entities.language.LanguageRemoteEntity
import com.seldarel.squadr.remote.entities.ranking.group.GroupRemoteEntity

interface EnvironmentRemoteSource {

    suspend fun getSpaceIdByCode(code: String): Result<IdRemoteEntity>

    suspend fun getSpace(): Result<SpaceRemoteEntity>

    /**
     * Unlike getSpace, this call takes the space id explicitly.
     */
    suspend fun getSpaceGroups(spaceId: String): Result<List<GroupRemoteEntity>>

    suspend fun getWhiteLabel(): Result<WhiteLabelRemoteEntity>

    suspend fun getLanguages(): Result<List<LanguageRemoteEntity>>
}
