/*
 * Lets the user pick a distance unit from radio buttons built at runtime from the view model's
 * state. onViewCreated binds the layout, attaches the observers and then calls open, so the states
 * that follow rebuild the unit group. Checking a button passes that unit to editUnit. Errors in
 * the state appear as a toast on the activity's content view, and navigation requests go to the
 * nav controller. The binding exists only between onViewCreated and onDestroyView.
 */
package co.seldarel.squadr.presentation.views.settings.distanceUnits

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import co.seldarel.squadr.presentation.R
import co.seldarel.squadr.presentation.custom.toast.SQDToast
import co.seldarel.squadr.presentation.databinding.FragmentSettingsDistanceUnitsBinding
import co.seldarel.squadr.presentation.entities.NavigationWithAnimation
import co.seldarel.squadr.presentation.entities.distanceUnit.DistanceUnitPresentationEntity
import co.seldarel.squadr.presentation.utils.Utils
import co.seldarel.squadr.presentation.viewmodelstate.settings.distanceUnits.SettingsDistanceUnitsState
import co.seldarel.squadr.presentation.viewmodelstate.settings.distanceUnits.SettingsDistanceUnitsStateViewModel
import com.google.android.material.radiobutton.MaterialRadioButton
import org.koin.androidx.viewmodel.ext.android.viewModel

class SettingsDistanceUnitsView : Fragment(R.layout.fragment_settings_distance_units) {
    private var binding: FragmentSettingsDistanceUnitsBinding? = null
    private val viewModel: SettingsDistanceUnitsStateViewModel by viewModel()
    
    private fun createUnitButton(context: Context, unit: DistanceUnitPresentationEntity): MaterialRadioButton {
        return MaterialRadioButton(context).apply {
            // The first matching state wins, so a disabled button gets the primary color and an
            // enabled one gets the surface color.
            buttonTintList = ColorStateList(
                arrayOf(
                    intArrayOf(-android.R.attr.state_enabled),
                    intArrayOf(android.R.attr.state_enabled),
                ),
                intArrayOf(
                    viewModel.resourcesManager.defaultPrimaryColor,
                    viewModel.resourcesManager.defaultSurfaceColor,
                ),
            )
            text = viewModel.resourcesManager.getStringByName(unit.labelId)
            Utils.setTextStyle(this, R.style.DistanceUnitRadioButton)
            setTextColor(viewModel.resourcesManager.textDarkColor)
            // The listener captures this unit, so each button reports its own entity without
            // looking it up by text or position.
            setOnCheckedChangeListener { buttonView, isChecked ->
                onUnitChecked(unit, buttonView, isChecked)
            }
        }
    }
    
    /**
     * Only the unit being checked is saved; the one the group unchecks is not.
     */
    private fun onUnitChecked(unit: DistanceUnitPresentationEntity, buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) viewModel.editUnit(unit)
    }
    
    private fun initObservers() {
        viewModel.state.observe(viewLifecycleOwner) { onStateChanged(it) }
        viewModel.navigation.observe(viewLifecycleOwner) { onNavigationRequested(it) }
    }
    
    private fun onStateChanged(state: SettingsDistanceUnitsState) {
        state.error?.let { error ->
            val rootView = activity?.findViewById<View>(android.R.id.content)
            rootView?.let { SQDToast(rootView.context, rootView).setError(error).show() }
        }
        // An empty unit list leaves the existing buttons as they are. Otherwise the group is
        // cleared first, so repeated states do not stack duplicate buttons.
        binding?.unitsGroup?.takeIf { state.distanceUnits.isNotEmpty() }?.let { view ->
            view.removeAllViews()
            // When there is no current unit, the buttons are still built but compared against an
            // empty string.
            val currentUnit = state.distanceUnit?.value.orEmpty()
            state.distanceUnits.forEach {
                val button = createUnitButton(view.context, it)
                // The button is added before check so that the group can find it among its
                // children by its id.
                view.addView(button)
                if (currentUnit == it.id) {
                    view.check(button.id)
                }
            }
        }
    }
    
    private fun onNavigationRequested(navigation: NavigationWithAnimation) {
        Utils.navigate(findNavController(), navigation)
    }
    
    private fun bindView(rootView: View) {
        // The view model is set on the binding so the layout's data-binding expressions can reach
        // it.
        binding = FragmentSettingsDistanceUnitsBinding.bind(rootView).apply {
            setViewModel(this@SettingsDistanceUnitsView.viewModel)
        }
    }
    
    override fun onDestroyView() {
        // Clearing the binding lets late state updates skip the view through the safe calls in
        // onStateChanged.
        binding = null
        super.onDestroyView()
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindView(view)
        initObservers()
        viewModel.open()
    }
}
