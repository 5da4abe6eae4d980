/*
 * Lists the states the tracker settings screen observes: loading, an error, the tracker list, a
 * tracker logout at its list position, intents to launch, the activity recognition permission
 * request, and GFit sign-in success or logout. The object variants carry no data, so all their
 * emissions are identical.
 */
package co.seldarel.squadr.presentation.viewmodelstate.settings.trackers

import android.content.Intent
import co.seldarel.squadr.common.entities.SQDError
import co.seldarel.squadr.presentation.entities.tracker.TrackerPresentationEntity

sealed class SettingsTrackersState {
    object Loading: SettingsTrackersState()
    class Error(val error: SQDError): SettingsTrackersState()
    class SetTrackers(val trackers: List<TrackerPresentationEntity>): SettingsTrackersState()
    class TrackerLogout(val tracker: TrackerPresentationEntity, val position: Int): SettingsTrackersState()
    class GFitSignInIntent(val intent: Intent): SettingsTrackersState()
    class OpenIntent(val intent: Intent): SettingsTrackersState()
    object RequestActivityRecognitionPermission: SettingsTrackersState()
    object GFitSignInSuccess: SettingsTrackersState()
    object GFitLogOut: SettingsTrackersState()
}
