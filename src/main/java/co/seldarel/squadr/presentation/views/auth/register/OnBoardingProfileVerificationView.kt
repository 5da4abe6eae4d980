/*
 * Hosts the profile-verification onboarding screen: BaseView inflates the layout and Koin supplies
 * the view model. The fragment itself only reacts to two view-model streams. Errors carried in
 * state updates are shown as a toast, and navigation events are passed with their animation to
 * Utils.navigate on this fragment's NavController.
 */
package co.seldarel.squadr.presentation.views.auth.register

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import co.seldarel.squadr.presentation.R
import co.seldarel.squadr.presentation.base.BaseView
import co.seldarel.squadr.presentation.custom.toast.SQDToast
import co.seldarel.squadr.presentation.databinding.FragmentOnboardingProfileVerificationBinding
import co.seldarel.squadr.presentation.entities.NavigationWithAnimation
import co.seldarel.squadr.presentation.utils.Utils
import co.seldarel.squadr.presentation.viewmodelstate.auth.onboarding.profileverification.OnBoardingProfileVerificationState
import co.seldarel.squadr.presentation.viewmodelstate.auth.onboarding.profileverification.OnBoardingProfileVerificationStateViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class OnBoardingProfileVerificationView :
    BaseView<FragmentOnboardingProfileVerificationBinding, OnBoardingProfileVerificationStateViewModel>(
        layoutResId = R.layout.fragment_onboarding_profile_verification
    ) {
    override val viewModel by viewModel<OnBoardingProfileVerificationStateViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Observers are registered in onCreate with the fragment itself as lifecycle owner, so
        // they are attached once per fragment rather than once per view; showStateError therefore
        // checks binding for null before using it.
        viewModel.stateLiveData.observe(this) { state: OnBoardingProfileVerificationState ->
            showStateError(state)
        }

        viewModel.navigationEvent.observe(this) { animation: NavigationWithAnimation ->
            navigateWithAnimation(animation)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    private fun showStateError(state: OnBoardingProfileVerificationState) {
        val error = state.error

        // Nothing is shown when the state has no error or binding is null; otherwise the toast is
        // built from the root view's context and anchored to that root view.
        error?.let { error ->
            binding?.let { binding ->
                SQDToast(
                    context = binding.root.context,
                    view = binding.root,
                ).setError(error).show()
            }
        }
    }

    private fun navigateWithAnimation(animation: NavigationWithAnimation) {
        Utils.navigate(findNavController(), animation)
    }
}
