/*
 * Pairs a list of distance units with the user's selected unit; both properties are reassignable,
 * and the selected unit starts as null.
 */
package co.seldarel.squadr.domain.entities.user

import co.seldarel.squadr.common.entities.DistanceUnits
import co.seldarel.squadr.domain.entities.distanceUnit.DistanceUnitDomainEntity

data class UserDistanceUnitsDomainEntity(
    var distanceUnits: List<DistanceUnitDomainEntity>,
    var userDistanceUnit: DistanceUnits? = null
)
