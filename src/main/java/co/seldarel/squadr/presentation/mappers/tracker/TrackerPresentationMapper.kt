/*
 * Maps fitness-tracker domain entries to presentation entries. It adds a brand icon and a display
 * name derived from the id.
 */
package co.seldarel.squadr.presentation.mappers.tracker

import co.seldarel.squadr.common.entities.TrackerType
import co.seldarel.squadr.domain.entities.tracker.TrackerDomainEntity
import co.seldarel.squadr.presentation.R
import co.seldarel.squadr.presentation.entities.tracker.TrackerPresentationEntity
import co.seldarel.squadr.presentation.utils.ResourcesManager

fun TrackerDomainEntity.toPresentation(resourcesManager: ResourcesManager) = TrackerPresentationEntity(
        this.id,
        this.type,
        this.isActive,
        when (type) {
            // GARMIN and FITBIT get their own drawables. Any other TrackerType falls back to the
            // default tracker icon.
            TrackerType.GARMIN -> R.drawable.ic_garmin
            TrackerType.FITBIT -> R.drawable.ic_fitbit
            else -> R.drawable.ic_tracker_default
        },
        this.id.replaceFirstChar { it.titlecase(resourcesManager.locale) },
        this.image,
        this.notes
)

fun List<TrackerDomainEntity>.toPresentation(resourcesManager: ResourcesManager) = map {
    it.toPresentation(resourcesManager)
}
