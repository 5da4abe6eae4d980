/*
 * Declares environment and configuration access, mixing synchronous getters with Flow-returning
 * lookups.
 */
package co.seldarel.squadr.domain.interfaces

import co.seldarel.squadr.common.entities.RegisterStatus
import co.seldarel.squadr.domain.entities.distanceUnit.DistanceUnitDomainEntity
import co.seldarel.squadr.domain.entities.environment.WhiteLabelDomainEntity
import co.seldarel.squadr.domain.entities.language.LanguageDomainEntity
import co.seldarel.squadr.domain.entities.ranking.group.GroupDomainEntity
import kotlinx.coroutines.flow.Flow

interface EnvironmentRepositorySource {
    /**
     * Synchronous and nullable, unlike the Flow-based calls, so callers must handle a missing base
     * URL.
     */
    fun getBaseUrl(): String?
    fun isAvailable(): Flow<Boolean>
    fun getGroups(spaceId: String): Flow<List<GroupDomainEntity>>
    fun getWhiteLabel(): Flow<WhiteLabelDomainEntity>
    fun getDistanceUnits(): Flow<List<DistanceUnitDomainEntity>>
    fun getLanguages(): Flow<List<LanguageDomainEntity>>
    /**
     * Takes a code String and emits the translation as a String.
     */
    fun getTranslation(code: String): Flow<String>
    /**
     * This getter, isTrackingEnabled and getRegion return directly without a Flow; only getRegion
     * may be null.
     */
    fun getRegisterStatus(): RegisterStatus
    fun isTrackingEnabled(): Boolean
    fun getRegion(): String?
}
