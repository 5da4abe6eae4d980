/*
 * Runs an onboarding step where the user grants a permission and then signs in with Google,
 * passing platform callbacks on to the view model. The view model is stored in the data binding,
 * and observeViewModel reads it from there. So bindView must run first, or no observers are
 * attached. State updates can show an error toast, open the main activity or navigate.
 */
package co.seldarel.squadr.presentation.views.auth.register

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import co.seldarel.squadr.presentation.R
import co.seldarel.squadr.presentation.custom.toast.SQDToast
import co.seldarel.squadr.presentation.databinding.FragmentOnboardingPermissionsBinding
import co.seldarel.squadr.presentation.entities.NavigationWithAnimation
import co.seldarel.squadr.presentation.utils.Utils
import co.seldarel.squadr.presentation.viewmodelstate.auth.onboarding.permissions.OnBoardingPermissionsState
import co.seldarel.squadr.presentation.viewmodelstate.auth.onboarding.permissions.OnBoardingPermissionsStateViewModel
import co.seldarel.squadr.presentation.views.auth.AuthActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class OnBoardingPermissionsView : Fragment(R.layout.fragment_onboarding_permissions) {
    private var binding: FragmentOnboardingPermissionsBinding? = null
    private val viewModel: OnBoardingPermissionsStateViewModel by viewModel()

    private fun observeViewModel() {
        val binding = binding ?: return
        val viewModel = binding.viewModel ?: return
        viewModel.permissionRequest.observe(viewLifecycleOwner) { permission ->
            activity?.let { activity ->
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    // The user's answer arrives in onRequestPermissionsResult, which passes
                    // request code 2 on to the view model.
                    ActivityCompat.requestPermissions(activity, arrayOf(permission), 2)
                } else {
                    // If the permission is already granted, the prompt is skipped and sign-in
                    // starts at once.
                    viewModel.googleSignIn()
                }
            }
        }
        // Both widgets follow the loading flag as it is: true checks the switch and enables the
        // action button, and false unchecks and disables them.
        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            this.binding?.switchFirst?.isChecked = loading
            this.binding?.actionButton?.setCustomEnabled(loading)
        }
        viewModel.signInIntent.observe(viewLifecycleOwner) {
            // The sign-in intent is started from the hosting activity with request code 1, not
            // from this fragment.
            activity?.startActivityForResult(it, 1)
        }
        viewModel.state.observe(viewLifecycleOwner) { handleState(it) }
        viewModel.navigation.observe(viewLifecycleOwner) { navigate(it) }
    }

    private fun handleState(state: OnBoardingPermissionsState) {
        state.error?.let { error ->
            binding?.let {
                SQDToast(it.root.context, it.root).setError(error).show()
            }
        }
        // Error and goToMainActivity are checked separately, so one state can both show a toast
        // and leave for the main activity. If the host is not an AuthActivity, nothing happens.
        if (state.goToMainActivity) {
            (activity as? AuthActivity)?.openMainActivity()
        }
    }

    private fun navigate(navigationObject: NavigationWithAnimation) {
        val navController = findNavController()
        Utils.navigate(navController, navigationObject)
    }

    private fun bindView(view: View) {
        binding = FragmentOnboardingPermissionsBinding
            .bind(view)
            .apply {
                viewModel = this@OnBoardingPermissionsView.viewModel
                // The same string is passed as both the text and its only keyword, so the whole
                // label gets the keyword highlight.
                textPermissionTitle.text = Utils.underlineKeywords(
                    getString(R.string.team_permission_button_skip),
                    arrayOf(getString(R.string.team_permission_button_skip)),
                    this@OnBoardingPermissionsView.viewModel.resourcesManager.keywordHighlight()
                )
            }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the result code and data are forwarded; the request code is not passed on.
        viewModel.onActivityResult(resultCode, data)
    }

    override fun onDestroyView() {
        // Clearing the binding lets later callbacks see null and skip UI work on a destroyed view.
        binding = null
        super.onDestroyView()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        viewModel.onRequestPermissionsResult(requestCode, grantResults)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindView(view)
        observeViewModel()
    }
}
