/*
 * Immutable team search result holding a privacy flag, an optional image, members as plain strings
 * and a separate integer member count.
 */
package co.seldarel.squadr.data.entities.team

data class TeamSearchDataEntity(
    val id: String,
    val name: String,
    val isPrivate: Boolean,
    val image: String?,
    val users: List<String>,
    val nbMembers: Int
)
