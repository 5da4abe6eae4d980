/*
 * Author of a social post or comment, with an optional image and a team name.
 */
package co.seldarel.squadr.data.entities.socialwall

data class SocialPostSenderDataEntity(
    val id: String,
    val firstname: String,
    val lastname: String,
    val image: String?,
    val teamName: String)
