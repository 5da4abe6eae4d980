/*
 * Shows the onboarding team selection screen: a search field that leads to team search, and a list
 * of teams the user can tap to select. onViewCreated builds the list adapter and binds the layout
 * to the state view model. It then observes state and navigation on the view lifecycle, shows a
 * kick-out popup when the arguments ask for it, and finally calls start. initView must run before
 * observeViewModel, because the observers are reached through the binding's stateViewModel, and
 * the binding is only stored at the end of initView. Success states fill the adapter, errors show
 * a toast, and navigation events go to the nav controller.
 */
package co.seldarel.squadr.presentation.views.auth.register.team.selection

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import co.seldarel.squadr.domain.entities.popup.SQRPopupData
import co.seldarel.squadr.domain.entities.popup.SQRPopupType
import co.seldarel.squadr.presentation.R
import co.seldarel.squadr.presentation.custom.itemDecoration.SpaceDividerItemDecorationLastExcluded
import co.seldarel.squadr.presentation.custom.popup.SQRPopup
import co.seldarel.squadr.presentation.custom.popup.SQRPopupListener
import co.seldarel.squadr.presentation.custom.toast.SQDToast
import co.seldarel.squadr.presentation.databinding.FragmentOnboardingTeamSelectionBinding
import co.seldarel.squadr.presentation.databinding.ItemTeamSelectionBinding
import co.seldarel.squadr.presentation.entities.NavigationWithAnimation
import co.seldarel.squadr.presentation.entities.team.TeamSearchPresentationEntity
import co.seldarel.squadr.presentation.utils.Utils
import co.seldarel.squadr.presentation.viewmodelstate.auth.onboarding.team.selection.OnBoardingTeamSelectionState
import co.seldarel.squadr.presentation.viewmodelstate.auth.onboarding.team.selection.OnBoardingTeamSelectionStateViewModel
import me.ibrahimyilmaz.kiel.adapter.RecyclerViewAdapterFactory
import me.ibrahimyilmaz.kiel.core.AdapterBuilder
import me.ibrahimyilmaz.kiel.core.RecyclerViewHolder
import org.koin.androidx.viewmodel.ext.android.viewModel

class OnBoardingTeamSelectionView : androidx.fragment.app.Fragment(R.layout.fragment_onboarding_team_selection) {
	private val viewModel: OnBoardingTeamSelectionStateViewModel by viewModel()
	/**
	 * This is nullable so it can be released in onDestroyView; the safe call in handleState
	 * ignores any state that arrives while it is null.
	 */
	private var adapter: ListAdapter<TeamSearchPresentationEntity, RecyclerViewHolder<TeamSearchPresentationEntity>>? =
		null
	private var binding: FragmentOnboardingTeamSelectionBinding? = null

	/**
	 * The row binding is resolved once from the inflated view, so every later bind of this holder
	 * reuses it.
	 */
	inner class ItemSearchTeamViewHolder(view: View) :
		RecyclerViewHolder<TeamSearchPresentationEntity>(view) {
		val binding: ItemTeamSelectionBinding = ItemTeamSelectionBinding.bind(view)
	}

	private fun observeViewModel() {
		// Both observers are tied to the view lifecycle owner, so they stop when the view is
		// destroyed and are added again on the next onViewCreated.
		this.binding?.stateViewModel?.state?.observe(this.viewLifecycleOwner, ::handleState)
		this.binding?.stateViewModel?.navigation?.observe(
			this.viewLifecycleOwner,
			::handleNavigation
		)
	}

	private fun handleState(state: OnBoardingTeamSelectionState) {
		// Loading changes nothing on screen, and Error shows its toast over the activity's content
		// view.
		when (state) {
			is OnBoardingTeamSelectionState.Loading -> {
			}
			is OnBoardingTeamSelectionState.Error -> this.activity?.findViewById<View?>(
				android.R.id.content
			)
				?.let {
					SQDToast(it.context, it).setError(state.error).show()
				}
			is OnBoardingTeamSelectionState.Success -> this.adapter?.submitList(state.teams)
		}
	}

	private fun handleNavigation(navigationWithAnimation: NavigationWithAnimation) {
		Utils.navigate(this.findNavController(), navigationWithAnimation)
	}

	@SuppressWarnings("LongMethod")
	private fun initView(view: View) {
		// One item type is registered with its row layout and holder factory; the built adapter is
		// cast to ListAdapter so handleState can call submitList.
		this.adapter = AdapterBuilder<TeamSearchPresentationEntity>().apply {
			register(
				TeamSearchPresentationEntity::class.java,
				R.layout.item_team_selection,
				{ ItemSearchTeamViewHolder(it) },
				onBindViewHolder = SearchTeamHolderAction { holder, _, entity ->
					holder.binding.apply {
						// Each bind sets the search state and the row's team, and sets the click
						// listener again so a recycled row selects the team it shows now.
						this.setSearchState(this@OnBoardingTeamSelectionView.viewModel)
						this.setTeam(entity)
						this.root.setOnClickListener {
							this@OnBoardingTeamSelectionView.viewModel.selectTeam(
								entity.id
							)
						}
					}
				})
		}.build(RecyclerViewAdapterFactory()) as ListAdapter<TeamSearchPresentationEntity, RecyclerViewHolder<TeamSearchPresentationEntity>>

		val binding = FragmentOnboardingTeamSelectionBinding.bind(view)
		val linearLayoutManager = LinearLayoutManager(this.context)

		binding.apply {
			this.stateViewModel = this@OnBoardingTeamSelectionView.viewModel
			// The field cannot take focus, so it works like a button: a tap asks the view model to
			// navigate to team search.
			this.searchForm.editText.isFocusable = false
			this.searchForm.editText.setOnClickListener { this@OnBoardingTeamSelectionView.onContinueClicked(it) }
			this.teamList.apply {
				this.layoutManager = linearLayoutManager
				this.isNestedScrollingEnabled = false
				// 22 dp is converted to pixels for the display density (66 px at density 3.0) and
				// passed to the divider decoration.
				val topSpace = Utils.dpToPx(binding.root.context, 22f).toInt()
				this.addItemDecoration(
					SpaceDividerItemDecorationLastExcluded(
						topSpace
					)
				)
				this.adapter = this@OnBoardingTeamSelectionView.adapter
			}
		}

		// Storing the binding only after setup means observeViewModel reads a fully prepared
		// binding.
		this.binding = binding
	}

	private fun onContinueClicked(it: View) {
		this.viewModel.navigateToTeamSearch()
	}

	private fun showKickOutPopup() {
		val popupData = SQRPopupData(
			SQRPopupType.ONBOARDING_TEAM_SELECTION_KICKOUT,
			getString(R.string.team_join_kick_popup_title),
			getString(R.string.team_join_kick_popup_description),
			button1Name = getString(R.string.team_join_kick_popup_action)
		)
		co.seldarel.squadr.common.Utils.ifNonNull2(popupData, context) { popupDataSafe, contextSafe ->
			val popup =
				SQRPopup(contextSafe, layoutInflater, this.viewModel.resourcesManager).also {
					it.setData(popupDataSafe)
					// Both callbacks only dismiss the dialog, so the popup informs the user and
					// triggers no further action.
					it.setListener(object : SQRPopupListener {
						override fun onFormSubmitted(formText: String) {
							it.getDialog().dismiss()
						}

						override fun onCancelled() {
							it.getDialog().dismiss()
						}
					})
				}
			popup.show()
		}
	}

	override fun onDestroyView() {
		// These are cleared before super, so the fragment keeps no reference to the destroyed view
		// hierarchy.
		this.adapter = null
		this.binding = null
		super.onDestroyView()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		val args: OnBoardingTeamSelectionViewArgs by navArgs()
		this.initView(view)
		this.observeViewModel()
		// When isKick is true, the kick-out popup appears before the view model is started.
		val isKick = args.isKick
		if (isKick) {
			this.showKickOutPopup()
		}
		this.viewModel.start()
	}
}
