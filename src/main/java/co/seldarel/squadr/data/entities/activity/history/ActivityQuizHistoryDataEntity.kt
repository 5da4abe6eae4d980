/*
 * Same shape as the GPS history record, except that value holds a String instead of an Int.
 */
package co.seldarel.squadr.data.entities.activity.history

import org.joda.time.DateTime

data class ActivityQuizHistoryDataEntity(
    val id: String,
    val type: String,
    val date: DateTime,
    val value: String,
    val points: Int
)
