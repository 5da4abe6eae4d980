/*
 * Shows team members as data-bound rows, each bound to its user and to the adapter's kickout state
 * view model. ListAdapter diffs each submitted list against the current one with the companion
 * callback. It then calls onCreateViewHolder to inflate rows and onBindViewHolder to fill them.
 */
package co.seldarel.squadr.presentation.views.team.kickout

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import co.seldarel.squadr.presentation.databinding.ItemTeamKickoutBinding
import co.seldarel.squadr.presentation.entities.user.UserPresentationEntity
import co.seldarel.squadr.presentation.viewmodelstate.team.kickout.TeamKickoutStateViewModel

class TeamKickoutAdapter protected constructor() :
    ListAdapter<UserPresentationEntity, TeamKickoutAdapter.TeamKickoutViewHolder>(Companion) {
    /**
     * Bound into every row as its state variable, so rows bind a null state while it is null.
     */
    private var viewModel: TeamKickoutStateViewModel? = null

    /**
     * The companion is itself the DiffUtil callback handed to the ListAdapter constructor.
     */
    companion object : DiffUtil.ItemCallback<UserPresentationEntity>() {
        override fun areItemsTheSame(
            oldItem: UserPresentationEntity,
            newItem: UserPresentationEntity
        ): Boolean {
            // Item identity is decided by the entity's equals, so a pair that is not equal is
            // treated as a removal plus an insertion, not as an update.
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: UserPresentationEntity,
            newItem: UserPresentationEntity
        ): Boolean {
            // Only reached for pairs already judged the same item; contents count as unchanged
            // when the ids match.
            return oldItem.id == newItem.id
        }
    }

    override fun onBindViewHolder(holder: TeamKickoutViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.apply {
            this.setState(viewModel)
            this.setUser(item)
            // Runs the pending bindings now, so the row shows the new user before it is measured
            // instead of on a later frame.
            executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TeamKickoutViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Passing false leaves adding the row to the RecyclerView, while parent still supplies the
        // layout params.
        val binding = ItemTeamKickoutBinding.inflate(layoutInflater, parent, false)
        return TeamKickoutViewHolder(binding)
    }

    class TeamKickoutViewHolder(val binding: ItemTeamKickoutBinding) :
        RecyclerView.ViewHolder(binding.root)
}
