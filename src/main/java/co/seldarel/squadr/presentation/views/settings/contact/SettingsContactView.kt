package co.seldarel.squadr.presentation.views.settings.contact

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import co.seldarel.squadr.presentation.R
import co.seldarel.squadr.presentation.base.BaseView
import co.seldarel.squadr.presentation.custom.toast.SQDToast
import co.seldarel.squadr.presentation.databinding.FragmentSettingsContactBinding
import co.seldarel.squadr.presentation.entities.NavigationWithAnimation
import co.seldarel.squadr.presentation.utils.Utils
import co.seldarel.squadr.presentation.viewmodelstate.settings.contact.SettingsContactState
import co.seldarel.squadr.presentation.viewmodelstate.settings.contact.SettingsContactStateViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Contact form. The reason is picked on the reasons screen and comes back as the
 * "fragment_contact_reasons" result; the message is typed in the form. The buttons reach the view
 * model through the binding, and sending hands the e-mail intent to the system.
 */
class SettingsContactView :
    BaseView<FragmentSettingsContactBinding, SettingsContactStateViewModel>(R.layout.fragment_settings_contact) {
    override val viewModel: SettingsContactStateViewModel by viewModel()

    private fun initViews() {
        binding?.apply {
            // The reason field is not typed in: a tap opens the reasons screen.
            editText.isFocusable = false
            editText.setText(this@SettingsContactView.viewModel.name.value)
            editText.setOnClickListener { this@SettingsContactView.viewModel.navigateToContactView() }
            formRegister.editText.setText(this@SettingsContactView.viewModel.message.value)
            formRegister.editText.doAfterTextChanged {
                this@SettingsContactView.viewModel.message.value = it?.toString().orEmpty()
                updateSendButton()
            }
        }
        updateSendButton()

        setFragmentResultListener("fragment_contact_reasons") { _, bundle ->
            bundle.getString("intent_contact_reason")?.let { reason ->
                viewModel.name.value = reason
                binding?.editText?.setText(reason)
                updateSendButton()
            }
        }
    }

    private fun updateSendButton() {
        binding?.primaryButton?.setCustomEnabled(viewModel.isFormValid())
    }

    private fun initObservers() {
        viewModel.state.observe(viewLifecycleOwner) { onStateChanged(it) }
        viewModel.navigation.observe(viewLifecycleOwner) { onNavigationRequested(it) }
    }

    private fun onStateChanged(state: SettingsContactState) {
        state.error?.let { error ->
            activity?.findViewById<View>(android.R.id.content)?.let {
                SQDToast(it.context, it).setError(error).show()
            }
        }

        // The intent carries a mailto: selector, so the chooser lists mail apps only.
        state.emailIntent?.let {
            startActivity(Intent.createChooser(it, null))
        }

        if (state.finish) {
            (activity as? AppCompatActivity)?.onBackPressed()
        }
    }

    private fun onNavigationRequested(navigation: NavigationWithAnimation) {
        Utils.navigate(findNavController(), navigation)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initObservers()
        viewModel.trackContactUsView()
    }
}
