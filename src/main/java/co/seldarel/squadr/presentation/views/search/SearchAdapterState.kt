package co.seldarel.squadr.presentation.views.search

import co.seldarel.squadr.presentation.entities.team.TeamSearchPresentationEntity
import co.seldarel.squadr.presentation.entities.user.UserSearchPresentationEntity

/**
 * One row kind per search type: a team for team searches, a user for chat searches.
 */
sealed class SearchAdapterState {
    data class SearchTeam(val entity: TeamSearchPresentationEntity) : SearchAdapterState()
    data class SearchUser(val entity: UserSearchPresentationEntity) : SearchAdapterState()
}
