/*
 * Pairs a group's id with its display name, both as plain strings.
 */
package co.seldarel.squadr.presentation.entities.ranking.group

data class GroupPresentationEntity(
    val id: String,
    val name: String,
)
