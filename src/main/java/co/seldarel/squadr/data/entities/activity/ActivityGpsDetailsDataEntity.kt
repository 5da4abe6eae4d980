/*
 * Data-layer GPS summary for an activity: numeric totals, speed as a Double, the recorded location
 * trace and a polyline string.
 */
package co.seldarel.squadr.data.entities.activity

import co.seldarel.squadr.data.entities.sport.SportGpsLocationDataEntity

data class ActivityGpsDetailsDataEntity(
    val type: String,
    val points: Int,
    val distance: Int,
    val duration: Int,
    val elevation: Int,
    val speed: Double,
    val gpsTrace: List<SportGpsLocationDataEntity>,
    val polyline: String
)
