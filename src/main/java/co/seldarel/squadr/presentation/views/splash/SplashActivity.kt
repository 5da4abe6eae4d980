/*
 * Shows the splash animation while the view model works out where the app should go, then opens
 * the auth, main or sport GPS screen and closes itself. The view model's state is observed from
 * onCreate, and init is called again on every onStart. Once the state is Error or Success, a fresh
 * animator listener is attached to the animation view. That listener runs handleState when the
 * animation ends or is cancelled, so navigation waits for the animation. Below API 26 the state is
 * handled at once, without waiting.
 */
package co.seldarel.squadr.presentation.views.splash

import android.animation.Animator
import android.content.Intent
import android.os.Build
import android.os.Bundle
import co.seldarel.squadr.common.Utils
import co.seldarel.squadr.common.entities.SQDError
import co.seldarel.squadr.presentation.MainActivity
import co.seldarel.squadr.presentation.R
import co.seldarel.squadr.presentation.base.BaseActivity
import co.seldarel.squadr.presentation.custom.toast.SQDToast
import co.seldarel.squadr.presentation.databinding.ActivitySplashBinding
import co.seldarel.squadr.presentation.entities.sport.SportGpsIntentExtrasPresentationEntity
import co.seldarel.squadr.presentation.entities.user.UserStatusPresentationEntity
import co.seldarel.squadr.presentation.hide
import co.seldarel.squadr.presentation.viewmodelstate.splash.SplashState
import co.seldarel.squadr.presentation.viewmodelstate.splash.SplashStateViewModel
import co.seldarel.squadr.presentation.views.auth.AuthActivity
import co.seldarel.squadr.presentation.views.home.sportGps.SportGpsActivity
import coil.util.CoilUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

class SplashActivity : BaseActivity<ActivitySplashBinding, SplashStateViewModel>(R.layout.activity_splash) {
    override val viewModel: SplashStateViewModel by viewModel()

    private fun <T> showToast(error: SQDError) {
        binding?.root?.let { SQDToast(it.context, it).setError(error).show() }
    }

    /**
     * Loading does nothing, so the splash stays up. An Error shows a toast and always falls back
     * to auth with no user status. In Success the three targets are checked independently, in the
     * order main, auth, sport GPS.
     */
    private fun handleState(state: SplashState) {
        when (state) {
            SplashState.Loading -> {
            }
            is SplashState.Error -> {
                showToast<SplashActivity>(state.error)
                navigateToAuth(null)
            }
            is SplashState.Success -> {
                if (state.goToMainActivity) {
                    navigateToMain()
                }

                if (state.goToAuthActivity) {
                    navigateToAuth(state.userStatus)
                }

                state.goToSportGpsActivity?.let {
                    navigateToSportGps(it)
                }
            }
        }
    }

    /**
     * The user status extra is added only when a status is present, which is never the case on the
     * Error path. Each navigate method finishes the splash so Back cannot return to it, then
     * applies a fade transition to the switch.
     */
    private fun navigateToAuth(userStatus: UserStatusPresentationEntity?) {
        val authIntent = Intent(this, AuthActivity::class.java)
        if (userStatus != null) {
            authIntent.putExtra("intent_user_status", userStatus)
        }
        startActivity(authIntent)
        finish()
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    private fun navigateToMain() {
        val mainIntent = Intent(this, MainActivity::class.java)
        startActivity(mainIntent)
        finish()
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    private fun navigateToSportGps(data: SportGpsIntentExtrasPresentationEntity) {
        val sportGpsIntent = Intent(this, SportGpsActivity::class.java)
            .putExtra("intent_sport_gps", data)
        startActivity(sportGpsIntent)
        finish()
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    private fun observeState() {
        // The observed state is captured by the listener below, so the state that triggered it is
        // the one handled when the animation stops.
        viewModel.state.observe(this) {
            if (it is SplashState.Error || it is SplashState.Success) {
                binding?.animationView?.let { animView ->
                    animView.removeAllAnimatorListeners()
                    animView.addAnimatorListener(object : Animator.AnimatorListener {
                        override fun onAnimationEnd(animation: Animator) {
                            handleState(it)
                        }
                        override fun onAnimationRepeat(animation: Animator) {}
                        override fun onAnimationCancel(animation: Animator) {
                            handleState(it)
                        }
                        override fun onAnimationStart(animation: Animator) {}
                    })
                }

                binding?.backgroundView?.hide()

                // On API 26+ the state is handled once the animation (remote or bundled) ends
                if (Utils.isSdkAtLeast(Build.VERSION_CODES.O)) {
                    // A remote animation is tried when launchInfo is set. If it fails to load, the
                    // failure listener swaps in the bundled raw animation, so the end callback can
                    // still fire.
                    viewModel.launchInfo?.let { launchInfo ->
                        binding?.animationView?.setFailureListener {
                            binding?.animationView?.setAnimation(R.raw.splash_animation)
                        }
                        binding?.animationView?.setAnimationFromUrl(launchInfo)
                    } ?: binding?.animationView?.setAnimation(R.raw.splash_animation)
                } else {
                    handleState(it)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        observeState()
    }

    override fun onDestroy() {
        // Listeners are removed before cancelling, because a cancel would otherwise reach
        // onAnimationCancel and run handleState during teardown.
        binding?.animationView?.removeAllAnimatorListeners()
        binding?.animationView?.cancelAnimation()
        // Drops any Coil request still attached to the animation view, such as a pending remote
        // animation load.
        binding?.animationView?.let { animationView -> CoilUtils.clear(animationView) }
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        viewModel.init()
    }
}
