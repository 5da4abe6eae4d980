/*
 * Shows a user's activity history as a list that mixes two row kinds, GPS rows and mission rows,
 * each with its own layout and data binding. When the view is created, the fragment binds its
 * layout, builds the adapter and divider, starts observing the view model, and then asks the view
 * model to load the activity named in the navigation arguments. Each state update can show an
 * error toast, set the page title, replace the list contents or open the GPS end screen.
 * Navigation events are passed on to the nav controller. The binding and adapter live only between
 * view creation and onDestroyView.
 */
package co.seldarel.squadr.presentation.views.userProfile.activityHistory

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import co.seldarel.squadr.common.entities.activity.ActivityType
import co.seldarel.squadr.domain.entities.sport.run.gps.SportGpsMode
import co.seldarel.squadr.presentation.R
import co.seldarel.squadr.presentation.custom.itemDecoration.DividerItemDecoration
import co.seldarel.squadr.presentation.custom.chip.setChipTitle
import co.seldarel.squadr.presentation.custom.toast.SQDToast
import co.seldarel.squadr.presentation.databinding.FragmentUserActivityHistoryBinding
import co.seldarel.squadr.presentation.databinding.ItemUserActivityGpsHistoryBinding
import co.seldarel.squadr.presentation.databinding.ItemUserActivityMissionHistoryBinding
import co.seldarel.squadr.presentation.entities.NavigationWithAnimation
import co.seldarel.squadr.presentation.entities.sport.SportGpsIntentExtrasPresentationEntity
import co.seldarel.squadr.presentation.utils.Utils
import co.seldarel.squadr.presentation.viewmodelstate.userProfile.activityHistory.UserActivityHistoryStateViewModel
import co.seldarel.squadr.presentation.views.home.sportGps.end.SportGpsEndActivity
import me.ibrahimyilmaz.kiel.adapterOf
import me.ibrahimyilmaz.kiel.core.RecyclerViewHolder
import org.koin.androidx.viewmodel.ext.android.viewModel

class UserActivityHistoryView : Fragment(R.layout.fragment_user_activity_history) {
    /**
     * Set in initView and cleared in onDestroyView; observers and GPS rows read the view model
     * through it, so it must be set before observeState runs.
     */
    private var binding: FragmentUserActivityHistoryBinding? = null
    private val viewModel by viewModel<UserActivityHistoryStateViewModel>()

    /**
     * Built in initView and released with the view, so a recreated view gets a new adapter.
     */
    private var adapter: ListAdapter<UserActivityAdapterState, RecyclerViewHolder<UserActivityAdapterState>>? = null

    /**
     * Holds the generated binding for a GPS row, created once per inflated row view.
     */
    inner class ActivityGpsViewHolder(view: View) :
        RecyclerViewHolder<UserActivityAdapterState.ActivityGps>(view) {
        val binding = ItemUserActivityGpsHistoryBinding.bind(view)
    }

    inner class ActivityMissionViewHolder(view: View) :
        RecyclerViewHolder<UserActivityAdapterState.ActivityMission>(view) {
        val binding = ItemUserActivityMissionHistoryBinding.bind(view)
    }

    private fun initView(view: View) {

        // Each register call links one subtype of UserActivityAdapterState to a layout and holder,
        // so the adapter picks the row kind from the item's subtype.
        adapter = adapterOf<UserActivityAdapterState> {
            register(
                layoutResource = R.layout.item_user_activity_gps_history,
                viewHolder = this@UserActivityHistoryView::ActivityGpsViewHolder,
                onBindViewHolder = { vh, _, activityGps ->
                    with(vh.binding) {
                        // Rows are only bound after submitList runs in observeState, and by then
                        // the fragment binding assigned later in initView is set, so this reads
                        // the same view model.
                        setUserActivityHistoryViewModel(binding?.stateViewModel)
                        setGpsHistoryEntity(activityGps.activity)
                        // The action button is only shown for GPS activities
                        actionButton.isVisible = activityGps.activity.type == ActivityType.GPS.value
                    }
                }
            )
            register(
                layoutResource = R.layout.item_user_activity_mission_history,
                viewHolder = this@UserActivityHistoryView::ActivityMissionViewHolder,
                onBindViewHolder = { vh, _, activityMission ->
                    with(vh.binding) {
                        // Mission rows take the fragment's view model directly rather than going
                        // through the fragment binding.
                        setUserActivityHistoryViewModel(this@UserActivityHistoryView.viewModel)
                        setMissionHistoryEntity(activityMission.activity)
                        statusChip.setChipTitle(activityMission.activity.points)
                        // Applies the data binding values at once, so a recycled row does not
                        // briefly show the previous item's data.
                        executePendingBindings()
                    }
                }
            )
        }

        FragmentUserActivityHistoryBinding.bind(view).apply {
            binding = this
            this.stateViewModel = viewModel
            // If the divider drawable cannot be loaded, the list is shown without any decoration.
            ContextCompat.getDrawable(activityList.context, R.drawable.divider)?.let {
                // Alpha runs from 0 to 255, so 20 leaves the divider at about 8% opacity.
                it.alpha = 20
                // The 16dp inset is converted to pixels for the current screen, for example 32px
                // at a density of 2.0.
                val spacing = Utils.dpToPx(activityList.context, 16f).toInt()
                activityList.addItemDecoration(
                    DividerItemDecoration(
                        drawable = it,
                        spacingLeft = spacing,
                        spacingRight = spacing,
                        spacingTop = spacing,
                        spacingBottom = spacing
                    )
                )
            }
            activityList.apply {
                setHasFixedSize(true)
                layoutManager = LinearLayoutManager(context)
                // The label is needed because inside apply a bare adapter would refer to the
                // RecyclerView's own adapter property.
                adapter = this@UserActivityHistoryView.adapter
            }
        }
    }

    private fun observeState() {
        // If the binding or its view model is null, nothing is observed, which is why this call
        // follows initView.
        binding?.stateViewModel?.apply {
            state.observe(viewLifecycleOwner) { state ->
                state.error?.let { error ->
                    activity?.findViewById<View>(android.R.id.content)?.let {
                        // The toast is anchored to the activity's root content view, so it needs
                        // the fragment to be attached.
                        SQDToast(it.context, it)
                            .setError(error)
                            .show()
                    }
                }
                // The title format string is filled with the display name that the resources
                // manager finds for the activity id.
                state.activityId?.let {
                    this@UserActivityHistoryView.binding?.topBar?.setCustomTitle(
                        String.format(
                            getString(R.string.activity_history_page_title),
                            viewModel.resourcesManager.getStringByName(it)
                        )
                    )
                }
                // The adapter diffs the new list against the current one, so only changed rows are
                // rebound.
                state.activities?.run {
                    this@UserActivityHistoryView.adapter?.submitList(this)
                }
                // The extras mark a default-mode GPS session; a null activity id is sent as an
                // empty string, and the redirect flag is set to false.
                if (state.goToActivityGpsEnd) {
                    startActivity(
                        Intent(
                            context, SportGpsEndActivity::class.java
                        ).also { intent ->
                            intent.putExtra(
                                "intent_sport_gps",
                                SportGpsIntentExtrasPresentationEntity(
                                    mode = SportGpsMode.DEFAULT,
                                    activityId = state.activityId.orEmpty()
                                )
                            )
                            intent.putExtra("intent_id", state.id)
                            intent.putExtra(
                                "intent_redirect_main_activity",
                                false
                            )
                        }
                    )
                }
            }
            // Each navigation event is handed to Utils.navigate together with its animation.
            navigation.observe(viewLifecycleOwner) { animation: NavigationWithAnimation ->
                Utils.navigate(findNavController(), animation)
            }
        }
    }

    override fun onDestroyView() {
        // Clearing both references stops the fragment from holding views after its view is
        // destroyed.
        adapter = null
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args: UserActivityHistoryViewArgs by navArgs()
        initView(view)
        observeState()
        // The load starts only after the observers are attached, so the first results reach the
        // list and title.
        viewModel.onActivityClicked(args.activityId, args.activityType)
    }
}
