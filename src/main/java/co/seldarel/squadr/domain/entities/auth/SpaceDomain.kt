/*
 * All properties are var, so values can change after construction.
 */
package co.seldarel.squadr.domain.entities.auth

data class SpaceDomain(
    var id: String,
    var membersInTeamMax: Int,
    var canCreateTeam: Boolean,
    var dateStart: Long
)
