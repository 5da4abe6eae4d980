/*
 * Converts Fitbit authorization tokens between data and domain entities in both directions. Both
 * functions copy access token, expiry and refresh token unchanged, so expiresIn keeps whatever
 * unit it arrives in.
 */
package co.seldarel.squadr.data.mappers.tracker

import co.seldarel.squadr.data.entities.tracker.FitbitAuthDataEntity
import co.seldarel.squadr.domain.entities.tracker.FitbitAuthDomainEntity

fun FitbitAuthDataEntity.toDomain(): FitbitAuthDomainEntity {
    return FitbitAuthDomainEntity(
            accessToken = accessToken,
            expiresIn = expiresIn,
            refreshToken = refreshToken
    )
}

fun FitbitAuthDomainEntity.toData(): FitbitAuthDataEntity {
    return FitbitAuthDataEntity(
            accessToken = accessToken,
            expiresIn = expiresIn,
            refreshToken = refreshToken
    )
}
