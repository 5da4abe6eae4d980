/*
 * A fragment that lists invitation users and reacts to a view model's users, state and navigation
 * streams. Observers are registered in onCreate, while the adapter exists only between
 * onViewCreated and onDestroyView. Each users update goes to the adapter, errors appear as a
 * toast, a finish flag triggers a back press, and navigation events go to the NavController.
 */
package co.seldarel.squadr.presentation.views.team.invitation

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import co.seldarel.squadr.presentation.R
import co.seldarel.squadr.presentation.base.BaseView
import co.seldarel.squadr.presentation.custom.itemDecoration.SpaceDividerItemDecorationLastExcluded
import co.seldarel.squadr.presentation.custom.toast.SQDToast
import co.seldarel.squadr.presentation.databinding.FragmentTeamInvitationBinding
import co.seldarel.squadr.presentation.utils.Utils
import co.seldarel.squadr.presentation.viewmodelstate.team.invitation.TeamInvitationStateViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

@Deprecated("")
class TeamInvitationView :
    BaseView<FragmentTeamInvitationBinding, TeamInvitationStateViewModel>(R.layout.fragment_team_invitation) {

    /**
     * The view model is supplied by Koin and created lazily on first access.
     */
    override val viewModel by viewModel<TeamInvitationStateViewModel>()

    /**
     * This is null outside the view's lifetime, so the users observer uses a safe call.
     */
    private var adapter: TeamInvitationAdapter? = null

    private fun setupRecyclerView() {
        binding?.let {
            adapter = TeamInvitationAdapter(viewModel)
            it.recyclerView.apply {
                setHasFixedSize(true)
                layoutManager = LinearLayoutManager(it.recyclerView.context)
                // Adds spacing of 24 dp between items, converted to pixels and truncated to a
                // whole pixel by toInt.
                addItemDecoration(
                    SpaceDividerItemDecorationLastExcluded(
                        Utils.dpToPx(
                            it.recyclerView.context,
                            24f
                        ).toInt()
                    )
                )
                // The qualified this is needed because, inside apply, a bare adapter would refer
                // to the RecyclerView's own property.
                adapter = this@TeamInvitationView.adapter
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Fragment-lifecycle observers only receive values once the fragment is started, which
        // comes after onViewCreated, so the adapter already exists when the list arrives.
        viewModel.users.observe(this, { users ->
            adapter?.submitList(users)
        })

        viewModel.state.observe(this, { state ->
            state.error?.let { error ->
                activity?.findViewById<View>(android.R.id.content)?.let { view ->
                    SQDToast(
                        view.context,
                        view
                    ).setError(error).show()
                }
            }
            if (state.finish) {
                (activity as? AppCompatActivity)?.onBackPressed()
            }
        })

        viewModel.navigation.observe(this, { animation ->
            Utils.navigate(findNavController(), animation)
        })

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        // Loading starts only after the RecyclerView and adapter are in place.
        viewModel.loadUsers()

    }

    override fun onDestroyView() {
        // The adapter is detached from the RecyclerView before the reference is dropped, so the
        // view does not keep it after the view is destroyed.
        binding?.recyclerView?.adapter = null
        adapter = null
        super.onDestroyView()
    }
}
