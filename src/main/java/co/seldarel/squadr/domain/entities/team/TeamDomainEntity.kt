/*
 * Team details with members held as full user entities; image, code, captain and rank may be null,
 * and capacity is a string.
 */
package co.seldarel.squadr.domain.entities.team

import co.seldarel.squadr.domain.entities.user.UserDomainEntity

data class TeamDomainEntity (
    val id: String,
    val name: String,
    val imageURL: String?,
    val `private`: Boolean,
    val code: String?,
    val users: List<UserDomainEntity>,
    val capacity: String,
    val captainId: String?,
    val rank: Int?,
    val totalPoints: Int
)
