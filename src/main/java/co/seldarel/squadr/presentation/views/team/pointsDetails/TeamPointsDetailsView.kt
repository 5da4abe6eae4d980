/*
 * Displays a team's activity stats as a vertical list with dividers and reports load errors as a
 * toast. When the view is created, it builds the list adapter, starts observing the view model's
 * state and then asks the view model to load. Each state emission goes through handleState, which
 * may show an error, replace the list contents, or both, because it checks the two fields
 * separately. Data binding binds each row to its stats entity and to the view model held in the
 * fragment's binding.
 */
package co.seldarel.squadr.presentation.views.team.pointsDetails

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import co.seldarel.squadr.presentation.R
import co.seldarel.squadr.presentation.base.BaseView
import co.seldarel.squadr.presentation.custom.itemDecoration.DividerItemDecoration
import co.seldarel.squadr.presentation.custom.toast.SQDToast
import co.seldarel.squadr.presentation.databinding.FragmentTeamPointsDetailsBinding
import co.seldarel.squadr.presentation.databinding.ItemTeamStatsActivityBinding
import co.seldarel.squadr.presentation.entities.team.TeamActivityStatsPresentationEntity
import co.seldarel.squadr.presentation.utils.Utils
import co.seldarel.squadr.presentation.viewmodelstate.team.pointsDetails.TeamPointsDetailsState
import co.seldarel.squadr.presentation.viewmodelstate.team.pointsDetails.TeamPointsDetailsStateViewModel
import me.ibrahimyilmaz.kiel.adapterOf
import me.ibrahimyilmaz.kiel.core.RecyclerViewHolder
import org.koin.androidx.viewmodel.ext.android.viewModel

class TeamPointsDetailsView :
    BaseView<FragmentTeamPointsDetailsBinding, TeamPointsDetailsStateViewModel>(R.layout.fragment_team_points_details) {
    override val viewModel by viewModel<TeamPointsDetailsStateViewModel>()

    /**
     * Assigned in initRecyclerView, and reading it before that throws, so handleState depends on
     * setup having run first.
     */
    lateinit var statsAdapter: ListAdapter<TeamActivityStatsPresentationEntity, RecyclerViewHolder<TeamActivityStatsPresentationEntity>>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before observeState, because observing can deliver the current state at once,
        // and handleState then calls submitList on this adapter.
        initRecyclerView()
        observeState()
        viewModel.load()
    }

    private fun observeState() {
        viewModel.state.observe(viewLifecycleOwner, { state ->
            handleState(state)
        })
    }

    private fun handleState(state: TeamPointsDetailsState) {
        // The toast attaches to the activity's root content view, and if the fragment has no
        // activity, the error is not shown.
        state.error?.let { error ->
            activity?.findViewById<View>(android.R.id.content)?.let {
                SQDToast(it.context, it).setError(error).show()
            }
        }

        // A null stats list leaves the current rows in place, while a non-null one is diffed
        // against the shown list by the ListAdapter.
        state.stats?.let {
            statsAdapter.submitList(it)
        }
    }

    private fun initRecyclerView() {
        statsAdapter = adapterOf {
            register(
                layoutResource = R.layout.item_team_stats_activity,
                viewHolder = ::TeamStatsViewHolder,
                onBindViewHolder = { vh, _, stats ->
                    // Item rows bind to the fragment's own view model
                    vh.binding.setPointsDetailsViewModel(this@TeamPointsDetailsView.binding?.stateViewModel)
                    vh.binding.setActivityStats(stats)
                }
            )
        }

        // When binding is null, none of the list setup runs and the adapter is never attached,
        // although statsAdapter is still assigned.
        binding?.apply {
            val timelineDivider =
                ContextCompat.getDrawable(pointsList.context, R.drawable.drawable_timeline_divider)
            pointsList.setHasFixedSize(true)
            pointsList.layoutManager = LinearLayoutManager(pointsList.context)
            if (timelineDivider != null) {
                val marginH = Utils.dpToPx(pointsList.context, 16f).toInt()
                // Drawable alpha runs from 0 to 255, so 20 draws the divider at about 8% opacity.
                timelineDivider.alpha = 20
                pointsList.addItemDecoration(
                    DividerItemDecoration(
                        timelineDivider,
                        marginH,
                        marginH,
                        marginH,
                        marginH
                    )
                )
            }
            pointsList.adapter = statsAdapter
        }
    }

    /**
     * Inner, so each holder keeps a reference to the fragment, and its binding is created once per
     * row view and reused on every bind.
     */
    inner class TeamStatsViewHolder(view: View) :
        RecyclerViewHolder<TeamActivityStatsPresentationEntity>(view) {
        val binding = ItemTeamStatsActivityBinding.bind(view)
    }
}
