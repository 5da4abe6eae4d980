/*
 * Display model of a team: its users as entities, plus counts, rank and total points already
 * formatted as strings.
 */
package co.seldarel.squadr.presentation.entities.team

import co.seldarel.squadr.presentation.entities.user.UserPresentationEntity

/**
 * Members, capacity and captainId are private, so other code reads membersCountFormat and isFull
 * instead. The `private` property needs backticks because the name is a Kotlin modifier.
 */
data class TeamPresentationEntity(
    val id: String,
    val name: String,
    val imageURL: String?,
    val `private`: Boolean,
    val code: String?,
    val users: List<UserPresentationEntity>,
    private val members: String,
    private val capacity: String,
    val membersCount: Int,
    val membersCountFormat: String,
    val isFull: Boolean,
    private val captainId: String?,
    val rank: String,
    val totalPoints: String
)
