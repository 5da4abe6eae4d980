/*
 * Fragment that shows the tracker settings screen: a RecyclerView of trackers plus a separate
 * Google Fit row that appears only when walk activity is configured. The view model drives the
 * screen through a LiveData state stream, and handleState turns each state into list updates,
 * permission or sign-in launches, switch changes or an error toast. Flipping a list row's switch
 * opens a confirm dialog whose buttons call connectTracker or disconnectTracker on the view model.
 * The view binding and adapter live only between onViewCreated and onDestroyView, so every
 * callback that uses them returns early once they are null.
 */
package co.seldarel.squadr.presentation.views.settings.trackers

import android.Manifest
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.appcompat.app.AppCompatDialog
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ListAdapter
import co.seldarel.squadr.common.entities.TrackerType
import co.seldarel.squadr.presentation.R
import co.seldarel.squadr.presentation.custom.itemDecoration.SpaceDividerItemDecorationLastExcluded
import co.seldarel.squadr.presentation.custom.toast.SQDToast
import co.seldarel.squadr.presentation.databinding.FragmentSettingsTrackersBinding
import co.seldarel.squadr.presentation.databinding.ItemSettingsTrackerBinding
import co.seldarel.squadr.presentation.databinding.PopupTrackerBinding
import co.seldarel.squadr.presentation.entities.tracker.TrackerPresentationEntity
import co.seldarel.squadr.presentation.show
import co.seldarel.squadr.presentation.utils.Utils
import co.seldarel.squadr.presentation.viewmodelstate.settings.trackers.SettingsTrackersState
import co.seldarel.squadr.presentation.viewmodelstate.settings.trackers.SettingsTrackersStateViewModel
import com.google.android.material.switchmaterial.SwitchMaterial
import me.ibrahimyilmaz.kiel.adapterOf
import me.ibrahimyilmaz.kiel.core.RecyclerViewHolder
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.ArrayList
import co.seldarel.squadr.common.Utils as CommonUtils

class SettingsTrackersView :
    Fragment(R.layout.fragment_settings_trackers) {

    private val viewModel: SettingsTrackersStateViewModel by viewModel()
    private var binding: FragmentSettingsTrackersBinding? = null
    private var adapter: ListAdapter<TrackerPresentationEntity, RecyclerViewHolder<TrackerPresentationEntity>>? = null

    /**
     * Both launchers are registered as property initializers because the Activity Result API
     * requires registration before the fragment reaches STARTED. The sign-in result is passed on
     * untouched to the view model.
     */
    private val intentLauncher = registerForActivityResult(StartActivityForResult()) { result ->
        onActivityResult(result)
    }

    /**
     * Only a granted permission has an effect: it checks the Google Fit switch and starts the step
     * subscription. A denial is ignored.
     */
    private val permissionLauncher = registerForActivityResult(RequestPermission()) { success ->
        onPermissionResult(success)
    }

    private fun onPermissionResult(success: Boolean) {
        if (success) {
            setGFitSwitchChecked(true)
            viewModel.subscribeGoogleFitSteps()
        }
    }

    private fun onActivityResult(result: ActivityResult) {
        viewModel.handleGoogleFitSignInResult(result.resultCode, result.data)
    }

    private fun observeState() {
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed,
        // matching the lifetime of the binding and adapter.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            handleState(state)
        }
    }

    private fun handleState(state: SettingsTrackersState) {
        when (state) {
            is SettingsTrackersState.Loading -> {}
            is SettingsTrackersState.SetTrackers -> { adapter?.submitList(ArrayList(state.trackers)) ?: return }
            is SettingsTrackersState.RequestActivityRecognitionPermission -> {
                // ACTIVITY_RECOGNITION is a runtime permission only from API 29 (Q), so older
                // devices skip the request.
                if (CommonUtils.isSdkAtLeast(Build.VERSION_CODES.Q).not()) return
                permissionLauncher.launch(Manifest.permission.ACTIVITY_RECOGNITION)
            }
            is SettingsTrackersState.GFitSignInIntent -> { intentLauncher.launch(state.intent) }
            is SettingsTrackersState.GFitSignInSuccess -> { setGFitSwitchChecked(true) }
            is SettingsTrackersState.GFitLogOut -> { setGFitSwitchChecked(false) }
            is SettingsTrackersState.TrackerLogout -> { adapter?.notifyItemChanged(state.position) ?: return }
            is SettingsTrackersState.OpenIntent -> { activity?.startActivity(state.intent) ?: return }
            is SettingsTrackersState.Error -> {
                // The error toast is anchored to the activity's content view; if the fragment has
                // no activity, the error is dropped.
                val view = activity?.findViewById<View>(android.R.id.content) ?: return
                SQDToast(view.context, view).setError(state.error).show()
            }
        }
    }

    private fun initView(view: View) {
        // Each row is built with the inner TrackersViewHolder, bound to this fragment instance,
        // and filled by bindTrackerHolder.
        val trackerAdapter = adapterOf<TrackerPresentationEntity> {
            register(
                layoutResource = R.layout.item_settings_tracker,
                viewHolder = this@SettingsTrackersView::TrackersViewHolder,
                onBindViewHolder = { viewHolder, index, entity ->
                    viewHolder.bindTrackerHolder(index, entity)
                },
            )
        }
        // This local shadows the field, which is assigned only at the end once the list is fully
        // set up.
        var binding = FragmentSettingsTrackersBinding.bind(view)
        binding.setStateViewModel(viewModel)
        adapter = trackerAdapter
        val trackersList = binding.trackersList
        // Spacing is 1dp converted to pixels and truncated, e.g. density 2.75 gives 2.75 → 2px.
        trackersList.addItemDecoration(
            SpaceDividerItemDecorationLastExcluded(
                Utils.dpToPx(
                    binding.root.context,
                    1F,
                ).toInt(),
            ),
        )
        trackersList.adapter = trackerAdapter
        this.binding = binding
    }

    private fun setGFitSwitchChecked(checked: Boolean) {
        // Does nothing after onDestroyView. executePendingBindings makes data binding apply its
        // pending changes at once rather than on the next frame.
        val itemBinding = binding?.itemTrackerBinding ?: return
        val switch = itemBinding.toggle
        switch.isChecked = checked
        itemBinding.executePendingBindings()
    }

    /**
     * Runs on every onResume, so the row's entity, tint and listener are rebuilt each time the
     * screen returns to the foreground.
     */
    private fun bindGFitTracker() {
        // When walk activity is not configured, the local Google Fit row and its headers are left
        // as the layout defines them (gone).
        if (viewModel.isWalkActivityConfigured().not()) return
        val binding = binding ?: return
        // The color arrays below are matched to these states by index: index 0 is checked, index 1
        // is unchecked.
        val states = arrayOf(
            intArrayOf(
                android.R.attr.state_checked,
            ),
            intArrayOf(
                -android.R.attr.state_checked,
            ),
        )
        val thumbColorStates = listOf(
            viewModel.resourcesManager.primaryColor,
            viewModel.resourcesManager.defaultTextLightColor,
        ).toIntArray()
        // Alpha 200 of 255 keeps the checked track about 78% opaque.
        val primaryColorAlpha = ColorUtils.setAlphaComponent(viewModel.resourcesManager.primaryColor, 200)
        val trackColorStates = listOf(
            primaryColorAlpha,
            viewModel.resourcesManager.defaultSecondaryColor,
        ).toIntArray()
        val title = binding.titleText
        title.show()
        val subtitle = binding.subtitleText
        subtitle.show()
        val googleFitBinding = binding.itemTrackerBinding
        googleFitBinding.root.show()
        // This entity is built here with a fixed id "0" and is not part of the adapter's list. Its
        // isActive comes from the view model's current Google Fit connection.
        val trackerPresentationEntity = TrackerPresentationEntity(
            id = "0", type = TrackerType.GFIT,
            isActive = viewModel.isGoogleFitConnected(), imageResId = R.drawable.ic_google_fit,
            name = viewModel.resourcesManager.getString(R.string.google_fit),
            null, null,
        )
        googleFitBinding.setViewModel(viewModel)
        googleFitBinding.setEntity(trackerPresentationEntity)
        googleFitBinding.icon.setImageResource(trackerPresentationEntity.imageResId)
        googleFitBinding.toggle.thumbTintList = ColorStateList(states, thumbColorStates)
        googleFitBinding.toggle.trackTintList = ColorStateList(states, trackColorStates)
        val switch = googleFitBinding.toggle
        switch.isChecked = trackerPresentationEntity.isActive
        // Any checked change, from the user or set in code, calls manageGoogleFit.
        switch.setOnCheckedChangeListener { _, _ -> viewModel.manageGoogleFit() }
    }

    private fun showTrackerDialog(
        switchView: SwitchMaterial,
        trackerData: TrackerPresentationEntity,
        itemPosition: Int,
    ) {
        val dialog = AppCompatDialog(context)
        val popupBinding = PopupTrackerBinding.inflate(dialog.layoutInflater)
        popupBinding.setResourcesManager(viewModel.resourcesManager)
        popupBinding.setTrackerEntity(trackerData)
        dialog.setContentView(popupBinding.root)
        // The dismiss listener runs for Cancel, back press and outside taps. Confirm-disconnect
        // removes it first.
        dialog.setOnDismissListener { onTrackerDialogDismissed(switchView, trackerData, itemPosition, it) }
        // The secondary button is the confirm action; its label follows the tracker's current
        // state.
        popupBinding.secondaryButton.text = when {
            trackerData.isActive -> viewModel.resourcesManager.getString(R.string.tracker_disconnect)
            else -> viewModel.resourcesManager.getString(R.string.tracker_connect)
        }
        popupBinding.primaryButton.setOnClickListener {
            onDialogCancelClicked(dialog, it)
        }
        popupBinding.secondaryButton.setOnClickListener {
            onDialogConfirmClicked(trackerData, itemPosition, dialog, it)
        }
        // The transparent window background leaves only the popup layout's own drawn shape
        // visible.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.show()
    }

    // Restores the switch to the tracker's current state when the dialog closes without a change
    private fun onTrackerDialogDismissed(
        switchView: SwitchMaterial,
        trackerData: TrackerPresentationEntity,
        itemPosition: Int,
        dialogInterface: DialogInterface,
    ) {
        // notifyItemChanged rebinds the row, and bindTrackerHolder then sets the switch from the
        // entity's isActive with its listener detached.
        switchView.isChecked = trackerData.isActive.not()
        adapter?.notifyItemChanged(itemPosition)
    }

    private fun onDialogCancelClicked(dialog: AppCompatDialog, view: View) {
        dialog.dismiss()
    }

    private fun onDialogConfirmClicked(
        trackerData: TrackerPresentationEntity,
        itemPosition: Int,
        dialog: AppCompatDialog, view: View,
    ) {
        // Disconnect clears the dismiss listener before closing, so the switch-restore path does
        // not run. Connect leaves the dialog open.
        when (trackerData.isActive) {
            true -> {
                viewModel.disconnectTracker(trackerData, itemPosition)
                dialog.setOnDismissListener(null)
                dialog.dismiss()
            }
            false -> viewModel.connectTracker(trackerData)
        }
    }

    /**
     * Written as an extension on the holder so that binding resolves to the holder's item binding
     * while viewModel comes from the fragment. The position is captured at bind time and later
     * used for notifyItemChanged.
     */
    private fun TrackersViewHolder.bindTrackerHolder(
        position: Int,
        trackerData: TrackerPresentationEntity,
    ) {
        val states = arrayOf(
            intArrayOf(
                android.R.attr.state_checked,
            ),
            intArrayOf(
                -android.R.attr.state_checked,
            ),
        )
        val thumbColorStates = listOf(
            viewModel.resourcesManager.primaryColor,
            viewModel.resourcesManager.defaultTextLightColor,
        ).toIntArray()
        val primaryColorAlpha = ColorUtils.setAlphaComponent(viewModel.resourcesManager.primaryColor, 200)
        val trackColorStates = listOf(
            primaryColorAlpha,
            viewModel.resourcesManager.defaultSecondaryColor,
        ).toIntArray()
        binding.setViewModel(viewModel)
        binding.setEntity(trackerData)
        binding.icon.setImageResource(trackerData.imageResId)
        binding.toggle.thumbTintList = ColorStateList(states, thumbColorStates)
        binding.toggle.trackTintList = ColorStateList(states, trackColorStates)
        // The listener is cleared before setting isChecked so that rebinding a recycled row does
        // not fire the previous listener and open a dialog.
        binding.toggle.setOnCheckedChangeListener(null)
        binding.toggle.isChecked = trackerData.isActive
        binding.toggle.setOnCheckedChangeListener { _, _ ->
            showTrackerDialog(binding.toggle, trackerData, position)
        }
    }

    /**
     * Nulling these references releases the destroyed view hierarchy. Later callbacks then return
     * early through their null checks.
     */
    override fun onDestroyView() {
        adapter = null
        binding = null
        super.onDestroyView()
    }

    /**
     * The activity's intent may be null; it is forwarded so the view model can handle a return
     * from a third-party integration.
     */
    override fun onResume() {
        super.onResume()
        bindGFitTracker()
        viewModel.onThirdPartyIntegrationResumed(activity?.intent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs before observeState so the adapter and binding exist when the first state
        // is handled.
        initView(view)
        observeState()
    }

    /**
     * Declared inner so that its constructor reference in initView is bound to this fragment
     * instance.
     */
    inner class TrackersViewHolder(view: View) : RecyclerViewHolder<TrackerPresentationEntity>(view) {
        val binding = ItemSettingsTrackerBinding.bind(view)
    }
}
