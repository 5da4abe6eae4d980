/*
 * Holds one mission history row, with flags for expanding details and for success.
 */
package co.seldarel.squadr.presentation.entities.activity.history

data class ActivityMissionHistoryPresentationEntity(
    val id: String,
    val date: String,
    val description: String,
    val points: String,
    val showDetails: Boolean,
    val succeeded: Boolean
)
