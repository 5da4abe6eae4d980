package co.seldarel.squadr.domain.entities.user

/**
 * The raw status string of the current user, as the server sends it (see UserStatus values).
 */
data class UserStatusDomainEntity(
    val statusValue: String
)
