/*
 * Immutable tracker description in which only id and isActive are required; the secret, client id,
 * URI, image and notes may each be null.
 */
package co.seldarel.squadr.data.entities.tracker

data class TrackerDataEntity(
    val id: String,
    val isActive: Boolean,
    val trackerSecret: String?,
    val trackerClientId: String?,
    val trackerURI: String?,
    val image: String?,
    val notes: String?
)
