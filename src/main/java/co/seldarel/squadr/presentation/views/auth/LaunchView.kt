/*
 * Shows the environment label on the launch screen and asks the view model where to go. The view
 * model answers through a navigation event, which this fragment turns into an animated navigation.
 */
package co.seldarel.squadr.presentation.views.auth

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import co.seldarel.squadr.presentation.R
import co.seldarel.squadr.presentation.base.BaseView
import co.seldarel.squadr.presentation.databinding.FragmentLaunchBinding
import co.seldarel.squadr.presentation.entities.NavigationWithAnimation
import co.seldarel.squadr.presentation.utils.Utils
import co.seldarel.squadr.presentation.viewmodelstate.auth.LaunchViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class LaunchView: BaseView<FragmentLaunchBinding, LaunchViewModel>(R.layout.fragment_launch) {

    private fun navigateWithAnimation(navigation: NavigationWithAnimation) =
            Utils.navigate(findNavController(), navigation)

    override val viewModel: LaunchViewModel by viewModel()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This is observed with the fragment as owner in onCreate, so it is attached once per
        // instance and is already active when navigateOnStatus runs.
        viewModel.navigationEvent.observe(this) { navigateWithAnimation(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.setLabel(viewModel.environmentName())

        viewModel.navigateOnStatus()
    }

}
