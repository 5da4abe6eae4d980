/*
 * Shows the settings screen: a list of setting rows fed by SettingsStateViewModel, an app version
 * label, and reactions to the view model's state and navigation streams. onViewCreated first binds
 * the layout and adapter, then attaches three LiveData observers, then tells the view model the
 * screen is open. Items go to the adapter, states go to handleState, and navigation events go to
 * the shared navigate helper. The binding and adapter exist only between onViewCreated and
 * onDestroyView.
 */
package co.seldarel.squadr.presentation.views.settings

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import co.seldarel.squadr.common.Utils
import co.seldarel.squadr.presentation.MainActivity
import co.seldarel.squadr.presentation.R
import co.seldarel.squadr.presentation.custom.itemDecoration.SettingsDividerItemDecoration
import co.seldarel.squadr.presentation.custom.popup.SQRPopup
import co.seldarel.squadr.presentation.custom.popup.SQRPopupListener
import co.seldarel.squadr.presentation.custom.toast.SQDToast
import co.seldarel.squadr.presentation.databinding.FragmentSettingsBinding
import co.seldarel.squadr.presentation.entities.NavigationWithAnimation
import co.seldarel.squadr.presentation.viewmodelstate.settings.SettingsState
import co.seldarel.squadr.presentation.viewmodelstate.settings.SettingsStateViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class SettingsView : Fragment(R.layout.fragment_settings) {
    private val viewModel : SettingsStateViewModel by viewModel()

    /**
     * Both are non-null only while the view exists. bindViews sets them and onDestroyView clears
     * them, so no view objects are held after the view is gone.
     */
    private var binding : FragmentSettingsBinding? = null
    private var adapter : SettingsAdapter? = null

    /**
     * Observers are tied to viewLifecycleOwner, so they stop with the view rather than the
     * fragment. The adapter must already exist, because submitList on a null adapter is silently
     * skipped.
     */
    private fun initObservers() {
        viewModel.settingsItems.observe(viewLifecycleOwner) { items ->
            adapter?.submitList(items)
        }

        viewModel.state.observe(viewLifecycleOwner) { state ->
            handleState(state)
        }

        viewModel.navigation.observe(viewLifecycleOwner) { navigation ->
            navigateWithAnimation(navigation)
        }
    }

    private fun handleState(state: SettingsState) {
        // Clear and Loading cause no visible change on this screen.
        when(state) {
            is SettingsState.Clear -> {

            }
            is SettingsState.Loading -> {

            }
            is SettingsState.ShowPopup -> {
                // The popup and its listener are built inside this block, which receives popupData
                // and context as its parameters.
                Utils.ifNonNull2(state.popupData, context) { popupData, context ->
                    val popup = SQRPopup(context, layoutInflater, viewModel.resourcesManager)
                    popup.setData(popupData)
                    popup.setListener(object : SQRPopupListener  {
                        override fun onFormSubmitted(formText:String) {
                            popup.getDialog().dismiss()
                        }

                        // Cancelling dismisses the popup and also calls logOut. Submitting only
                        // dismisses it and ignores the entered text.
                        override fun onCancelled() {
                            popup.getDialog().dismiss()
                            viewModel.logOut()
                        }
                    })
                    popup.show()
                }
            }
            is SettingsState.LogOut -> {
                (activity as? MainActivity)?.startSplash()
            }
            is SettingsState.OpenBrowser -> {
                // The URL is opened with ACTION_VIEW, so the system chooses the app that handles
                // the link.
                val link = Uri.parse(state.url)
                startActivity(Intent(Intent.ACTION_VIEW, link))
            }

            is SettingsState.Error -> {
                // The error toast is attached to the activity's content root. With no activity
                // attached, nothing is shown.
                activity?.findViewById<View>(android.R.id.content)?.let {
                    SQDToast(it.context, it)
                        .setError(state.error)
                        .show()
                }
            }
        }
    }

    private fun navigateWithAnimation(navigation: NavigationWithAnimation) {
        val navController = this.findNavController()
        // The fully qualified name is needed because common.Utils is imported under the same
        // simple name.
        co.seldarel.squadr.presentation.utils.Utils.navigate(navController, navigation)
    }

    private fun bindViews(view: View) {
        // Set up layout
        binding = FragmentSettingsBinding.bind(view).apply {
            setViewModel(this@SettingsView.viewModel)
            context?.let {
                val appVersion = co.seldarel.squadr.presentation.utils.Utils.getAppVersionName(it)
                // The app version name is inserted into the format string resource. This step is
                // skipped when context is null.
                textView.text = String.format(getString(R.string.V1), appVersion)
            }

            // Qualified receivers are needed here, because inside these apply blocks the bare name
            // adapter would refer to the RecyclerView's own property.
            this@SettingsView.adapter = SettingsAdapter(this@SettingsView.viewModel)
            recyclerView.apply {
                setHasFixedSize(true)
                addItemDecoration(SettingsDividerItemDecoration())
                adapter = this@SettingsView.adapter
            }
        }
    }

    override fun onDestroyView() {
        adapter = null
        binding = null
        // The view model outlives the view, so its state is reset here. Otherwise LiveData would
        // hand the last state, such as ShowPopup or OpenBrowser, to the observers of a recreated
        // view.
        viewModel.clearState()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Order matters: the adapter created in bindViews must exist before the items observer
        // submits lists to it.
        bindViews(view)
        initObservers()
        viewModel.onScreenOpened()
    }
}
