package co.seldarel.squadr.data.mappers.tracker

import co.seldarel.squadr.data.entities.tracker.StravaAuthDataEntity
import co.seldarel.squadr.domain.entities.tracker.StravaAuthDomainEntity

fun StravaAuthDomainEntity.toData(): StravaAuthDataEntity {
    return StravaAuthDataEntity(
        expiresAt = this.expiresAt,
        refreshToken = this.refreshToken,
        accessToken = this.accessToken,
        ownerId = this.ownerId
    )
}

/**
 * Inverse of toData above, so a field added to one must be added to the other.
 */
fun StravaAuthDataEntity.toDomain(): StravaAuthDomainEntity {
    return StravaAuthDomainEntity(
        expiresAt = this.expiresAt,
        refreshToken = this.refreshToken,
        accessToken = this.accessToken,
        ownerId = this.ownerId
    )
}
