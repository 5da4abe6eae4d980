/*
 * Holds a Fitbit access token, a refresh token and an integer expiresIn value.
 */
package co.seldarel.squadr.domain.entities.tracker

data class FitbitAuthDomainEntity(
    val accessToken: String,
    val refreshToken: String,
    val expiresIn: Int
)
