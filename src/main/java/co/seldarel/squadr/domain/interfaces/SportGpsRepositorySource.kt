package co.seldarel.squadr.domain.interfaces

import co.seldarel.squadr.domain.entities.sport.run.gps.SportGpsDomainEntity
import co.seldarel.squadr.domain.entities.sport.run.gps.SportGpsLocationDomainEntity
import kotlinx.coroutines.flow.Flow
import org.joda.time.DateTime

interface SportGpsRepositorySource {
    fun startTracking()
    fun stopTracking()
    /**
     * Both start and end are required Joda DateTime values.
     */
    fun setTimeRange(startAt: DateTime, endAt: DateTime)
    fun pauseTracking()
    fun addDistance(distanceFromPreviousLocation: Float)
    /**
     * The GPX export may emit null.
     */
    fun exportGpx(activityId: String): Flow<String?>
    /**
     * Returns synchronously and is non-null, unlike exportGpx.
     */
    fun getCurrentGps(): SportGpsDomainEntity
    fun addLocation(newLocation: SportGpsLocationDomainEntity)
    fun isTracking(): Flow<Boolean>
    fun setDuration(duration: Long)
}
