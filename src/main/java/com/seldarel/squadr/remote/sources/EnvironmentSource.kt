/*
 * Adapts the remote environment API to the data layer by forwarding each call and mapping
 * successful replies into data entities. Failures from the remote source pass through unchanged,
 * while an exception thrown during mapping becomes a failed Result instead of escaping the suspend
 * call.
 */
package com.seldarel.squadr.remote.sources

import co.seldarel.squadr.data.entities.environment.LanguageDataEntity
import co.seldarel.squadr.data.entities.environment.SpaceDataEntity
import co.seldarel.squadr.data.entities.environment.WhiteLabelDataEntity
import co.seldarel.squadr.data.entities.ranking.group.GroupDataEntity
import co.seldarel.squadr.data.interfaces.EnvironmentDataSource
import com.seldarel.squadr.remote.interfaces.EnvironmentRemoteSource
import com.seldarel.squadr.remote.mappers.auth.space.SpaceRemoteMapper
import com.seldarel.squadr.remote.mappers.environment.language.LanguageRemoteMapper
import com.seldarel.squadr.remote.mappers.environment.whiteLabel.toWhiteLabelDataEntity
import com.seldarel.squadr.remote.mappers.ranking.group.toGroupDataEntityList

internal class EnvironmentSource(
    private val remote: EnvironmentRemoteSource,
) : EnvironmentDataSource {

    /**
     * Only the id of the looked-up space is kept; the reply's other fields are dropped.
     */
    override suspend fun resolveSpaceCode(code: String): Result<String> =
        remote.getSpaceIdByCode(code).mapCatching { it.id }

    /**
     * A new mapper instance is built for each successful reply.
     */
    override suspend fun getSpace(): Result<SpaceDataEntity> =
        remote.getSpace().mapCatching { SpaceRemoteMapper().convert(it) }

    override suspend fun getWhiteLabel(): Result<WhiteLabelDataEntity> =
        remote.getWhiteLabel().mapCatching { it.toWhiteLabelDataEntity() }

    override suspend fun listGroups(spaceId: String): Result<List<GroupDataEntity>> =
        remote.getSpaceGroups(spaceId).mapCatching { it.toGroupDataEntityList() }

    override suspend fun listLanguages(): Result<List<LanguageDataEntity>> =
        remote.getLanguages().mapCatching { LanguageRemoteMapper().toLanguageDataEntities(it) }
}
