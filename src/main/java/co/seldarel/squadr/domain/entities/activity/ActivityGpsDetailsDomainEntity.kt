/*
 * Holds summary figures for a GPS-tracked activity alongside its recorded trace points and
 * polyline string.
 */
package co.seldarel.squadr.domain.entities.activity

import co.seldarel.squadr.domain.entities.sport.run.gps.SportGpsLocationDomainEntity

data class ActivityGpsDetailsDomainEntity(val type: String, val points: Int, val distance: Int, val duration: Int, val elevation: Int, val speed: Double, val gpsTrace: List<SportGpsLocationDomainEntity>, val polyline: String)
