/*
 * Immutable GPS history entry: an id, a free-text type, a Joda date, an integer value and points.
 */
package co.seldarel.squadr.domain.entities.activity.history

import org.joda.time.DateTime

data class ActivityGpsHistoryDomainEntity(
    val id: String,
    val type: String,
    val date: DateTime,
    val value: Int,
    val points: Int
)
