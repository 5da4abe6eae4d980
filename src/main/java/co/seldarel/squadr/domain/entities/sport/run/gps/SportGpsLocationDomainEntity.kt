/*
 * Describes one recorded GPS point: its timestamp, coordinates, altitude, distance, speed, bearing
 * and path-type label.
 */
package co.seldarel.squadr.domain.entities.sport.run.gps

import org.joda.time.DateTime

data class SportGpsLocationDomainEntity (
    val time: DateTime,
    val latitude: Double,
    val longitude: Double,
    val altitude: Double,
    val distance: Double,
    val speed: Double,
    val pathType: String,
    val bearing: Float,
)
