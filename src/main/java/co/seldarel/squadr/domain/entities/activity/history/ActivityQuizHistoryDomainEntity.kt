/*
 * Immutable quiz history entry; unlike the GPS entry, its value is a String, not an Int.
 */
package co.seldarel.squadr.domain.entities.activity.history

import org.joda.time.DateTime

data class ActivityQuizHistoryDomainEntity(
    val id: String,
    val type: String,
    val date: DateTime,
    val value: String,
    val points: Int
)
