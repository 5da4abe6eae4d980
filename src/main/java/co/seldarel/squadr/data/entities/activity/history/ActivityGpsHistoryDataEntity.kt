/*
 * Immutable GPS history record pairing an integer value with points, dated by a Joda DateTime.
 */
package co.seldarel.squadr.data.entities.activity.history

import org.joda.time.DateTime

data class ActivityGpsHistoryDataEntity(
    val id: String,
    val type: String,
    val date: DateTime,
    val value: Int,
    val points: Int
)
