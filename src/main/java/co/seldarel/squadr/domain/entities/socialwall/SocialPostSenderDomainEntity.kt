/*
 * Describes who sent a post or comment: id, first and last name, optional image and team name.
 */
package co.seldarel.squadr.domain.entities.socialwall

data class SocialPostSenderDomainEntity(
    val id: String,
    val firstname: String,
    val lastname: String,
    val image: String?,
    val teamName: String
)
