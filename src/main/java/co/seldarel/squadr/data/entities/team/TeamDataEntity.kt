/*
 * Immutable team record: id, name, optional photo and code, a privacy flag, the full member
 * entities, and a nullable captain id and rank beside a non-null point total.
 */
package co.seldarel.squadr.data.entities.team

import co.seldarel.squadr.data.entities.user.UserDataEntity

data class TeamDataEntity(
    val id: String,
    val name: String,
    val photo: String?,
    val `private`: Boolean,
    val code: String?,
    val users: List<UserDataEntity>,
    val captainId: String?,
    val rank: Int?,
    val totalPoints: Int
)
