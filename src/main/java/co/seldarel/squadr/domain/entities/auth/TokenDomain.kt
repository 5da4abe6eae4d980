/*
 * Pairs a token string with an integer expiry value, both immutable.
 */
package co.seldarel.squadr.domain.entities.auth

data class TokenDomain(
    val token: String,
    val expiresInt: Int
)
