/*
 * Declares reads for the space, the white label, groups and languages, plus resolving a code to a
 * String; each result comes back in a Result.
 */
package co.seldarel.squadr.data.interfaces

import co.seldarel.squadr.data.entities.environment.LanguageDataEntity
import co.seldarel.squadr.data.entities.environment.SpaceDataEntity
import co.seldarel.squadr.data.entities.environment.WhiteLabelDataEntity
import co.seldarel.squadr.data.entities.ranking.group.GroupDataEntity

interface EnvironmentDataSource {
    /**
     * The resolved value is returned as a plain String.
     */
    suspend fun resolveSpaceCode(code: String): Result<String>
    suspend fun getSpace(): Result<SpaceDataEntity>
    suspend fun getWhiteLabel(): Result<WhiteLabelDataEntity>
    /**
     * Unlike getSpace, which takes no argument, group listing needs a spaceId.
     */
    suspend fun listGroups(spaceId: String): Result<List<GroupDataEntity>>
    suspend fun listLanguages(): Result<List<LanguageDataEntity>>
}
