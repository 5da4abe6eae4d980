/*
 * Shows a list of team search entities as inflated team-selection rows, and binds each row to its
 * team and to the search state holder. ListAdapter diffs each submitted list with the companion
 * callback: onCreateViewHolder inflates one row binding per holder, and onBindViewHolder fills
 * that row for the position it is reused at. A tap on a row sends the team's id to the holder's
 * selectTeam.
 */
package co.seldarel.squadr.presentation.views.auth.register.team.selection

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import co.seldarel.squadr.presentation.databinding.ItemTeamSelectionBinding
import co.seldarel.squadr.presentation.entities.team.TeamSearchPresentationEntity
import co.seldarel.squadr.presentation.viewmodelstate.search.ISearchStateViewModel

class OnBoardingTeamSelectionAdapter protected constructor(
) : ListAdapter<TeamSearchPresentationEntity, OnBoardingTeamSelectionAdapter.TeamSelectionViewHolder>(
	OnBoardingTeamSelectionAdapter.Companion
) {

	private var searchStateViewModel: ISearchStateViewModel? = null

	/**
	 * The companion object is also the diff callback passed to the ListAdapter constructor, so
	 * this single shared instance decides which rows are kept, moved or rebound when a new list
	 * arrives.
	 */
	companion object : DiffUtil.ItemCallback<TeamSearchPresentationEntity>() {
		override fun areItemsTheSame(
			oldItem: TeamSearchPresentationEntity,
			newItem: TeamSearchPresentationEntity
		): Boolean {
			return oldItem.id === newItem.id
		}

		override fun areContentsTheSame(
			oldItem: TeamSearchPresentationEntity,
			newItem: TeamSearchPresentationEntity
		): Boolean {
			return oldItem.id == newItem.id
		}
	}

	class TeamSelectionViewHolder(val binding: ItemTeamSelectionBinding) :
		RecyclerView.ViewHolder(binding.root)

	override fun onBindViewHolder(holder: TeamSelectionViewHolder, position: Int) {
		val currentTeam = getItem(position)
		holder.binding.setSearchState(this.searchStateViewModel)
		holder.binding.setTeam(currentTeam)
		/**
		 * The listener is set again on every bind, so a recycled row reports the team it shows now
		 * and not the one it held before.
		 */
		holder.binding.root.setOnClickListener {
			this.onTeamClicked(
				currentTeam,
				it
			)
		}
	}

	private fun onTeamClicked(entity: TeamSearchPresentationEntity, it: View) {
		this.searchStateViewModel!!.selectTeam(entity.id)
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TeamSelectionViewHolder {
		val binding =
			ItemTeamSelectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
		return TeamSelectionViewHolder(binding)
	}


}
