/*
 * Bundles a GPS session's launch parameters: its mode, the target activity, optional itinerary
 * start and end coordinates, and an optional course polyline.
 */
package co.seldarel.squadr.domain.entities.sport.run.gps

data class SportGpsIntentExtrasDomainEntity (
    val mode: SportGpsMode,
    val activityId: String,
    val activityName: String,
    val activityFinish: Boolean,
    var itineraryStartLocationLatitude: Double?,
    var itineraryStartLocationLongitude: Double?,
    var itineraryEndLocationLatitude: Double?,
    var itineraryEndLocationLongitude: Double?,
    val coursePolyline: String?
)
