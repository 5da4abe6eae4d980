/*
 * Holds one GPS-tracked session's mutable state: timings, distance, elevation, step count,
 * polyline string, recorded points, pauses, signal-loss spans and the newest location.
 */
package co.seldarel.squadr.domain.entities.sport.run.gps

import org.joda.time.DateTime

data class SportGpsDomainEntity(
    val id: String,
    var startAt: DateTime,
    var endAt: DateTime? = null,
    var duration: Long,
    var distance: Double,
    val elevation: SportGpsElevationDomainEntity,
    var totalStep: Int = 0,
    var polyline: String = "",
    val path: MutableList<SportGpsLocationDomainEntity> = mutableListOf(),
    val pauses: MutableList<SportGpsPauseDomainEntity> = mutableListOf(),
    val stepsWhenGPSLost: MutableList<SportGpsSignalLostDomainEntity> = mutableListOf(),
    var newLocation: SportGpsLocationDomainEntity? = null
){
    // Always reports inequality, even when compared with itself.
    override fun equals(other: Any?): Boolean {
        // Collection lookups that rely on equals, such as contains or indexOf, therefore never
        // find an instance.
        return false
    }
}
