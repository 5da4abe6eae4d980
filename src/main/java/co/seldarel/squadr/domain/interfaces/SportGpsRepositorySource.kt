package co.seldarel.squadr.domain.interfaces

import co.seldarel.squadr.domain.entities.sport.run.gps.SportGpsDomainEntity
import co.seldarel.squadr.domain.entities.sport.run.gps.SportGpsLocationDomainEntity
import kotlinx.coroutines.flow.Flow
import org.joda.time.DateTime

interface SportGpsRepositorySource {
    fun endTracking()
    fun stopTracking()
    /**
     * A null start records nothing; the end is a required Joda DateTime value.
     */
    fun setTimeRange(startAt: DateTime?, endAt: DateTime)
    fun startTracking()
    fun addDistance(distanceFromPreviousLocation: Float)
    fun exportGpx(activityId: String): Flow<String>
    /**
     * Returns synchronously; null when there is no session.
     */
    fun getCurrentGps(): SportGpsDomainEntity?
    fun addLocation(newLocation: SportGpsLocationDomainEntity)
    fun isTracking(): Flow<Boolean>
    fun setDuration(duration: Long)
}
