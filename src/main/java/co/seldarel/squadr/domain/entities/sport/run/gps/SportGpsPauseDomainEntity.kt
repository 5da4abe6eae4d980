/*
 * Marks one session pause by its start and end instants.
 */
package co.seldarel.squadr.domain.entities.sport.run.gps

import org.joda.time.DateTime

data class SportGpsPauseDomainEntity (
    val startAt: DateTime,
    val endAt: DateTime,
)
