/*
 * Shows the team members passed through navigation args and lets the user confirm kicking one out.
 * onViewCreated binds the layout, attaches the list adapter and submits the members, then observes
 * the view model's state and records a tracking event. Each state either enables the action
 * button, shows an error toast, closes the screen or opens a confirmation popup whose submission
 * calls kickout. The binding and adapter are dropped in onDestroyView so the fragment keeps no
 * view references between views.
 */
package co.seldarel.squadr.presentation.views.team.kickout

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import co.seldarel.squadr.common.Utils.ifNonNull2
import co.seldarel.squadr.presentation.R
import co.seldarel.squadr.presentation.custom.itemDecoration.SpaceDividerItemDecorationLastExcluded
import co.seldarel.squadr.presentation.custom.popup.SQRPopup
import co.seldarel.squadr.presentation.custom.popup.SQRPopupListener
import co.seldarel.squadr.presentation.custom.toast.SQDToast
import co.seldarel.squadr.presentation.databinding.FragmentTeamKickoutBinding
import co.seldarel.squadr.presentation.entities.user.UserPresentationEntity
import co.seldarel.squadr.presentation.utils.Utils.dpToPx
import co.seldarel.squadr.presentation.viewmodelstate.team.kickout.TeamKickoutState
import co.seldarel.squadr.presentation.viewmodelstate.team.kickout.TeamKickoutStateViewModel
import co.seldarel.squadr.presentation.views.team.changeCaptain.TeamChangeCaptainAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

class TeamKickoutView : Fragment(R.layout.fragment_team_kickout) {

    /**
     * Koin supplies the view model, scoped to this fragment, so it survives view recreation.
     */
    private val viewModel by viewModel<TeamKickoutStateViewModel>()
    /**
     * Null outside the view lifecycle; it is assigned at the end of initList.
     */
    private var binding: FragmentTeamKickoutBinding? = null
    private var adapter: TeamChangeCaptainAdapter? = null

    override fun onDestroyView() {
        // Cleared before super because the fragment object can outlive its view, for example while
        // on the back stack.
        adapter = null
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The delegate reads the fragment arguments through TeamKickoutViewArgs.fromBundle, which
        // throws if members is missing or null.
        val args by navArgs<TeamKickoutViewArgs>()
        // initList must come before initObservers, since the observers reach stateLiveData through
        // the binding that initList stores; in the other order nothing would be observed.
        initList(view, args.members)
        initObservers()
        viewModel.trackExcludeTeammateView()
    }

    private fun initObservers() {
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
        // recreated view does not add a second one.
        binding?.stateViewModel?.stateLiveData?.observe(viewLifecycleOwner) {
            when (it) {
                is TeamKickoutState.Loading -> Unit
                is TeamKickoutState.EnabledButton -> binding?.actionButton?.setCustomEnabled(true)
                is TeamKickoutState.Error -> {
                    // The toast is attached to the activity's content root; if the fragment has no
                    // activity, no toast is shown.
                    activity?.findViewById<View>(android.R.id.content)?.let { rootView ->
                        SQDToast(rootView.context, rootView)
                            .setError(it.error)
                            .show()
                    }
                }
                is TeamKickoutState.Finish -> {
                    (activity as? AppCompatActivity)?.onBackPressed()
                }
                is TeamKickoutState.KickoutSuccess -> Unit
                is TeamKickoutState.ShowConfirmationPopup -> {
                    ifNonNull2(it.popupData, context) { popupData, context ->
                        SQRPopup(context, layoutInflater, viewModel.resourcesManager).apply {
                            setData(popupData)
                            // Submitting dismisses the dialog and then calls kickout, ignoring the
                            // entered text; cancelling only dismisses it.
                            setListener(object : SQRPopupListener {
                                override fun onFormSubmitted(formText: String) {
                                    getDialog().dismiss()
                                    viewModel.kickout()
                                }

                                override fun onCancelled() {
                                    getDialog().dismiss()
                                }
                            })
                            show()
                        }
                    }
                }
            }
        }
    }

    private fun initList(view: View, members: Array<UserPresentationEntity>) {
        // Binds the view already inflated from the layout given to the Fragment constructor rather
        // than inflating a new one.
        val binding = FragmentTeamKickoutBinding.bind(view)
        binding.stateViewModel = viewModel
        adapter = TeamChangeCaptainAdapter(viewModel)
        binding.memberList.apply {
            // Tells the RecyclerView that item changes do not change its own size, so it can skip
            // re-measuring itself on updates.
            setHasFixedSize(true)
            // Spacing is 16 dp, converted to pixels and truncated to Int.
            addItemDecoration(
                SpaceDividerItemDecorationLastExcluded(
                    dpToPx(context, 16f).toInt()
                )
            )
            adapter = this@TeamKickoutView.adapter
        }
        // The array is copied into a list; on the first call the current list is empty, so every
        // member is inserted.
        adapter?.submitList(members.toList())

        // Stored last, after the list is fully set up, for initObservers and onDestroyView to use.
        this.binding = binding
    }
}
