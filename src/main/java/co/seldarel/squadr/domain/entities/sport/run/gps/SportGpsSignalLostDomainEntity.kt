/*
 * Records a span without GPS signal and the steps counted during it.
 */
package co.seldarel.squadr.domain.entities.sport.run.gps

import org.joda.time.DateTime

data class SportGpsSignalLostDomainEntity (
    val startAt: DateTime,
    val endAt: DateTime,
    var steps: Int = 0
)
