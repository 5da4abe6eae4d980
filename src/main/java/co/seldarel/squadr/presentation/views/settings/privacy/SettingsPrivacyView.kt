/*
 * Shows a single privacy switch and keeps it in step with a view model: when the view is created,
 * the layout is bound, state is observed and the view model is started. A Success state sets the
 * switch from activityPublic, and a tap sends the switch's checked value to editActivityPrivacy.
 * If that edit fails, the switch is flipped back and an error toast is shown.
 */
package co.seldarel.squadr.presentation.views.settings.privacy

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import co.seldarel.squadr.presentation.R
import co.seldarel.squadr.presentation.custom.toast.SQDToast
import co.seldarel.squadr.presentation.databinding.FragmentSettingsPrivacyBinding
import co.seldarel.squadr.presentation.viewmodelstate.settings.privacy.SettingsPrivacyState
import co.seldarel.squadr.presentation.viewmodelstate.settings.privacy.SettingsPrivacyStateViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class SettingsPrivacyView: Fragment(R.layout.fragment_settings_privacy) {
    /**
     * Set only between setupBinding and onDestroyView; handlers use safe calls so states arriving
     * outside that window change nothing.
     */
    private var binding: FragmentSettingsPrivacyBinding? = null

    private val viewModel: SettingsPrivacyStateViewModel by viewModel()

    private fun observeState() {
        viewModel.state.observe(viewLifecycleOwner) {
            handleState(it)
        }
    }

    private fun handleState(state: SettingsPrivacyState) {
        when (state) {
            is SettingsPrivacyState.Loading -> { }
            is SettingsPrivacyState.EditSuccess -> { }
            is SettingsPrivacyState.Error -> activity?.findViewById<View>(android.R.id.content)?.let {
                SQDToast(it.context, it).setError(state.error).show()
            }
            is SettingsPrivacyState.ErrorEdit -> {
                binding?.let {
                    SQDToast(it.root.context, it.root).setError(state.error).show()
                    // The edit failed, so put the switch back to its previous position
                    it.privacySwitch.isChecked = !it.privacySwitch.isChecked
                }
            }
            is SettingsPrivacyState.Success -> binding?.privacySwitch?.isChecked = state.activityPublic
        }
    }

    private fun setupBinding(view: View) {
        FragmentSettingsPrivacyBinding.bind(view).also {
            this.binding = it
            it.setStateViewModel(viewModel)

            // Passes the binding captured at setup rather than reading the nullable field.
            it.privacySwitch.setOnClickListener { _ ->
                onSwitchClicked(it)
            }
        }
    }

    private fun onSwitchClicked(binding: FragmentSettingsPrivacyBinding) {
        viewModel.editActivityPrivacy(
            binding.privacySwitch.isChecked
        )
    }

    override fun onDestroyView() {
        // Drops view references so the fragment does not keep destroyed views.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupBinding(view)
        // Runs after binding is set, so the first delivered state can reach the switch.
        observeState()
        viewModel.start()
    }
}
