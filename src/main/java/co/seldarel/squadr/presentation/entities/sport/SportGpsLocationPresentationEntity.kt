/*
 * One GPS point: its coordinates, its bearing and a pathType string.
 */
package co.seldarel.squadr.presentation.entities.sport

data class SportGpsLocationPresentationEntity(
    val latitude: Double,
    val longitude: Double,
    val pathType: String,
    val bearing: Float
)
