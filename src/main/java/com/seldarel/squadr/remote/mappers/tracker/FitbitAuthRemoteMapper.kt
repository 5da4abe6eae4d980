/*
 * Extension functions convert Fitbit auth tokens between remote and data entities; the arguments
 * are positional, so access token, refresh token and expiry must keep the constructors' parameter
 * order.
 */
package com.seldarel.squadr.remote.mappers.tracker

import co.seldarel.squadr.data.entities.tracker.FitbitAuthDataEntity
import com.seldarel.squadr.remote.entities.tracker.FitbitAuthRemoteEntity

fun FitbitAuthRemoteEntity.toFitbitAuthData(): FitbitAuthDataEntity = FitbitAuthDataEntity(
        accessToken,
        refreshToken,
        expiresIn
)
fun FitbitAuthDataEntity.toFitbitAuthRemote(): FitbitAuthRemoteEntity = FitbitAuthRemoteEntity(
        accessToken,
        refreshToken,
        expiresIn
)
