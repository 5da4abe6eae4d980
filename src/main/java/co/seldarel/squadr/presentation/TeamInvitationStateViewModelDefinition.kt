package co.seldarel.squadr.presentation

import co.seldarel.squadr.presentation.utils.ResourcesManager
import co.seldarel.squadr.presentation.viewmodelstate.team.invitation.TeamInvitationStateViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * [TeamInvitationStateViewModel] object DI injection provider
 */
val TeamInvitationStateViewModelDefinition: Scope.(ParametersHolder) -> TeamInvitationStateViewModel = { _ ->

    TeamInvitationStateViewModel(
            resourcesManager = get<ResourcesManager>()
    )
}
