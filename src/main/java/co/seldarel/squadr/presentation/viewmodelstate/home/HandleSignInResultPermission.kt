/*
 * Ignores the boolean it receives and picks the next step by the Android version the device runs.
 */
package co.seldarel.squadr.presentation.viewmodelstate.home

import android.os.Build
import co.seldarel.squadr.common.Utils

internal class HandleSignInResultPermission(private val model: HomeStateViewModel) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        // From Q on, a new HomeState with only requestActivityRecognition set is posted, and other
        // fields take their defaults. Older versions register the steps listener at once.
        if (Utils.isSdkAtLeast(Build.VERSION_CODES.Q)) {
            model.peekHomeState().postValue(
                HomeState(
                    requestActivityRecognition = true
                )
            )
        } else {
            model.registerStepsListener()
        }
    }
}
