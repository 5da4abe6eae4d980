/*
 * Adds a signal-lost record to a GPS session, made from the given start time and lostSince.
 * Because lostSince is lateinit, it must be set before invoke runs, or reading it throws.
 */
package co.seldarel.squadr.data.repositories.sport

import co.seldarel.squadr.domain.entities.sport.run.gps.SportGpsDomainEntity
import co.seldarel.squadr.domain.entities.sport.run.gps.SportGpsSignalLostDomainEntity
import org.joda.time.DateTime

internal class SportGpsRepositoryAddStepsWhenGpsLostCallback: (SportGpsDomainEntity, DateTime) -> Boolean {
    lateinit var lostSince: DateTime
    override fun invoke(sportGpsSafe: SportGpsDomainEntity, startAtSafe: DateTime): Boolean {
        return sportGpsSafe.stepsWhenGPSLost.add(SportGpsSignalLostDomainEntity(
            startAtSafe,
            lostSince
        ))
    }
}
