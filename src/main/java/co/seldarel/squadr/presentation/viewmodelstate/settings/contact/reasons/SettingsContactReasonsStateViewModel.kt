/*
 * Supplies a fixed list of contact reasons to the view through live data, each reason paired with
 * a string resource for its label.
 */
package co.seldarel.squadr.presentation.viewmodelstate.settings.contact.reasons

import androidx.lifecycle.MutableLiveData
import co.seldarel.squadr.presentation.BaseViewModel
import co.seldarel.squadr.presentation.R
import co.seldarel.squadr.presentation.custom.SingleLiveEvent
import co.seldarel.squadr.presentation.entities.NavigationWithAnimation
import co.seldarel.squadr.presentation.utils.ResourcesManager

class SettingsContactReasonsStateViewModel(
    val resourcesManager: ResourcesManager,
) : BaseViewModel() {

    companion object {
        /**
         * resId is the string resource holding the label for each reason.
         */
        enum class Reason(val resId: Int) {
            CONNECTION(R.string.q1),
            SYNC(R.string.v1),
            POINTS(R.string.t1),
            TEAM(R.string.w1),
            QUIZ(R.string.u1),
            OTHER(R.string.r1)
        }
    }

    val reasons = MutableLiveData<List<Reason>>()
    val state = MutableLiveData<SettingsContactReasonsState>()
    val navigation = SingleLiveEvent<NavigationWithAnimation>()

    fun loadReasons() {
        // Posts all six reasons in declaration order; calling it again replaces the list with an
        // equal one.
        reasons.postValue(listOf(
            Reason.CONNECTION,
            Reason.SYNC,
            Reason.POINTS,
            Reason.TEAM,
            Reason.QUIZ,
            Reason.OTHER
        ))
    }
}
