/*
 * Turns a team record from the data layer into its domain form. Most fields pass through
 * unchanged; members are converted by a new UserDataMapper, photo becomes imageURL, and capacity
 * is taken from the injected preferences rather than from the input.
 */
package co.seldarel.squadr.data.mappers.team

import co.seldarel.squadr.common.SQRPreferences
import co.seldarel.squadr.common.interfaces.ViewModelType
import co.seldarel.squadr.data.entities.team.TeamDataEntity
import co.seldarel.squadr.data.mappers.user.UserDataMapper
import co.seldarel.squadr.domain.entities.team.TeamDomainEntity

class TeamDataMapper(private val preferences: SQRPreferences) : ViewModelType<TeamDataEntity, TeamDomainEntity> {
    override fun convert(input: TeamDataEntity): TeamDomainEntity {
        // Capacity reads the Int stored under space_team_capacity in preferences and falls back to
        // 0 when none is stored, so a missing entry yields the string "0".
        return TeamDomainEntity(
                id = input.id,
                name = input.name,
                imageURL = input.photo,
                `private` = input.`private`,
                code = input.code,
                users = UserDataMapper().toDomainList(input.users),
                capacity = (preferences.all["space_team_capacity"] as Int?
                        ?: 0).toString(),
                captainId = input.captainId,
                totalPoints = input.totalPoints,
                rank = input.rank
        )
    }
}
