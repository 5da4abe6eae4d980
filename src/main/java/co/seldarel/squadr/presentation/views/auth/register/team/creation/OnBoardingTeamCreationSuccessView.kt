/*
 * Shows the team creation success screen and at once asks the view model to move on. The layout
 * and binding come from BaseView. The navigation observer is registered before
 * navigateToNextScreen runs, so any direction it emits goes straight to Utils.navigate with this
 * fragment's NavController.
 */
package co.seldarel.squadr.presentation.views.auth.register.team.creation

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import co.seldarel.squadr.presentation.R
import co.seldarel.squadr.presentation.base.BaseView
import co.seldarel.squadr.presentation.databinding.FragmentOnboardingTeamCreationSuccessBinding
import co.seldarel.squadr.presentation.utils.Utils
import co.seldarel.squadr.presentation.viewmodelstate.auth.onboarding.team.creation.success.OnBoardingTeamCreationSuccessStateViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class OnBoardingTeamCreationSuccessView :
    BaseView<FragmentOnboardingTeamCreationSuccessBinding, OnBoardingTeamCreationSuccessStateViewModel>(layoutResId = R.layout.fragment_onboarding_team_creation_success) {

    override val viewModel by viewModel<OnBoardingTeamCreationSuccessStateViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observer is tied to the view lifecycle, so navigation stops once the view is
        // destroyed.
        viewModel.navigation.observe(viewLifecycleOwner) { Utils.navigate(findNavController(), it) }
        viewModel.navigateToNextScreen()
    }
}
