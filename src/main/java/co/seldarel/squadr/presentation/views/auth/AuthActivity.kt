/*
 * Hosts the auth navigation graph and turns view-model output into UI: auth states may show a ban
 * popup, and navigation events drive the nav_host_auth controller. If the activity is launched
 * without a user status extra, onCreate sets the graph's start destination from the view model. If
 * the extra is present, onStart passes the status to the view model instead. Permission and
 * activity results go to the onboarding permissions fragment.
 */
package co.seldarel.squadr.presentation.views.auth

import android.content.Intent
import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.findNavController
import co.seldarel.squadr.common.Utils
import co.seldarel.squadr.presentation.MainActivity
import co.seldarel.squadr.presentation.R
import co.seldarel.squadr.presentation.base.BaseActivity
import co.seldarel.squadr.presentation.custom.popup.SQRPopup
import co.seldarel.squadr.presentation.custom.popup.SQRPopupListener
import co.seldarel.squadr.presentation.getActiveFragment
import co.seldarel.squadr.presentation.databinding.ActivityAuthBinding
import co.seldarel.squadr.presentation.entities.user.UserStatusPresentationEntity
import co.seldarel.squadr.presentation.viewmodelstate.auth.AuthState
import co.seldarel.squadr.presentation.viewmodelstate.auth.AuthStateViewModel
import co.seldarel.squadr.presentation.views.auth.register.OnBoardingPermissionsView
import org.koin.androidx.viewmodel.ext.android.viewModel

class AuthActivity: BaseActivity<ActivityAuthBinding, AuthStateViewModel>(R.layout.activity_auth) {
    override val viewModel: AuthStateViewModel by viewModel()

    private fun initObservers() {
        viewModel.authState.observe(this) { state -> when (state) {
            is AuthState.Loading -> {}
            is AuthState.Error -> {}
            is AuthState.ShowBanPopup -> {
                // The ban popup is built with cancelling disabled, and both its submit and cancel
                // callbacks only dismiss the dialog, so nothing else follows the ban message.
                Utils.ifNonNull2(state.popupData, this) { popupDataSafe, contextSafe ->
                    SQRPopup(contextSafe, layoutInflater, viewModel.resourcesManager).apply {
                        disableCancel()
                        setData(popupDataSafe)
                        setListener(object : SQRPopupListener {
                            override fun onFormSubmitted(formText: String) {
                                getDialog().dismiss()
                            }

                            override fun onCancelled() {
                                getDialog().dismiss()
                            }

                        })
                        show()
                    }
                }
            }
            else -> {}
        } }

        // This uses the fully qualified presentation Utils because the imported Utils is the
        // common one, which has the same simple name.
        viewModel.navigation.observe(this) { navigateTo ->
            co.seldarel.squadr.presentation.utils.Utils.navigate(findNavController(R.id.nav_host_auth), navigateTo)
        }
    }

    /**
     * Finishing after startActivity removes the auth screen from the back stack, and the fade pair
     * replaces the default transition for this switch.
     */
    fun openMainActivity() {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val currentFragmentInNav = supportFragmentManager.getActiveFragment()
        // Only request code 1 is forwarded, and only when the active fragment is the onboarding
        // permissions view; otherwise the result stops at super.
        if(requestCode == 1) {
            if (currentFragmentInNav is OnBoardingPermissionsView) {
                currentFragmentInNav.onActivityResult(
                        requestCode,
                        resultCode,
                        data
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observers are attached once, before onStart's handleUserStatus, so the state that call
        // produces is observed.
        initObservers()

        // When a user status extra is present, onStart hands that status to the view model, so the
        // default start destination is not set here.
        if(intent.extras?.containsKey("intent_user_status") == true) return

        binding?.let {
            // The start destination must be set on the inflated graph before the graph is
            // assigned, because assigning it opens its start destination.
            val existingNavController = supportFragmentManager.findFragmentById(R.id.nav_host_auth) as? NavHostFragment
            existingNavController?.let { navController ->
                val navGraph = navController.navController.navInflater.inflate(R.navigation.nav_graph_launch)
                navGraph.setStartDestination(viewModel.destinationId())
                navController.navController.graph = navGraph
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        val currentFragmentInNav = supportFragmentManager.getActiveFragment()
        // Code 2 goes to the onboarding permissions fragment without reaching super, and every
        // other code takes the default path.
        if(requestCode == 2) {
            if (currentFragmentInNav is OnBoardingPermissionsView) {
                currentFragmentInNav.onRequestPermissionsResult(
                        requestCode,
                        permissions,
                        grantResults
                )
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onStart() {
        super.onStart()
        intent.extras?.getSerializable("intent_user_status")?.let {
            if(it is UserStatusPresentationEntity) {
                viewModel.handleUserStatus(it)
                // Removing the extra means the status is handled once, not again on each later
                // onStart of this activity.
                intent.removeExtra("intent_user_status")
            }
        }
    }
}
