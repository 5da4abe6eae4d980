/*
 * Holds one GPS activity history row, with every field already formatted as text.
 */
package co.seldarel.squadr.presentation.entities.activity.history

data class ActivityGpsHistoryPresentationEntity(
    val id: String,
    val type: String,
    val date: String,
    val value: String,
    val points: String
)
