/*
 * Shows the details of one team during onboarding and lets the user go on to join it.
 * onViewCreated binds the layout, registers observers on the view model's state and navigation
 * LiveData, then asks the view model to load the team whose id came in the navigation arguments.
 * Each emitted state updates the screen: it fills the header and member list, shows an error
 * toast, opens a password popup whose answer goes back to the view model, navigates up or opens
 * the main activity. The binding and adapter exist only between setupViews and onDestroyView, and
 * every handler reaches them through null-safe calls.
 */
package co.seldarel.squadr.presentation.views.auth.register.team.details

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import co.seldarel.squadr.domain.entities.popup.SQRPopupData
import co.seldarel.squadr.domain.entities.popup.SQRPopupType
import co.seldarel.squadr.presentation.R
import co.seldarel.squadr.presentation.custom.button.setSmallIcon
import co.seldarel.squadr.presentation.custom.itemDecoration.SpaceDividerItemDecorationLastExcluded
import co.seldarel.squadr.presentation.custom.popup.SQRPopup
import co.seldarel.squadr.presentation.custom.popup.SQRPopupListener
import co.seldarel.squadr.presentation.custom.toast.SQDToast
import co.seldarel.squadr.presentation.databinding.FragmentOnboardingTeamDetailsBinding
import co.seldarel.squadr.presentation.entities.NavigationWithAnimation
import co.seldarel.squadr.presentation.utils.Utils
import co.seldarel.squadr.presentation.viewmodelstate.auth.onboarding.team.details.OnBoardingTeamDetailsState
import co.seldarel.squadr.presentation.viewmodelstate.auth.onboarding.team.details.OnBoardingTeamDetailsStateViewModel
import co.seldarel.squadr.presentation.views.auth.AuthActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class OnBoardingTeamDetailsView : Fragment(R.layout.fragment_onboarding_team_details) {

    /**
     * Koin supplies a view model scoped to this fragment, so it survives configuration changes
     * while the binding does not.
     */
    private val viewModel: OnBoardingTeamDetailsStateViewModel by viewModel()
    private var binding: FragmentOnboardingTeamDetailsBinding? = null
    private var adapter: OnBoardingTeamDetailsAdapter? = null

    companion object {
        /**
         * Lives in the companion and takes the fragment as a parameter, yet it can still read
         * private members such as binding, adapter and viewModel.
         */
        private fun handleState(
            view: OnBoardingTeamDetailsView,
            it: OnBoardingTeamDetailsState
        ) {
            when (it) {
                is OnBoardingTeamDetailsState.Back -> {
                    view.findNavController().navigateUp()
                }
                is OnBoardingTeamDetailsState.Success -> {
                    // If the view is already destroyed, binding is null and the header update is
                    // skipped.
                    view.binding?.apply {
                        setTeam(it.team)

                        // For a private team, a drawable is set as the small icon of the next
                        // button. getDrawable can return null, so the icon is only applied when
                        // the resource loads.
                        if (it.team.`private`) {
                            val drawable =
                                ContextCompat.getDrawable(
                                    root.context,
                                    R.drawable.J
                                )

                            drawable?.let { image ->
                                nextButton.setSmallIcon(image)
                            }
                        }
                        // The next button is disabled when the team is full, for example isFull
                        // true gives setCustomEnabled(false).
                        nextButton.setCustomEnabled(!it.team.isFull)
                    }
                    // Runs outside the binding block. After onDestroyView the adapter is null and
                    // the list update is skipped.
                    view.adapter?.submitList(it.team.users)
                }
                is OnBoardingTeamDetailsState.Error -> {
                    // The toast is anchored to the activity's content root. When the fragment is
                    // detached, activity is null and no toast appears.
                    view.activity?.findViewById<View?>(android.R.id.content)
                        ?.let { contentView ->
                            SQDToast(
                                contentView.context,
                                contentView
                            )
                                .setError(
                                    it.error
                                ).show()
                        }
                }
                is OnBoardingTeamDetailsState.Loading -> {}
                is OnBoardingTeamDetailsState.ShowPopup -> {
                    // The team name is inserted into the popup's message with String.format.
                    val popupView =
                        SQRPopupData(
                            type = SQRPopupType.TEAM_JOIN_PASSWORD,
                            content = String.format(
                                view.getString(R.string.l0),
                                it.teamName
                            ),
                            button1Name = view.getString(R.string.A1),
                            button2Name = view.getString(R.string.k0)
                        )

                    // context is null when the fragment is detached, and then no popup is built.
                    view.context?.let { context ->
                        val popup =
                            SQRPopup(
                                context,
                                view.layoutInflater,
                                view.viewModel.resourcesManager
                            )
                        popup.setData(popupView)
                        // Both outcomes dismiss the dialog first. Only a submit passes the entered
                        // text on to the view model.
                        popup.setListener(object : SQRPopupListener {
                            override fun onCancelled() {
                                popup.getDialog().dismiss()
                            }

                            override fun onFormSubmitted(formText: String) {
                                popup.getDialog().dismiss()

                                view.viewModel.submitJoinForm(formText)
                            }
                        })

                        popup.show()
                    }
                }
                is OnBoardingTeamDetailsState.GoToMainActivity -> {
                    (view.activity as? AuthActivity)?.openMainActivity()
                }
            }
        }

        private fun handleNavigation(
            view: OnBoardingTeamDetailsView,
            it: NavigationWithAnimation
        ) {
            // Passes the animated navigation request to the shared helper with this fragment's
            // NavController.
            Utils.navigate(
                view.findNavController(), it
            )
        }
    }

    /**
     * Reads the view model through the binding, so it must run after setupViews. With a null
     * binding nothing is observed. Because viewLifecycleOwner is used, the observers end with the
     * view and are added again when the view is recreated.
     */
    private fun observeViewModel() {
        binding?.stateViewModel?.apply {
            state.observe(viewLifecycleOwner) {
                handleState(this@OnBoardingTeamDetailsView, it)
            }
            navigation.observe(viewLifecycleOwner) {
                handleNavigation(this@OnBoardingTeamDetailsView, it)
            }
        }
    }

    private fun setupViews(view: View) {
        val binding = FragmentOnboardingTeamDetailsBinding.bind(view)
        val manager = LinearLayoutManager(context)

        // Makes the view model available to layout expressions and to observeViewModel.
        binding.stateViewModel = viewModel

        adapter = OnBoardingTeamDetailsAdapter(viewModel)

        binding.membersList.apply {
            layoutManager = manager
            // The 22dp gap is converted to whole pixels, for example 22 × 2.0 density = 44px.
            addItemDecoration(
                SpaceDividerItemDecorationLastExcluded(
                    Utils.dpToPx(binding.root.context, 22f).toInt()
                )
            )
            // The qualified this is needed because, inside apply, a bare adapter would refer to
            // the RecyclerView's own property.
            adapter = this@OnBoardingTeamDetailsView.adapter
        }

        // The field is assigned only after the list is fully configured.
        this.binding = binding
    }

    override fun onDestroyView() {
        // Detaching the adapter first lets the RecyclerView release it and its view holders. The
        // field references are then dropped, so the destroyed view is not kept while the fragment
        // sits on the back stack.
        binding?.membersList?.adapter = null
        adapter = null
        binding = null

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The delegate is read lazily at args.teamId, and it throws there if "team_id" is missing
        // or null.
        val args: OnBoardingTeamDetailsViewArgs by navArgs()

        setupViews(view)
        observeViewModel()

        // Called last, so the states it produces reach observers that are already in place.
        viewModel.loadTeamDetails(args.teamId)
    }
}
