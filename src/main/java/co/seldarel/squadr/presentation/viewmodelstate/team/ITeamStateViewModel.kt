package co.seldarel.squadr.presentation.viewmodelstate.team

import co.seldarel.squadr.presentation.utils.ResourcesManager

/**
 * Implemented by view models whose team rows read their resources from the view model.
 */
interface ITeamStateViewModel {

    val resourcesManager: ResourcesManager
}
