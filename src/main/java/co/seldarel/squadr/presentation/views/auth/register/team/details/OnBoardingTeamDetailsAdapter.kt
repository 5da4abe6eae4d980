/*
 * Shows a team's members as rows in a RecyclerView. The fragment pushes a new user list with
 * submitList, ListAdapter compares old and new lists through the companion callback, and each row
 * is filled by data binding using the resources manager taken from the view-model state.
 */
package co.seldarel.squadr.presentation.views.auth.register.team.details

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import co.seldarel.squadr.presentation.R
import co.seldarel.squadr.presentation.databinding.ItemTeamMemberBinding
import co.seldarel.squadr.presentation.entities.user.UserPresentationEntity
import co.seldarel.squadr.presentation.viewmodelstate.team.ITeamStateViewModel

/**
 * The view-model state is kept only to reach its resourcesManager, which supplies the captain
 * label and the binding's resources.
 */
class OnBoardingTeamDetailsAdapter(private val viewModelState: ITeamStateViewModel) :
    ListAdapter<UserPresentationEntity, OnBoardingTeamDetailsAdapter.TeamDetailsViewHolder>(
            Companion
    ) {

    class TeamDetailsViewHolder(val binding: ItemTeamMemberBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * The companion object doubles as the DiffUtil callback handed to the ListAdapter constructor,
     * so every adapter instance shares this one stateless comparer.
     */
    companion object : DiffUtil.ItemCallback<UserPresentationEntity>() {
        override fun areItemsTheSame(
            oldItem: UserPresentationEntity,
            newItem: UserPresentationEntity
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: UserPresentationEntity,
            newItem: UserPresentationEntity
        ): Boolean {
            return oldItem.id == newItem.id
        }
    }

    /**
     * attachToRoot is false because RecyclerView adds the row view to the list itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TeamDetailsViewHolder {
        val binding =
                ItemTeamMemberBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return TeamDetailsViewHolder(binding)

    }

    override fun onBindViewHolder(holder: TeamDetailsViewHolder, position: Int) {
        val item = getItem(position)
        val binding = holder.binding
        // Captains get an extra role line under their name
        val text = if (item.isCaptain) {
            "${item.fullName}\n${viewModelState.resourcesManager.getString(R.string.m3)}"
        } else {
            item.fullName
        }

        binding.setResources(viewModelState.resourcesManager)
        binding.setUser(item)
        binding.roleText.setText(text)
        // Applies the bound user and resources at once, so a recycled row never shows the previous
        // member's data for a frame.
        binding.executePendingBindings()
    }
}
