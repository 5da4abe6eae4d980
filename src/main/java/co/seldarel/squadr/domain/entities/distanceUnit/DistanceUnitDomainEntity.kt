/*
 * Distance unit record; id and labelId stay reassignable, while code is read-only and defaults to
 * null.
 */
package co.seldarel.squadr.domain.entities.distanceUnit

data class DistanceUnitDomainEntity(
    var id: String,
    var labelId: String,
    val code: String? = null,
)
