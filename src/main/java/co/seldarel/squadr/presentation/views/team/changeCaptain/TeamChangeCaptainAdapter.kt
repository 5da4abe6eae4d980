/*
 * Lists team members in a RecyclerView, each with a radio button, and keeps one selected row.
 * Tapping a row or its radio button reports the member to the shared state view model, then
 * re-binds both the previously selected row and the new one. Binding reads selectedPosition to
 * choose colours and the checked state, taking every colour from the view model's
 * resourcesManager. Selection styling therefore lives only in this adapter, while the chosen
 * member lives in the view model.
 */
package co.seldarel.squadr.presentation.views.team.changeCaptain

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import co.seldarel.squadr.presentation.databinding.ItemTeamCaptainChangeBinding
import co.seldarel.squadr.presentation.entities.user.UserPresentationEntity
import co.seldarel.squadr.presentation.viewmodelstate.team.ITeamManagementStateViewModel

class TeamChangeCaptainAdapter(
    private val viewModelState: ITeamManagementStateViewModel
) : ListAdapter<UserPresentationEntity, TeamChangeCaptainAdapter.TeamChangeCaptainViewHolder>(
    Companion
) {
    companion object : DiffUtil.ItemCallback<UserPresentationEntity>() {
        override fun areItemsTheSame(oldItem: UserPresentationEntity, newItem: UserPresentationEntity): Boolean {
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
     * Starts at NO_POSITION, so no row shows as selected until the first tap; only one position is
     * kept.
     */
    private var selectedPosition = RecyclerView.NO_POSITION

    private fun onRadioClick(currentMember: UserPresentationEntity, position: Int, v: View) {
        selectCaptain(currentMember, position)
    }

    private fun onItemClick(currentMember: UserPresentationEntity, position: Int, v: View) {
        selectCaptain(currentMember, position)
    }

    /**
     * Updates the view model first. It then refreshes the old row so it redraws with the
     * unselected style, and the new row so it gets the selected style. For example, with row 2
     * selected, tapping row 5 re-binds only rows 2 and 5.
     */
    private fun selectCaptain(currentMember: UserPresentationEntity, position: Int) {
        viewModelState.selectMember(currentMember)
        if (selectedPosition != RecyclerView.NO_POSITION) {
            notifyItemChanged(selectedPosition)
        }
        selectedPosition = position
        notifyItemChanged(position)
    }

    override fun onBindViewHolder(holder: TeamChangeCaptainViewHolder, position: Int) {
        val currentMember = getItem(position)
        val binding = holder.binding
        binding.setViewModel(viewModelState)
        binding.setUser(currentMember)
        val filter: PorterDuffColorFilter
        val nameColor: Int
        val detailColor: Int
        val bgColor: Int
        // Both branches build the same MULTIPLY filter and give the name and detail text one
        // shared colour; only the colour source and the radio state differ.
        if (position == selectedPosition) {
            bgColor = viewModelState.resourcesManager.selectedItemColor()
            filter = PorterDuffColorFilter(bgColor, PorterDuff.Mode.MULTIPLY)
            nameColor = viewModelState.resourcesManager.selectedTextColor()
            detailColor = viewModelState.resourcesManager.selectedTextColor()
            binding.radioButton.isChecked = true
        } else {
            bgColor = viewModelState.resourcesManager.itemColor()
            filter = PorterDuffColorFilter(bgColor, PorterDuff.Mode.MULTIPLY)
            nameColor = viewModelState.resourcesManager.itemTextColor()
            detailColor = viewModelState.resourcesManager.itemTextColor()
            binding.radioButton.isChecked = false
        }
        binding.root.background.colorFilter = filter
        binding.nameView.setTextColor(nameColor)
        binding.detailView.setTextColor(detailColor)
        // The negated checked attribute matches the unchecked state, so an unchecked radio uses
        // uncheckedTintColor and a checked one uses itemColor.
        binding.radioButton.buttonTintList =
            ColorStateList(
                arrayOf(
                    intArrayOf(-android.R.attr.state_checked),
                    intArrayOf(android.R.attr.state_checked)
                ),
                intArrayOf(
                    viewModelState.resourcesManager.uncheckedTintColor(),
                    viewModelState.resourcesManager.itemColor()
                )
            )
        // The listeners are reset on every bind, so they capture this bind's member and position.
        binding.radioButton.setOnClickListener { v -> onRadioClick(currentMember, position, v) }
        binding.root.setOnClickListener { v -> onItemClick(currentMember, position, v) }
        // Applies the data-binding variables set above immediately instead of on the next frame,
        // so a recycled row does not briefly show the previous member.
        binding.executePendingBindings()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TeamChangeCaptainViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val binding = ItemTeamCaptainChangeBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return TeamChangeCaptainViewHolder(binding)
    }

    class TeamChangeCaptainViewHolder(val binding: ItemTeamCaptainChangeBinding) : RecyclerView.ViewHolder(binding.root)
}
