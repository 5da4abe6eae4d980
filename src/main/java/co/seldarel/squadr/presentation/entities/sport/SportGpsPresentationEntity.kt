/*
 * GPS stats already formatted as display strings, with isMiles telling which distance unit
 * applies.
 */
package co.seldarel.squadr.presentation.entities.sport

/**
 * newLocation is nullable, so an update can carry stats without a new point.
 */
data class SportGpsPresentationEntity(
    private val id: String,
    val time: String,
    val distance: String,
    val speed: String,
    val pace: String,
    val isMiles: Boolean,
    val newLocation: SportGpsLocationPresentationEntity?
)
