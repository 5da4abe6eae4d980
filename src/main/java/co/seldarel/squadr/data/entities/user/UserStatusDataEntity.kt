package co.seldarel.squadr.data.entities.user

/**
 * The raw status string of the current user, as the server sends it (see UserStatus values).
 */
data class UserStatusDataEntity(
    val status: String
)
