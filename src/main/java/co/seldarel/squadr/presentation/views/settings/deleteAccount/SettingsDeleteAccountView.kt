/*
 * Shows the delete-account settings screen and reacts to a state stream and a navigation stream
 * from its view model. Each state can show an error toast, open a popup built from its showPopup
 * data, or hand off to the splash flow once goToSplashActivity is set. The popup's listener calls
 * the view model's deleteAccount from its onCancelled callback, so the result comes back through
 * the same state observer. Observers are registered in onViewCreated, after the base setup has
 * run.
 */
package co.seldarel.squadr.presentation.views.settings.deleteAccount

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import co.seldarel.squadr.common.Utils
import co.seldarel.squadr.presentation.MainActivity
import co.seldarel.squadr.presentation.R
import co.seldarel.squadr.presentation.base.BaseView
import co.seldarel.squadr.presentation.custom.popup.SQRPopup
import co.seldarel.squadr.presentation.custom.popup.SQRPopupListener
import co.seldarel.squadr.presentation.custom.toast.SQDToast
import co.seldarel.squadr.presentation.databinding.FragmentSettingsDeleteAccountBinding
import co.seldarel.squadr.presentation.entities.NavigationWithAnimation
import co.seldarel.squadr.presentation.viewmodelstate.settings.deleteAccount.SettingsDeleteAccountState
import co.seldarel.squadr.presentation.viewmodelstate.settings.deleteAccount.SettingsDeleteAccountStateViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class SettingsDeleteAccountView :
    BaseView<FragmentSettingsDeleteAccountBinding, SettingsDeleteAccountStateViewModel>(R.layout.fragment_settings_delete_account) {
    override val viewModel: SettingsDeleteAccountStateViewModel by viewModel()
    
    private fun initObservers() {
        // Observers attach through the binding's viewModel, so nothing is observed if the binding
        // or its viewModel is still null here. Both observers are tied to viewLifecycleOwner, so
        // they stop when the view is destroyed.
        binding?.viewModel?.apply {
            state.observe(viewLifecycleOwner) { onStateChanged(it) }
            navigation.observe(viewLifecycleOwner) { onNavigationRequested(it) }
        }
    }
    
    /**
     * The three branches are independent, so one state can show an error, open a popup and leave
     * for splash together. Each state that carries showPopup builds and shows a new popup.
     */
    private fun onStateChanged(state: SettingsDeleteAccountState) {
        state.error?.let { error ->
            val rootView = activity?.findViewById<View>(android.R.id.content)
            rootView?.let {
                SQDToast(rootView.context, rootView).setError(error).show()
            }
        }
        
        Utils.ifNonNull2(state.showPopup, context) { it, context ->
            val popup = SQRPopup(context, layoutInflater, viewModel.resourcesManager)
            popup.setData(it)
            popup.setListener(object : SQRPopupListener {
                override fun onFormSubmitted(formText: String) {
                    popup.getDialog().dismiss()
                }
                
                override fun onCancelled() {
                    popup.getDialog().dismiss()
                    viewModel.deleteAccount()
                }
            })
            
            popup.show()
        }
        
        if (state.goToSplashActivity) {
            (activity as? MainActivity)?.startSplash()
        }
    }
    
    private fun onNavigationRequested(navigation: NavigationWithAnimation) {
        // This is fully qualified because the imported Utils is
        // co.seldarel.squadr.common.Utils, a different class.
        co.seldarel.squadr.presentation.utils.Utils.navigate(findNavController(), navigation)
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initObservers()
    }
}
