/*
 * Groups the arguments for starting GPS tracking into one Serializable object, so they can be
 * passed as a whole, for example in an Android Intent.
 */
package co.seldarel.squadr.presentation.entities.sport

import co.seldarel.squadr.domain.entities.sport.run.gps.SportGpsMode
import java.io.Serializable

/**
 * Only mode and activityId are required. The itinerary coordinates are mutable and nullable, so
 * they can be filled in after construction.
 */
data class SportGpsIntentExtrasPresentationEntity(
    val mode: SportGpsMode,
    val activityId: String,
    val activityName: String = "",
    val activityFinish: Boolean = false,
    var itineraryStartLocationLatitude: Double? = null,
    var itineraryStartLocationLongitude: Double? = null,
    var itineraryEndLocationLatitude: Double? = null,
    var itineraryEndLocationLongitude: Double? = null,
    val coursePolyline: String? = null
) : Serializable
