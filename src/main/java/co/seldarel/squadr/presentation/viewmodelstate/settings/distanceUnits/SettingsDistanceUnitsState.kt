/*
 * Holds the distance-units settings screen state as mutable fields, with hand-written equality,
 * hashing and text form over all four fields.
 */
package co.seldarel.squadr.presentation.viewmodelstate.settings.distanceUnits

import co.seldarel.squadr.common.entities.DistanceUnits
import co.seldarel.squadr.common.entities.SQDError
import co.seldarel.squadr.presentation.entities.distanceUnit.DistanceUnitPresentationEntity

class SettingsDistanceUnitsState(
    var loading: Boolean = false,
    var error: SQDError? = null,
    var distanceUnits: List<DistanceUnitPresentationEntity> = emptyList(),
    var distanceUnit: DistanceUnits? = null
) {

    override operator fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SettingsDistanceUnitsState) return false

        if (loading != other.loading) return false
        if (error != other.error) return false
        if (distanceUnits != other.distanceUnits) return false
        return distanceUnit == other.distanceUnit
    }

    /**
     * Folds the fields in declaration order with a factor of 31, counting true as 1 and null as 0.
     * For example, loading=true, no error, an empty list (hash 1) and no unit give 1, 31, 962,
     * then 29822.
     */
    override fun hashCode(): Int {
        var result = if (loading) 1 else 0
        result = 31 * result + (error?.hashCode() ?: 0)
        result = 31 * result + distanceUnits.hashCode()
        result = 31 * result + (distanceUnit?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SettingsDistanceUnitsState(" +
                "loading=$loading, " +
                "error=$error, " +
                "distanceUnits=$distanceUnits, " +
                "distanceUnit=$distanceUnit"+
                ")"
    }
}
