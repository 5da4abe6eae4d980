/*
 * Immutable holder for non-null access and refresh tokens, an owner id and an integer expiresAt.
 */
package co.seldarel.squadr.data.entities.tracker

data class StravaAuthDataEntity(
    val expiresAt: Int,
    val refreshToken: String,
    val accessToken: String,
    val ownerId: String
)
