/*
 * Wraps the three kinds of activity history entries (GPS, mission, quiz) in one sealed type. A
 * consumer can then use an exhaustive `when` to pick how each item is shown.
 */
package co.seldarel.squadr.presentation.views.userProfile.activityHistory

import co.seldarel.squadr.presentation.entities.activity.history.ActivityGpsHistoryPresentationEntity
import co.seldarel.squadr.presentation.entities.activity.history.ActivityMissionHistoryPresentationEntity
import co.seldarel.squadr.presentation.entities.activity.history.ActivityQuizHistoryPresentationEntity

public sealed class UserActivityAdapterState {

    data class ActivityGps(val activity: ActivityGpsHistoryPresentationEntity) : UserActivityAdapterState()

    data class ActivityMission(val activity: ActivityMissionHistoryPresentationEntity) : UserActivityAdapterState()

    data class ActivityQuiz(val activity: ActivityQuizHistoryPresentationEntity) : UserActivityAdapterState()
}
