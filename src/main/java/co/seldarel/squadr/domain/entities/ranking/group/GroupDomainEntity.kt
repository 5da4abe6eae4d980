/*
 * Immutable value pairing a group's id with its name; equality compares both.
 */
package co.seldarel.squadr.domain.entities.ranking.group

data class GroupDomainEntity(
    val id: String,
    val name: String
)
