/*
 * Maps a remote space into a space data entity, copying id, membersInTeamMax and features and
 * filling fixed defaults for missing boost settings.
 */
package com.seldarel.squadr.remote.mappers.auth.space

import co.seldarel.squadr.common.interfaces.ViewModelType
import co.seldarel.squadr.data.entities.environment.SpaceDataEntity
import com.seldarel.squadr.remote.entities.environment.SpaceRemoteEntity

class SpaceRemoteMapper : ViewModelType<SpaceRemoteEntity, SpaceDataEntity> {
    override fun convert(input: SpaceRemoteEntity): SpaceDataEntity {
        // A null boostDuration becomes 24, boostPercentage 10 and maxReceivedBoosts 3; a zero sent
        // by the server is kept, since only null triggers a default.
        return SpaceDataEntity(
            id = input.id,
            membersInTeamMax = input.membersInTeamMax,
            features = input.features,
            boostDuration = input.boostDuration ?: 24,
            boostPercentage = input.boostPercentage ?: 10,
            maxReceivedBoosts = input.maxReceivedBoosts ?: 3,
        )
    }

}
