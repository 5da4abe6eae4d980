/*
 * Shows a list of invitation users in a RecyclerView, inflating one data-bound row per item and
 * giving every row the same state view model plus its own item. Incoming lists are diffed with the
 * companion callback, so submitList only updates the rows that changed.
 */
package co.seldarel.squadr.presentation.views.team.invitation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import co.seldarel.squadr.domain.entities.team.TeamInvitationUser
import co.seldarel.squadr.presentation.databinding.ItemTeamInvitationBinding
import co.seldarel.squadr.presentation.viewmodelstate.team.invitation.TeamInvitationStateViewModel

class TeamInvitationAdapter(
    private val viewModelState: TeamInvitationStateViewModel
) : ListAdapter<TeamInvitationUser, TeamInvitationAdapter.TeamInvitationViewHolder>(Companion) {

    class TeamInvitationViewHolder(
        val binding: ItemTeamInvitationBinding
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * Binding the shared view model lets each row call back into it, and executePendingBindings
     * applies the new values at once so a recycled row does not briefly show the previous item.
     */
    override fun onBindViewHolder(holder: TeamInvitationViewHolder, position: Int) {
        val invitation = getItem(position)
        holder.binding.apply {
            setViewModel(viewModelState)
            setInvitation(invitation)
            executePendingBindings()
        }
    }

    /**
     * The row is inflated with attachToParent set to false, because RecyclerView attaches the view
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TeamInvitationViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemTeamInvitationBinding.inflate(inflater, parent, false)
        return TeamInvitationViewHolder(binding)
    }

    /**
     * The companion object is the DiffUtil callback passed to the ListAdapter constructor, so no
     * separate callback instance is needed.
     */
    companion object : DiffUtil.ItemCallback<TeamInvitationUser>() {
        override fun areContentsTheSame(oldItem: TeamInvitationUser, newItem: TeamInvitationUser): Boolean =
            oldItem.id == newItem.id

        override fun areItemsTheSame(oldItem: TeamInvitationUser, newItem: TeamInvitationUser): Boolean =
            oldItem == newItem
    }
}
