/*
 * Contract shared by team management view models, giving access to a ResourcesManager and a
 * member-selection callback.
 */
package co.seldarel.squadr.presentation.viewmodelstate.team

import co.seldarel.squadr.presentation.entities.user.UserPresentationEntity
import co.seldarel.squadr.presentation.utils.ResourcesManager

interface ITeamManagementStateViewModel {

    val resourcesManager: ResourcesManager

    fun selectMember(member: UserPresentationEntity)
}
