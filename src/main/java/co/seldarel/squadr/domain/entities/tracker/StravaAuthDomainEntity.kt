/*
 * Holds Strava access and refresh tokens, an integer expiresAt and a string ownerId.
 */
package co.seldarel.squadr.domain.entities.tracker

data class StravaAuthDomainEntity(
        val expiresAt: Int,
        val refreshToken: String,
        val accessToken: String,
        val ownerId: String
)
