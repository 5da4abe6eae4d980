/*
 * Copies GPS intent extras between the presentation and domain layers in both directions. The two
 * mappers pass the same nine fields in the same order, so a round trip returns equal values.
 */
package co.seldarel.squadr.presentation.mappers.sport.sportGps

import co.seldarel.squadr.domain.entities.sport.run.gps.SportGpsIntentExtrasDomainEntity
import co.seldarel.squadr.presentation.entities.sport.SportGpsIntentExtrasPresentationEntity

/**
 * Fields are positional, so any field added to one entity must be added here in matching order.
 */
fun SportGpsIntentExtrasPresentationEntity.toSportGpsIntentExtrasDomain(): SportGpsIntentExtrasDomainEntity =
    SportGpsIntentExtrasDomainEntity(
        mode, activityId, activityName, activityFinish, itineraryStartLocationLatitude,
        itineraryStartLocationLongitude, itineraryEndLocationLatitude,
        itineraryEndLocationLongitude, coursePolyline
    )

/**
 * Mirror of the mapper above; keep both in the same order.
 */
fun SportGpsIntentExtrasDomainEntity.toSportGpsIntentExtrasPresentation(): SportGpsIntentExtrasPresentationEntity =
    SportGpsIntentExtrasPresentationEntity(
        mode, activityId, activityName, activityFinish, itineraryStartLocationLatitude,
        itineraryStartLocationLongitude, itineraryEndLocationLatitude,
        itineraryEndLocationLongitude, coursePolyline
    )
