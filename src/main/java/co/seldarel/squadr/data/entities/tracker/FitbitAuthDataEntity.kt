/*
 * Immutable holder for one authorisation: non-null access and refresh tokens plus an integer
 * expiresIn.
 */
package co.seldarel.squadr.data.entities.tracker

data class FitbitAuthDataEntity(
    val accessToken: String,
    val refreshToken: String,
    val expiresIn: Int
)
