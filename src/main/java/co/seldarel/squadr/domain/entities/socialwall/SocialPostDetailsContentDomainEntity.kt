/*
 * Holds a post's optional message text and its list of image strings.
 */
package co.seldarel.squadr.domain.entities.socialwall

data class SocialPostDetailsContentDomainEntity(
    val message: String?,
    val images: List<String>
)
