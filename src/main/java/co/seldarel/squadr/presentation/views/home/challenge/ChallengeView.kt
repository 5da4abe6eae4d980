/*
 * Shows a challenge screen: the view is bound to the layout, the Koin-injected view model is set
 * on the binding, and its state and navigation LiveData are observed for as long as the view
 * lives. Each emitted state can show an error toast, fill in the challenge and its mission list,
 * or close the screen. The order in onViewCreated matters: the binding must exist before
 * observeState reads viewModelState from it, and open() runs last so its first emissions already
 * have observers. The binding is dropped in onDestroyView, so every use goes through a nullable
 * reference.
 */
package co.seldarel.squadr.presentation.views.home.challenge

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.transition.TransitionInflater
import co.seldarel.squadr.common.entities.SQDShape
import co.seldarel.squadr.presentation.R
import co.seldarel.squadr.presentation.custom.toast.SQDToast
import co.seldarel.squadr.presentation.databinding.FragmentChallengeBinding
import co.seldarel.squadr.presentation.entities.NavigationWithAnimation
import co.seldarel.squadr.presentation.utils.Utils
import co.seldarel.squadr.presentation.viewmodelstate.home.challenge.ChallengeState
import co.seldarel.squadr.presentation.viewmodelstate.home.challenge.ChallengeStateViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChallengeView : Fragment(R.layout.fragment_challenge) {
    private var layoutBinding: FragmentChallengeBinding? = null
    private val viewModel by viewModel<ChallengeStateViewModel>()
    /**
     * Lazy, so the adapters are built once per fragment on first use and the same instance is
     * reused if the view is recreated.
     */
    private val missionsAdapters by lazy {
        MissionSolidaryAdapters(viewModel.resourcesManager)
    }

    private fun observeState() {
        // Reads the view model back from the binding; if initBinding has not run, layoutBinding is
        // null and nothing is observed.
        layoutBinding?.viewModelState?.let { stateViewModel ->
            stateViewModel.state.observe(viewLifecycleOwner) { renderState(it) }
            stateViewModel.navigation.observe(viewLifecycleOwner) { navigate(it) }
        }
    }

    private fun renderState(state: ChallengeState) {
        state.getError()?.let { error ->
            activity?.findViewById<View>(android.R.id.content)?.let { container ->
                SQDToast(container.context, container).setError(error).show()
            }
        }

        state.getChallenge()?.let { challenge ->
            layoutBinding?.setChallengePresentation(challenge)
            // With an empty mission list the adapter is neither attached nor updated, so the list
            // keeps whatever it showed before.
            if (challenge.missions.isNotEmpty()) {
                layoutBinding?.missionsList?.adapter = missionsAdapters.missionsAdapter
                missionsAdapters.missionsAdapter.submitList(challenge.missions)
            }
        }

        // Checked after the error and the challenge are rendered, so both are applied before the
        // activity handles back.
        if (state.isClose()) {
            (activity as? AppCompatActivity)?.onBackPressed()
        }
    }

    private fun navigate(navigation: NavigationWithAnimation) {
        Utils.navigate(findNavController(), navigation)
    }

    private fun initBinding(view: View) {
        val binding = FragmentChallengeBinding.bind(view)
        binding.viewModelState = viewModel

        // Only the square shape swaps the background; any other shape keeps the layout's own
        // background.
        if (viewModel.resourcesManager.shape == SQDShape.SQUARE) {
            binding.contentLayout.setBackgroundResource(R.drawable.background_square)
        }
        layoutBinding = binding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        TransitionInflater.from(requireContext())?.let {
            enterTransition = it.inflateTransition(R.transition.slide_start)
            exitTransition = it.inflateTransition(R.transition.slide_end)
        }
    }

    override fun onDestroyView() {
        // Cleared before the view is destroyed so the fragment holds no views; renders that arrive
        // later become no-ops.
        layoutBinding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initBinding(view)
        observeState()
        viewModel.open()
    }
}
