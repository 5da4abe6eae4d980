package co.seldarel.squadr.presentation.views.auth.register.team.selection

import co.seldarel.squadr.presentation.entities.team.TeamSearchPresentationEntity
import me.ibrahimyilmaz.kiel.core.RecyclerViewHolder

// Narrows the generic view holder handed over by the adapter to the screen's own holder type.
class SearchTeamHolderAction(
	private val action: (OnBoardingTeamSelectionView.ItemSearchTeamViewHolder, Int, TeamSearchPresentationEntity) -> Unit
) : (RecyclerViewHolder<TeamSearchPresentationEntity>, Int, TeamSearchPresentationEntity) -> Unit {
	/**
	 * The cast throws ClassCastException unless the adapter creates every holder as
	 * ItemSearchTeamViewHolder.
	 */
	override fun invoke(
		holder: RecyclerViewHolder<TeamSearchPresentationEntity>,
		position: Int,
		item: TeamSearchPresentationEntity
	) {
		this.action(
			holder as OnBoardingTeamSelectionView.ItemSearchTeamViewHolder,
			position,
			item
		)
	}
}
