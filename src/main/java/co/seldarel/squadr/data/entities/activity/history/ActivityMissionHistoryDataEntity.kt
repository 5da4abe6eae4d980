/*
 * Immutable mission history record; being a data class, it compares by value, and copy() yields a
 * changed instance without mutating it.
 */
package co.seldarel.squadr.data.entities.activity.history

import org.joda.time.DateTime

data class ActivityMissionHistoryDataEntity(
    val id: String,
    val type: String,
    val name: String,
    val date: DateTime,
    val points: Int,
    val isOneShot: Boolean,
    val goalProgress: Int,
    val isDuration: Boolean,
    val goal: Int,
    val isSucceeded: Boolean
)
