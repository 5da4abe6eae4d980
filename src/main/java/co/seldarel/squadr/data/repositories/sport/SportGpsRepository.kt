/*
 * Keeps one GPS session in memory while a run is tracked, then encodes and uploads it.
 * startTracking must run first, because the location, distance, duration, pause and end-time
 * methods all change the shared currentSportGps and skip their work while it is null. exportGpx
 * turns the recorded path into an encoded polyline and sends the mapped data entity through the
 * data source on Dispatchers.Default. stopTracking clears the session, and isTracking and
 * getCurrentGps read the same field.
 */
package co.seldarel.squadr.data.repositories.sport

import co.seldarel.squadr.common.SQRPreferences
import co.seldarel.squadr.common.Utils
import co.seldarel.squadr.data.interfaces.SportDataSource
import co.seldarel.squadr.data.mappers.sport.gps.toSportGpsDataEntity
import co.seldarel.squadr.domain.entities.sport.run.gps.SportGpsDomainEntity
import co.seldarel.squadr.domain.entities.sport.run.gps.SportGpsElevationDomainEntity
import co.seldarel.squadr.domain.entities.sport.run.gps.SportGpsLocationDomainEntity
import co.seldarel.squadr.domain.entities.sport.run.gps.SportGpsPauseDomainEntity
import co.seldarel.squadr.domain.interfaces.SportGpsRepositorySource
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.PolyUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.joda.time.DateTime

/**
 * Holds at most one GPS session in memory. Null means there is no session, and every mutator below
 * does nothing until startTracking creates one.
 */
class SportGpsRepository(
    private val sportSource: SportDataSource,
    private val preferences: SQRPreferences
): SportGpsRepositorySource {
    private var currentSportGps: SportGpsDomainEntity? = null

    /**
     * Sets the end time but keeps the session, so exportGpx can still upload it afterwards.
     */
    override fun endTracking() {
        this.currentSportGps?.endAt = DateTime()
    }

    override fun stopTracking() {
        this.currentSportGps = null
    }

    /**
     * Adds one pause interval from startAt to endAt, and only runs when both the session and
     * startAt are passed through ifNonNull2.
     */
    override fun setTimeRange(startAt: DateTime?, endAt: DateTime) {
        Utils.ifNonNull2(this.currentSportGps, startAt) {sportGpsSafe, startAtSafe ->
            sportGpsSafe.pauses.add(SportGpsPauseDomainEntity(
                startAt = startAtSafe,
                endAt = endAt
            ))
        }
    }

    // Starts a new, empty GPS session.
    override fun startTracking() {
        // Replaces any earlier session and drops its data: the id is "0", the duration is 0, the
        // distance is 0.0 and the elevation object is new.
        this.currentSportGps = SportGpsDomainEntity(
            "0",
            DateTime(),
            duration = 0L,
            distance = 0.0,
            elevation = SportGpsElevationDomainEntity()
        )
    }

    override fun addDistance(distanceFromPreviousLocation: Float) {
        // Adds each segment to the running total, so segments of 12.5 and 7.5 give 20.0.
        this.currentSportGps?.distance = this.currentSportGps?.distance!! + distanceFromPreviousLocation
    }

    /**
     * Each call overwrites the session's polyline before the upload. getOrThrow rethrows a failed
     * upload to the collector.
     */
    override fun exportGpx(activityId: String) = flow {
        // With no session, the flow completes without emitting anything.
        val sportGps = this@SportGpsRepository.currentSportGps ?: return@flow
        // Keeps the path order so the encoded polyline follows the route.
        val googlePolylinePath: MutableList<LatLng> = sportGps.path.map { location -> LatLng(location.latitude, location.longitude) }.toMutableList()
        sportGps.polyline = PolyUtil.encode(googlePolylinePath)
        emit(this@SportGpsRepository.sportSource.uploadGpsData(activityId,  sportGps.toSportGpsDataEntity()).getOrThrow())
    }.flowOn(Dispatchers.Default)

    override fun getCurrentGps() = this.currentSportGps

    override fun addLocation(newLocation: SportGpsLocationDomainEntity) {
        if(this.currentSportGps != null) {
            // The previous altitude is read before the append. Reading it after would return the
            // new point and give a difference of zero.
            val previousElevation = this.currentSportGps?.path?.lastOrNull()?.altitude
            this.currentSportGps?.path?.add(newLocation)
            this.currentSportGps?.elevation?.rawElevations?.add(newLocation.altitude)
            // The first point only seeds the path and rawElevations, so gains are counted from the
            // second point on.
            if (previousElevation != null) {
                // Going from 100 to 103 adds 3 to positiveCumulate, and going from 103 to 101 adds
                // -2 to negativeCumulate. Equal altitudes change neither total.
                if (newLocation.altitude > previousElevation) {
                    this.currentSportGps?.elevation?.positiveCumulate =
                        this.currentSportGps?.elevation?.positiveCumulate!! + (newLocation.altitude - previousElevation)
                } else if (newLocation.altitude < previousElevation) {
                    this.currentSportGps?.elevation?.negativeCumulate =
                        this.currentSportGps?.elevation?.negativeCumulate!! + (newLocation.altitude - previousElevation)
                }
            }
            this.currentSportGps?.newLocation = newLocation
        }
    }

    /**
     * The value is read when the flow is collected, not when isTracking is called.
     */
    override fun isTracking(): Flow<Boolean> = flow {
        emit(this@SportGpsRepository.currentSportGps != null)
    }

    override fun setDuration(duration: Long) {
        this.currentSportGps?.duration = duration
    }

}
