/*
 * Shows one team and its members, reloading the team by its navigation id each time the screen
 * resumes and resetting view-model state on pause. onViewCreated builds the member adapter and the
 * data binding first, then subscribes to the view model's state, loading and navigation streams.
 * Each state becomes a team display, an error toast, a boost toast or a full-screen image. Member
 * taps and boost buttons call back into the view model. A join code returned by another screen
 * triggers a join for the current team id.
 */
package co.seldarel.squadr.presentation.views.team

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ListAdapter
import co.seldarel.squadr.presentation.MainActivity
import co.seldarel.squadr.presentation.R
import co.seldarel.squadr.presentation.custom.itemDecoration.SpaceDividerItemDecorationLastExcluded
import co.seldarel.squadr.presentation.custom.toast.SQDBoostToast
import co.seldarel.squadr.presentation.custom.toast.SQDToast
import co.seldarel.squadr.presentation.databinding.FragmentTeamBinding
import co.seldarel.squadr.presentation.databinding.ItemTeamMemberBinding
import co.seldarel.squadr.presentation.entities.NavigationWithAnimation
import co.seldarel.squadr.presentation.entities.team.TeamPresentationEntity
import co.seldarel.squadr.presentation.entities.user.UserPresentationEntity
import co.seldarel.squadr.presentation.hide
import co.seldarel.squadr.presentation.show
import co.seldarel.squadr.presentation.utils.Utils
import co.seldarel.squadr.presentation.viewmodelstate.team.TeamState
import co.seldarel.squadr.presentation.viewmodelstate.team.TeamStateViewModel
import me.ibrahimyilmaz.kiel.adapterOf
import me.ibrahimyilmaz.kiel.core.RecyclerViewHolder
import org.koin.androidx.viewmodel.ext.android.viewModel

class TeamView : Fragment(R.layout.fragment_team) {
    /**
     * Resolved through Koin, so the same instance is shared by the observers, the row binder and
     * the lifecycle callbacks.
     */
    private val viewModel: TeamStateViewModel by viewModel()

    private var binding: FragmentTeamBinding? = null
    /**
     * Kept as a field so showTeam can submit new member lists; it is null outside the view's
     * lifetime.
     */
    private var adapter: ListAdapter<UserPresentationEntity, RecyclerViewHolder<UserPresentationEntity>>? = null

    private fun observeViewModel() {
        // Reads the view model from the binding, so this must run after initView; before that
        // nothing is observed.
        val viewModel = binding?.viewModel ?: return
        viewModel.state.observe(viewLifecycleOwner) { handleState(it) }
        viewModel.loading.observe(viewLifecycleOwner) { updateDetailButtons(it) }
        viewModel.navigation.observe(viewLifecycleOwner) { handleNavigation(it) }
    }

    private fun handleState(state: TeamState) {
        // Init and Loading leave the screen unchanged; only the other states alter it.
        when (state) {
            is TeamState.Init -> return
            is TeamState.Loading -> return
            is TeamState.Error -> showError(state)
            is TeamState.Success -> showTeam(state.team)
            is TeamState.SuccessBoost -> {
                showTeam(state.team)
                // The toast is skipped when the fragment has no context.
                context?.let { SQDBoostToast(it, viewModel.resourcesManager).show() }
            }
            is TeamState.GoToImageFullScreenActivity -> (activity as? MainActivity)?.openImageFullScreen(state.imageUrl)
        }
    }

    private fun showError(state: TeamState.Error) {
        activity?.let {
            // Uses the activity's content root as the toast's host, and does nothing if it is
            // missing.
            val rootView = it.findViewById<View>(android.R.id.content) ?: return
            SQDToast(rootView.context, rootView).setError(state.error).show()
        }
    }

    private fun updateDetailButtons(hide: Boolean) {
        val binding = binding ?: return

        if (hide) {
            binding.primaryButton.show()
            binding.secondaryButton.show()
        } else {
            binding.primaryButton.hide()
            binding.secondaryButton.hide()
        }
    }

    private fun handleNavigation(animation: NavigationWithAnimation) {
        val controller = findNavController()
        Utils.navigate(controller, animation)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A join code handed back by another screen joins the team shown here
        setFragmentResultListener("fragment_team") { _, data ->
            if (data.containsKey("intent_team_join_code")) {
                val code = data.getString("intent_team_join_code", "")
                // The lazy navArgs delegate is read inside the callback; the join happens only
                // when the arguments carry a team id.
                val args: TeamViewArgs by navArgs()
                args.id?.let { id -> viewModel.joinTeam(id, code) }
            }
        }
    }

    private fun initView(view: View, args: TeamViewArgs) {
        // The adapter is built before the binding so it can be attached to membersList below.
        adapter = adapterOf<UserPresentationEntity> {
            diff(
                areItemsTheSame = MemberItemsComparison,
                areContentsTheSame = MemberContentsComparison
            )

            register(
                layoutResource = R.layout.item_team_member,
                viewHolder = { view -> TeamMembersViewHolder(view) },
                onBindViewHolder = { holder, _, member ->
                    val binding = holder.binding
                    val fullName = if (member.isCaptain) {
                        // A captain's name gets the localized suffix on a second line, for example
                        // "Jane Doe" followed by the suffix text.
                        member.fullName + "\n" + viewModel.resourcesManager.getString(R.string.team_captain_suffix)
                    } else {
                        member.fullName
                    }

                    binding.setResources(viewModel.resourcesManager)
                    binding.setUser(member)
                    binding.setSelected(viewModel.loading.value == true && !viewModel.isUserAllowed(member.id))
                    binding.roleText.text = fullName
                    binding.root.setOnClickListener { viewModel.openUserProfile(member.id) }
                    binding.actionButton.setOnClickListener {
                        viewModel.postBoost(member.id)
                        // The button is disabled right after the boost is posted.
                        binding.actionButton.setCustomEnabled(false)
                    }
                    binding.executePendingBindings()
                }
            )
        }

        binding = FragmentTeamBinding.bind(view).apply {
            viewModel = this@TeamView.viewModel
            setLoading(args.hideNavBar)

            // The 22 dp gap is converted to pixels for the current density; at density 2 it
            // becomes 44 px.
            membersList.addItemDecoration(SpaceDividerItemDecorationLastExcluded(Utils.dpToPx(root.context, 22F).toInt()))
            membersList.adapter = adapter
        }
    }

    private fun showTeam(team: TeamPresentationEntity) {
        val binding = binding ?: return

        binding.setTeam(team)
        // The title is replaced only while loading is exactly true; null counts as false.
        if (viewModel.loading.value == true) {
            binding.topBar.setCustomTitle(viewModel.resourcesManager.getString(R.string.team_top_bar_title))
        }
        // The list diff uses the two comparisons above, so rows whose id and contents are
        // unchanged are not rebound.
        adapter?.submitList(team.users)

        // Shows the empty-team actions only while the member list is empty; contentLayout holds them.
        if (team.users.isEmpty()) {
            binding.actionsLayout.visibility = View.VISIBLE
        } else {
            binding.contentLayout.visibility = View.VISIBLE
            binding.actionsLayout.visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        // Both are cleared because they hold views that outlive nothing past this point.
        adapter = null
        binding = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Resets the state so a returning screen does not replay the last state, for example a
        // boost toast.
        viewModel.resetState()
    }

    override fun onResume() {
        super.onResume()
        val args: TeamViewArgs by navArgs()
        // Runs on every resume, so the team is reloaded after coming back from another screen.
        viewModel.getTeam(args.id)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args: TeamViewArgs by navArgs()
        initView(view, args)
        observeViewModel()
        // Tracking fires once per created view, not once per resume.
        viewModel.trackTeamView()
    }

    /**
     * Inner class holding the row's data binding, which onBindViewHolder reads.
     */
    inner class TeamMembersViewHolder(view: View) : RecyclerViewHolder<UserPresentationEntity>(view) {
        val binding: ItemTeamMemberBinding = ItemTeamMemberBinding.bind(view)
    }
}
