/*
 * Gives the UI layer its team operations, mostly by passing calls straight to the team repository
 * and returning its flows. Only the menu-option logic makes decisions of its own: it reads the
 * signed-in user's team id and captain flag from the user repository and returns an array of
 * option codes. Create and edit chain a second repository call for the team photo. No state is
 * kept beyond the three injected repositories, so the methods need no call order.
 */
package co.seldarel.squadr.domain.usecases

import co.seldarel.squadr.domain.entities.BottomSheetModalOptions
import co.seldarel.squadr.domain.entities.team.TeamActivityStatsDomainEntity
import co.seldarel.squadr.domain.entities.team.TeamDomainEntity
import co.seldarel.squadr.domain.entities.team.TeamSearchDomainEntity
import co.seldarel.squadr.domain.interfaces.EnvironmentRepositorySource
import co.seldarel.squadr.domain.interfaces.TeamRepositorySource
import co.seldarel.squadr.domain.interfaces.UserRepositorySource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach

class TeamUseCase(
    private val teamRepository: TeamRepositorySource,
    private val userRepository: UserRepositorySource,
    private val environmentRepositorySource: EnvironmentRepositorySource,
) {
    /**
     * This is a getter, so the repository is asked again on every read; nothing is cached here.
     */
    val teamSearchList: Flow<List<TeamSearchDomainEntity>>
        get() = teamRepository.getMyTeams()

    val teamActivityStats: Flow<List<TeamActivityStatsDomainEntity>>
        get() = teamRepository.getTeamActivityStats()

    /**
     * Read fresh from the environment source on each access.
     */
    val isEnvironmentEnabled: Boolean
        get() = environmentRepositorySource.isTrackingEnabled()

    // The sorted copy is not kept; the emitted team is passed on unchanged.
    fun getTeam(id: String? = null): Flow<TeamDomainEntity> =
        teamRepository
            .getTeam(id)
            .onEach { team -> team.users.sortedBy { it.fullName } }

    /**
     * Returns the int values of the options to show, in display order, with CLOSE always last.
     * Membership is decided only by comparing teamId with the user's stored team id, so a null
     * teamId always falls to the join branches. Example: for the user's own team, as captain, with
     * solo false, it gives five codes (edit, change captain, kick, leave, close); for another team
     * with isPrivate null, it gives TEAM_JOIN then CLOSE.
     */
    fun getTeamMenuOptions(
        teamId: String?,
        isPrivate: Boolean?,
        solo: Boolean,
    ): IntArray =
        if (
            teamId != null && userRepository.getUserTeamId() == teamId
        ) {
            // A null captain flag counts as not captain.
            if (userRepository.isCaptain() == true) {
                // A solo captain is offered only edit, leave and close.
                if (solo) {
                    intArrayOf(
                        BottomSheetModalOptions.TEAM_EDIT.value,
                        BottomSheetModalOptions.TEAM_LEAVE.value,
                        BottomSheetModalOptions.CLOSE.value,
                    )
                } else {
                    intArrayOf(
                        BottomSheetModalOptions.TEAM_EDIT.value,
                        BottomSheetModalOptions.TEAM_CHANGE_CAPTAIN.value,
                        BottomSheetModalOptions.TEAM_KICKOUT_MEMBER.value,
                        BottomSheetModalOptions.TEAM_LEAVE.value,
                        BottomSheetModalOptions.CLOSE.value,
                    )
                }
            } else {
                // A member who is not captain can only leave or close.
                intArrayOf(
                    BottomSheetModalOptions.TEAM_LEAVE.value,
                    BottomSheetModalOptions.CLOSE.value,
                )
            }
        } else if (isPrivate == true) {
            // Only isPrivate == true asks for a password; false and null both take the plain join.
            intArrayOf(
                BottomSheetModalOptions.TEAM_JOIN_PASSWORD.value,
                BottomSheetModalOptions.CLOSE.value,
            )
        } else {
            intArrayOf(
                BottomSheetModalOptions.TEAM_JOIN.value,
                BottomSheetModalOptions.CLOSE.value,
            )
        }

    fun setTeamCaptain(id: String): Flow<Boolean> = teamRepository.setTeamCaptain(id)

    fun joinTeam(id: String, code: String?): Flow<Boolean> = teamRepository.joinTeam(id, code)

    fun kickTeamMember(id: String): Flow<Boolean> = teamRepository.kickTeamMember(id)

    // Uploads the photo only when one was given; otherwise emits true.
    fun createTeam(name: String, code: String?, photoPath: String?): Flow<Boolean> =
        teamRepository
            .createTeam(name.trim(), code?.trim())
            .flatMapMerge {
                (photoPath?.let { teamRepository.uploadTeamPhoto(it) } ?: flow { emit(true) })
            }

    /**
     * Name and code go to updateTeam as given, without trimming. The photo step runs once for each
     * value updateTeam emits, and the returned flow carries the photo step's results.
     */
    fun editTeam(name: String, code: String, photoPath: String?): Flow<Boolean> =
        teamRepository
            .updateTeam(name, code)
            .flatMapMerge {
                (photoPath?.let { teamRepository.uploadTeamPhoto(it) } ?: flow { emit(true) })
            }

    fun leaveTeam(): Flow<Boolean> = teamRepository.leaveTeam()

    fun searchTeams(searchText: String?, limit: Int?, offset: Int?): Flow<List<TeamSearchDomainEntity>> =
        teamRepository.searchTeams(searchText, limit, offset)
}
