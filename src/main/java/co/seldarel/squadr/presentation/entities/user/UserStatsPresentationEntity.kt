package co.seldarel.squadr.presentation.entities.user

/**
 * This is a class created for the Presentation layer that represents an entity the UI will use - **NOT** an Activity.
 */
data class UserStatsPresentationEntity(
    val id: String,
    val name: String,
    val image: String?,
    val teamId: String,
    val teamName: String,
    val totalPoints: Int,
    val isActivityPublic: Boolean,
    val boostedBy: String?,
    val isBoostable: Boolean,
    val activities: List<UserActivityStatsPresentationEntity>?,
    val entityName: String?,
    val isChatEnabled: Boolean,
    val isInviteable: Boolean? = null,
    val isInvited: Boolean? = null
)
