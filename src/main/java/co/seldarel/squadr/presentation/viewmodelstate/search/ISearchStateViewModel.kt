/*
 * Contract for search view models: resources access, closing, and team selection by id.
 */
package co.seldarel.squadr.presentation.viewmodelstate.search

import co.seldarel.squadr.presentation.utils.ResourcesManager

interface ISearchStateViewModel {
    val resourcesManager: ResourcesManager
    fun close()
    fun selectTeam(teamId: String)
}
