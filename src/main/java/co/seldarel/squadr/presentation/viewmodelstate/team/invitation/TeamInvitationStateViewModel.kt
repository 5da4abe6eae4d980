/*
 * Holds the LiveData a team-invitation screen observes: loadUsers publishes the user list, and
 * onCloseClick delegates to close, which posts a finishing state.
 */
package co.seldarel.squadr.presentation.viewmodelstate.team.invitation

import androidx.lifecycle.MutableLiveData

import co.seldarel.squadr.domain.entities.team.TeamInvitationUser
import co.seldarel.squadr.presentation.BaseViewModel
import co.seldarel.squadr.presentation.entities.NavigationWithAnimation
import co.seldarel.squadr.presentation.utils.ResourcesManager

class TeamInvitationStateViewModel(val resourcesManager: ResourcesManager) : BaseViewModel() {

    val users: MutableLiveData<List<TeamInvitationUser>> = MutableLiveData()
    val state: MutableLiveData<TeamInvitationState> = MutableLiveData()
    val navigation: MutableLiveData<NavigationWithAnimation> = MutableLiveData()

    fun onStart() {
    }

    fun onCloseClick() {
        close()
    }

    // Publishes a fixed, hard-coded list of users
    fun loadUsers() {
        val users = listOf<TeamInvitationUser>(TeamInvitationUser("0", "Rose", "Chien"),
                TeamInvitationUser("1", "Red", "Chat"),
                TeamInvitationUser("2", "Potiron", "Lapin"),
                TeamInvitationUser("3", "Blanche", "Poule"))
        this.users.postValue(users)
    }

    fun close() {
        // Builds a fresh state rather than copying the current one, so loading and error go back
        // to their defaults when finish is set.
        state.postValue(TeamInvitationState(finish = true))
    }
}
