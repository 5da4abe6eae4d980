/*
 * Describes one tracker setup, keyed by an id and a TrackerType.
 */
package co.seldarel.squadr.domain.entities.tracker

import co.seldarel.squadr.common.entities.TrackerType

/**
 * Secret, client id, URI, image and notes may all be null.
 */
data class TrackerDomainEntity(
    val id: String,
    val type: TrackerType,
    val isActive: Boolean,
    val trackerSecret: String?,
    val trackerClientId: String?,
    val trackerURI: String?,
    val image: String?,
    val notes: String?
)
