package co.seldarel.squadr.presentation.views.team.changeCaptain

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import co.seldarel.squadr.presentation.R
import co.seldarel.squadr.presentation.custom.itemDecoration.SpaceDividerItemDecorationLastExcluded
import co.seldarel.squadr.presentation.custom.toast.SQDToast
import co.seldarel.squadr.presentation.databinding.FragmentTeamChangeCaptainBinding
import co.seldarel.squadr.presentation.entities.user.UserPresentationEntity
import co.seldarel.squadr.presentation.utils.Utils
import co.seldarel.squadr.presentation.viewmodelstate.team.changeCaptain.TeamChangeCaptainState
import co.seldarel.squadr.presentation.viewmodelstate.team.changeCaptain.TeamChangeCaptainStateViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class TeamChangeCaptainView : Fragment(R.layout.fragment_team_change_captain) {
    /**
     * The members argument is a required array, not a nullable one.
     */
    private val args by navArgs<TeamChangeCaptainViewArgs>()
    private val viewModel: TeamChangeCaptainStateViewModel by viewModel()
    private var binding: FragmentTeamChangeCaptainBinding? = null
    private var adapter: TeamChangeCaptainAdapter? = null

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The view must be set up before observing, because observeState reaches the view model
        // through binding. If binding is null, nothing gets observed.
        setupView(view, args.members)
        observeState()
        viewModel.trackScreenView()
    }

    override fun onDestroyView() {
        // The fragment outlives its view. Dropping these here keeps them from holding the
        // destroyed view hierarchy.
        adapter = null
        binding = null
        super.onDestroyView()
    }

    private fun setupView(
        view: View,
        members: Array<UserPresentationEntity>
    ) {
        val binding = FragmentTeamChangeCaptainBinding.bind(view)
        binding.viewModel = viewModel
        adapter = TeamChangeCaptainAdapter(viewModel)
        binding.recyclerView.apply {
            setHasFixedSize(true)
            addItemDecoration(
                SpaceDividerItemDecorationLastExcluded(
                    spacing = Utils.dpToPx(context, 16f).toInt()
                )
            )
            adapter = this@TeamChangeCaptainView.adapter
        }
        // The navigation array is copied into a list and submitted once.
        adapter?.submitList(members.toList())
        this.binding = binding
    }

    private fun observeState() {
        binding?.viewModel?.state?.observe(
            viewLifecycleOwner
        ) {
            handleState(it)
        }
    }

    private fun handleState(it: TeamChangeCaptainState) {
        when (it) {
            is TeamChangeCaptainState.Loading -> {
                // do nothing
            }
            is TeamChangeCaptainState.EnabledButton -> binding?.button?.isCustomEnabled = true
            is TeamChangeCaptainState.Error -> {
                // The toast is anchored to the activity's content view. If the fragment has no
                // activity, no toast is shown.
                activity?.findViewById<View>(android.R.id.content)?.let { contentViewSafe ->
                    SQDToast(contentViewSafe.context, contentViewSafe).setError(it.error).show()
                }
            }
            is TeamChangeCaptainState.Finish -> {
                (activity as? AppCompatActivity)?.onBackPressed()
            }
        }
    }
}
