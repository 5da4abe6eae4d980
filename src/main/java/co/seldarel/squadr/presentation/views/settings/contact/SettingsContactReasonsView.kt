/*
 * Lets the user pick a contact reason from radio buttons built at runtime, and hands the choice
 * back to the previous screen. onViewCreated asks the view model to load the reasons, then
 * observes its reasons, state and navigation LiveData through the binding's viewModel property.
 * Each reason becomes a MaterialRadioButton in reasonsGroup. Checking one publishes a numbered
 * reason string as a fragment result and goes back. State updates can show an error toast and
 * close the screen.
 */
package co.seldarel.squadr.presentation.views.settings.contact

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import co.seldarel.squadr.presentation.R
import co.seldarel.squadr.presentation.base.BaseView
import co.seldarel.squadr.presentation.databinding.FragmentSettingsContactReasonsBinding
import co.seldarel.squadr.presentation.entities.NavigationWithAnimation
import co.seldarel.squadr.presentation.custom.toast.SQDToast
import co.seldarel.squadr.presentation.utils.Utils
import co.seldarel.squadr.presentation.viewmodelstate.settings.contact.reasons.SettingsContactReasonsState
import co.seldarel.squadr.presentation.viewmodelstate.settings.contact.reasons.SettingsContactReasonsStateViewModel
import com.google.android.material.radiobutton.MaterialRadioButton
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
    Table of contact reasons
 **/

class SettingsContactReasonsView : BaseView<FragmentSettingsContactReasonsBinding,SettingsContactReasonsStateViewModel>(R.layout.fragment_settings_contact_reasons) {

    override val viewModel: SettingsContactReasonsStateViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)  {
        super.onViewCreated(view, savedInstanceState)

        // Both calls go through binding?.viewModel, so nothing loads and nothing is observed when
        // the binding or its viewModel is null.
        binding?.viewModel?.loadReasons()
        observeViewModel()
    }

    private fun observeViewModel() {
        binding?.viewModel?.reasons?.observe(viewLifecycleOwner) { questions ->
            updateReasons(questions)
        }

        binding?.viewModel?.state?.observe(viewLifecycleOwner) { state ->
            handleState(state)
        }

        binding?.viewModel?.navigation?.observe(viewLifecycleOwner) { navigation ->
            navigateWithAnimation(navigation)
        }
    }

    private fun updateReasons(reasons:List<SettingsContactReasonsStateViewModel.Companion.Reason>) {
        // A zero-based counter, advanced once per reason, so each button keeps the index of its
        // place in the list.
        var position = 0

        binding?.reasonsGroup?.let { group ->
            reasons.forEach { reason ->
                createReasonButton(group.context, position++, reason).also {
                    group.addView(it)
                }
            }
        }
    }

    private fun createReasonButton(context:Context, position:Int, reason: SettingsContactReasonsStateViewModel.Companion.Reason) : MaterialRadioButton =
        MaterialRadioButton(context).apply {
            // The first matching state set wins: a disabled button uses defaultPrimaryColor, and
            // an enabled one uses textDarkColor.
            buttonTintList = ColorStateList(
                arrayOf( intArrayOf(-android.R.attr.state_enabled), intArrayOf(android.R.attr.state_enabled)),
                intArrayOf(viewModel.resourcesManager.defaultPrimaryColor, viewModel.resourcesManager.textDarkColor)
            )
            setText(reason.resId)
            Utils.setTextStyle(this, R.style.i)
            setTextColor(viewModel.resourcesManager.textDarkColor)
            // position and reason are captured per button, so the listener reports the reason that
            // button was created for.
            setOnCheckedChangeListener { button, checked ->
                onReasonChecked(position, reason, button, checked)
            }
        }

    private fun onReasonChecked(position:Int, reason:SettingsContactReasonsStateViewModel.Companion.Reason, button:CompoundButton, checked:Boolean) {
        // The stored index is made one-based: position 0 with a label text of Billing gives
        // 1-Billing.
        val reasonId = "${position+1}-" + getString(reason.resId)
        // The previous fragment must listen on this request key and read this bundle key to
        // receive the choice. Going back right afterwards lets it do so.
        setFragmentResult("fragment_contact_reasons", bundleOf("intent_contact_reason" to reasonId))
        (activity as? AppCompatActivity)?.onBackPressed()
    }

    private fun handleState(state: SettingsContactReasonsState) {
        state.error?.let { error ->
            activity?.findViewById<View>(android.R.id.content)?.let {
                SQDToast(it.context, it)
                    .setError(error)
                    .show()
            }
        }
        // An error toast and finishing can both happen for the same state; the toast is shown
        // first.
        if (state.finish) {
            (activity as? AppCompatActivity)?.onBackPressed()
        }
    }

    private fun navigateWithAnimation(navigation: NavigationWithAnimation) {
        val navController = findNavController()
        Utils.navigate(navController, navigation)
    }
}
