/*
 * Drives a tracker settings screen that lists fitness trackers and connects or disconnects them,
 * and it reports every outcome as a SettingsTrackersState through a single LiveData. The tracker
 * list comes from a trackerUseCase flow and is filtered by preference flags. When the screen
 * resumes with an Intent, the Intent's data string is matched against tracker ids to finish a
 * login that connectTracker started earlier. STRAVA and FITBIT finish by sending a code query
 * parameter to the server, while GARMIN runs a two-step OAuth 1 exchange on plain Threads, and the
 * two steps share the request-token secret through preferences. Google Fit sign-in is a separate
 * path through googleAuthUseCase.
 */
package co.seldarel.squadr.presentation.viewmodelstate.settings.trackers

import co.seldarel.squadr.retrofit.environments.hostUrl
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.webkit.URLUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import co.seldarel.squadr.common.SQDException
import co.seldarel.squadr.common.SQRLogger
import co.seldarel.squadr.common.Utils
import co.seldarel.squadr.common.entities.SQDAnalyticsEvent
import co.seldarel.squadr.common.entities.SQDAnalyticsView
import co.seldarel.squadr.common.entities.SQDError
import co.seldarel.squadr.common.entities.TrackerType
import co.seldarel.squadr.domain.interfaces.IStepsListener
import co.seldarel.squadr.domain.usecases.AnalyticsUseCase
import co.seldarel.squadr.domain.usecases.GoogleAuthUseCase
import co.seldarel.squadr.domain.usecases.TrackerUseCase
import co.seldarel.squadr.presentation.BaseViewModel
import co.seldarel.squadr.presentation.R
import co.seldarel.squadr.presentation.collectFlow
import co.seldarel.squadr.presentation.entities.tracker.TrackerPresentationEntity
import co.seldarel.squadr.presentation.mappers.tracker.toPresentation
import co.seldarel.squadr.presentation.utils.ResourcesManager
import com.google.api.client.auth.oauth.OAuthAuthorizeTemporaryTokenUrl
import com.google.api.client.auth.oauth.OAuthCredentialsResponse
import com.google.api.client.auth.oauth.OAuthGetAccessToken
import com.google.api.client.auth.oauth.OAuthGetTemporaryToken
import com.google.api.client.auth.oauth.OAuthHmacSigner
import com.google.api.client.http.javanet.NetHttpTransport
import kotlinx.coroutines.launch

/**
 * The view reads results only from state; the class keeps no tracker list of its own. The Garmin
 * helpers reach resourcesManager, stateLiveData and trackerUseCase through an explicit instance
 * parameter rather than implicitly.
 */
class SettingsTrackersStateViewModel(
    val resourcesManager: ResourcesManager,
    private val trackerUseCase: TrackerUseCase,
    private val googleAuthUseCase: GoogleAuthUseCase,
    private val analyticsUseCase: AnalyticsUseCase
): BaseViewModel() {

    /**
     * Written only with postValue, because states arrive from coroutines, a listener callback and
     * background Threads. With LiveData, several posts made before the main thread runs can
     * collapse so that only the last one is delivered.
     */
    private val stateLiveData = MutableLiveData<SettingsTrackersState>()
    val state: LiveData<SettingsTrackersState> = stateLiveData

    /**
     * Posts Loading, then either SetTrackers or Error. Only onThirdPartyIntegrationResumed passes
     * a real intent; the reloads after a successful link pass null, so a redirect is never handled
     * again from a reload.
     */
    private fun getTrackers(intent: Intent?) {
        viewModelScope.launch {
            trackerUseCase
                .trackers
                .collectFlow(
                    onStart = { stateLiveData.postValue(SettingsTrackersState.Loading) },
                    onSuccess = { trackers ->

                        val trackersPresentationList = trackers
                            .filter { it.type != TrackerType.UNKNOWN }
                            .toPresentation(resourcesManager).toMutableList()

                        val isStravaEnabled: Boolean = resourcesManager.preferences.all["white_label_strava_enabled"] as? Boolean ?: false
                        val isGarminEnabled: Boolean = resourcesManager.preferences.all["white_label_garmin_enabled"] as? Boolean ?: false
                        val isFitbitEnabled: Boolean = resourcesManager.preferences.all["white_label_fitbit_enabled"] as? Boolean ?: false

                        if (!isStravaEnabled) { trackersPresentationList.removeIf { isStravaTracker(it) } }
                        if (!isGarminEnabled) { trackersPresentationList.removeIf { isGarminTracker(it) } }
                        if (!isFitbitEnabled) { trackersPresentationList.removeIf { isFitbitTracker(it) } }

                        stateLiveData.postValue(SettingsTrackersState.SetTrackers(trackersPresentationList))

                        handleTrackerRedirect(intent, trackersPresentationList)
                    },
                    onError = { throwable ->
                        val sqdError = (throwable as? SQDException)?.error ?: SQDError()
                        stateLiveData.postValue(SettingsTrackersState.Error(sqdError))
                        SQRLogger.logThrowable(throwable)
                    },
                    onCompletion = { }
                )
        }
    }

    private fun isStravaTracker(tracker: TrackerPresentationEntity): Boolean {
        return tracker.type == TrackerType.STRAVA
    }
    private fun isGarminTracker(tracker: TrackerPresentationEntity): Boolean {
        return tracker.type == TrackerType.GARMIN
    }
    private fun isFitbitTracker(tracker: TrackerPresentationEntity): Boolean {
        return tracker.type == TrackerType.FITBIT
    }

    fun isGoogleFitConnected(): Boolean {
        return googleAuthUseCase.isSignedIn()
    }

    /**
     * Acts as a toggle. A signed-in account is signed out synchronously and GFitLogOut is posted.
     * Otherwise the sign-in Intent from the flow is posted for the view to launch, and a failure
     * is only logged, with no state posted.
     */
    fun manageGoogleFit() {
        if (isGoogleFitConnected()) {
            googleAuthUseCase.signOut()
            stateLiveData.postValue(SettingsTrackersState.GFitLogOut)
        } else {
            viewModelScope.launch {
                googleAuthUseCase
                    .getSignInIntent()
                    .collectFlow(
                        onStart = { },
                        onSuccess = {
                            stateLiveData.postValue(SettingsTrackersState.GFitSignInIntent(it))
                        },
                        onError = {
                            SQRLogger.logThrowable(it)
                        },
                        onCompletion = { }
                    )
            }
        }
    }

    /**
     * A result that is not RESULT_OK, or null data, is ignored and nothing is posted. On success,
     * when Utils.isSdkAtLeast(Q) is true the view is asked for the activity-recognition permission
     * and the steps subscription is left to a later subscribeGoogleFitSteps call; otherwise the
     * subscription happens directly.
     */
    fun handleGoogleFitSignInResult(resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            viewModelScope.launch {
                googleAuthUseCase
                    .handleSignInResult(data)
                    .collectFlow(
                        onStart = { },
                        onSuccess = {
                            if (Utils.isSdkAtLeast(Build.VERSION_CODES.Q)) {
                                stateLiveData.postValue(SettingsTrackersState.RequestActivityRecognitionPermission)
                            } else {
                                subscribeGoogleFitSteps()
                            }
                        },
                        onError = { SQRLogger.logThrowable(it) },
                        onCompletion = { }
                    )
            }
        }
    }

    /**
     * Only onSuccess posts a state (GFitSignInSuccess); a failure leaves the screen without any
     * new state.
     */
    fun subscribeGoogleFitSteps() {
        googleAuthUseCase.registerStepsListener(object: IStepsListener {
            override fun onFailure(exception: Exception?) { }

            override fun onSuccess() {
                stateLiveData.postValue(SettingsTrackersState.GFitSignInSuccess)
            }
        })
    }

    /**
     * True only when space_activity_walk_id holds a non-empty String; a missing key or a value of
     * another type gives false.
     */
    fun isWalkActivityConfigured(): Boolean {
        val spaceActivityWalkId = resourcesManager.preferences.all["space_activity_walk_id"] as? String
        return !spaceActivityWalkId.isNullOrEmpty()
    }

    fun connectTracker(tracker: TrackerPresentationEntity) {
        // The type is taken from id, not from tracker.type; any type other than these three
        // does nothing.
        when (TrackerType.fromName(tracker.id)) {
            TrackerType.STRAVA -> {
                // The auth Intent is built from the v3 string resource and posted for the view to
                // open. If getAuthIntent returns null, a generic Error is posted instead. The
                // FITBIT branch below follows the same steps.
                val uriEncoded = resourcesManager.getString(R.string.v3)
                trackerUseCase.getAuthIntent(TrackerType.STRAVA, uriEncoded)?.let{
                    stateLiveData.postValue(SettingsTrackersState.OpenIntent(it))
                } ?: run {
                    stateLiveData.postValue(SettingsTrackersState.Error(SQDError()))
                }
            }
            TrackerType.GARMIN -> connectGarmin()
            TrackerType.FITBIT -> {
                val uriEncoded = resourcesManager.getString(R.string.v3)
                trackerUseCase.getAuthIntent(TrackerType.FITBIT, uriEncoded)?.let{
                    stateLiveData.postValue(SettingsTrackersState.OpenIntent(it))
                } ?: run {
                    stateLiveData.postValue(SettingsTrackersState.Error(SQDError()))
                }
            }
            else -> { }
        }
    }

    /**
     * If the consumer key or secret is missing or empty, a generic Error is posted and no network
     * call is made. The request-token call in the google-http-client blocks, so it runs on a new
     * Thread, and every result goes back through postValue.
     */
    private fun connectGarmin() {
        val consumerKey = resourcesManager.preferences.all["white_label_garmin_key"] as? String
        val consumerSecret = resourcesManager.preferences.all["white_label_garmin_secret"] as? String

        if (!consumerKey.isNullOrEmpty() && !consumerSecret.isNullOrEmpty()) {
            Thread {
                run {
                    requestGarminRequestToken(consumerSecret, consumerKey, this)
                }
            }.start()
        } else {
            stateLiveData.postValue(SettingsTrackersState.Error(SQDError()))
        }
    }

    /**
     * First OAuth 1 step. It signs the request-token call with HMAC using only the consumer
     * secret, then builds the authorization URL from the returned token. After the browser
     * redirects back, handleTrackerRedirect matches the URI by tracker id and calls loginGarmin.
     */
    private fun requestGarminRequestToken(consumerSecret: String, consumerKey: String, settingsTrackersStateViewModel: SettingsTrackersStateViewModel) {
        try {
            val signer = OAuthHmacSigner()
            val requestTokenUrl = hostUrl("https://connectapi.garmin.com/oauth-service/oauth/request_token")
            val garminTemporaryToken = OAuthGetTemporaryToken(requestTokenUrl)
            signer.clientSharedSecret = consumerSecret
            garminTemporaryToken.signer = signer
            garminTemporaryToken.consumerKey = consumerKey
            garminTemporaryToken.transport = NetHttpTransport()
            // Step 1: get unauthorized request token
            val garminTemporaryResponse: OAuthCredentialsResponse = garminTemporaryToken.execute()
            // Step 2: redirect to authorization URL (requires mobile browser)
            val garminAuthorizeUrl = hostUrl("https://connect.garmin.com/oauthConfirm")
            val oauthAuthorizeTemporaryTokenUrl = OAuthAuthorizeTemporaryTokenUrl(garminAuthorizeUrl)
            oauthAuthorizeTemporaryTokenUrl.temporaryToken = garminTemporaryResponse.token
            val callback = settingsTrackersStateViewModel.resourcesManager.getString(R.string.v3) + "://tracker/garmin"
            val oauth_callback = "&oauth_callback=$callback"
            var authorizationUrl = oauthAuthorizeTemporaryTokenUrl.build()
            authorizationUrl += oauth_callback
            // keep the request token secret for signing the access token request
            settingsTrackersStateViewModel.resourcesManager.preferences.put("tracker_garmin_request_token_secret", garminTemporaryResponse.tokenSecret)
            // If URLUtil rejects the authorization URL, a generic Error is posted instead of an
            // Intent, although the token secret has already been stored.
            if (URLUtil.isValidUrl(authorizationUrl)) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(authorizationUrl))
                settingsTrackersStateViewModel.stateLiveData.postValue(SettingsTrackersState.OpenIntent(intent))
            } else {
                settingsTrackersStateViewModel.stateLiveData.postValue(SettingsTrackersState.Error(SQDError()))
            }

        } catch (e: Exception) {
            // Any failure in the request-token step is logged and posted as a generic Error state.
            settingsTrackersStateViewModel.stateLiveData.postValue(SettingsTrackersState.Error(SQDError()))
            SQRLogger.logThrowable(e)
        }
    }

    /**
     * Records the analytics event and then disconnects by tracker id. On a true result, the
     * entity's isActive flag is flipped in place. TrackerLogout is posted with the same tracker
     * object and list position whether the result is true or false, so the view can redraw that
     * row.
     */
    fun disconnectTracker(tracker: TrackerPresentationEntity, position: Int) {
        viewModelScope.launch {
            analyticsUseCase.trackEvent(SQDAnalyticsEvent.REMOVE_THIRD_PART_INTEGRATION)
            trackerUseCase
                .disconnectTracker(tracker.id)
                .collectFlow(
                    onStart = { stateLiveData.postValue(SettingsTrackersState.Loading) },
                    onSuccess = { success ->
                        if (success) {
                            tracker.isActive = !tracker.isActive
                        }
                        stateLiveData.postValue(SettingsTrackersState.TrackerLogout(tracker, position))
                    },
                    onError = { throwable ->
                        val sqdError = (throwable as? SQDException)?.error ?: SQDError()
                        stateLiveData.postValue(SettingsTrackersState.Error(sqdError))
                        SQRLogger.logThrowable(throwable)
                    },
                    onCompletion = { }
                )
        }
    }

    /**
     * Second OAuth 1 step, reached from the browser redirect. oauth_token and oauth_verifier are
     * read from the redirect URI, and either one is null if absent. Both go to
     * fetchGarminAccessToken on a new Thread. If the consumer credentials are missing, a generic
     * Error is posted.
     */
    private fun loginGarmin(dataString: String, trackers: List<TrackerPresentationEntity>) {
        val consumerKey = resourcesManager.preferences.all["white_label_garmin_key"] as? String
        val consumerSecret = resourcesManager.preferences.all["white_label_garmin_secret"] as? String

        if (!consumerKey.isNullOrEmpty() && !consumerSecret.isNullOrEmpty()) {
            val oauthToken = Uri.parse(dataString).getQueryParameter("oauth_token")
            val oauthVerifier = Uri.parse(dataString).getQueryParameter("oauth_verifier")
            Thread{
                run {
                    fetchGarminAccessToken(this, consumerSecret, oauthToken, oauthVerifier, consumerKey)

                }
            }.start()
        } else {
            stateLiveData.postValue(SettingsTrackersState.Error(SQDError()))
        }
    }

    /**
     * Signs the access-token request with both the consumer secret and the stored request-token
     * secret. It exchanges the temporary token and verifier for an access token, then sends the
     * returned token and token secret to the server through linkTracker.
     */
    private fun fetchGarminAccessToken(settingsTrackersStateViewModel: SettingsTrackersStateViewModel, consumerSecret: String, oauthToken: String?, oauthVerifier: String?, consumerKey: String) {
        try {
            val signer = OAuthHmacSigner()
            val requestTokenSecret = settingsTrackersStateViewModel.resourcesManager.preferences.all["tracker_garmin_request_token_secret"] as? String ?: ""
            signer.clientSharedSecret = consumerSecret
            signer.tokenSharedSecret = requestTokenSecret
            // Step 1: request an access token
            val accessTokenUrl = hostUrl("https://connectapi.garmin.com/oauth-service/oauth/access_token")
            val token  = OAuthGetAccessToken(accessTokenUrl)
            token.signer = signer
            token.temporaryToken = oauthToken // passed in through callback
            token.transport = NetHttpTransport()
            token.verifier = oauthVerifier // passed in through callback
            token.consumerKey = consumerKey
            val response = token.execute()
            // link the Garmin account on the server
            settingsTrackersStateViewModel.viewModelScope.launch {
                settingsTrackersStateViewModel.trackerUseCase
                    .linkTracker(TrackerType.GARMIN.value, response.token, response.tokenSecret)
                    .collectFlow(
                        onStart = { settingsTrackersStateViewModel.stateLiveData.postValue(SettingsTrackersState.Loading) },
                        onSuccess = {
                            if (it) {
                                settingsTrackersStateViewModel.getTrackers(null)
                            }
                        },
                        onError = { throwable ->
                            val sqdError = (throwable as? SQDException)?.error ?: SQDError()
                            settingsTrackersStateViewModel.stateLiveData.postValue(SettingsTrackersState.Error(sqdError))
                            SQRLogger.logThrowable(throwable)
                        },
                        onCompletion = { }
                    )
            }
        } catch (e: Exception) {
            // Failures are logged here too, and an access-token error posts a generic Error state.
            settingsTrackersStateViewModel.stateLiveData.postValue(SettingsTrackersState.Error(SQDError()))
            SQRLogger.logThrowable(e)
        }
    }

    /**
     * Runs only when the redirect URI carries a code query parameter; without one, nothing is
     * posted. The code is sent to the server together with the type, and a true result reloads the
     * list with a null intent.
     */
    private fun loginTracker(type: TrackerType, dataString: String, trackers: List<TrackerPresentationEntity>) {
        Uri.parse(dataString).getQueryParameter("code")?.let {
            // Authorize the tracker on the server
            viewModelScope.launch {
                analyticsUseCase.trackEvent(SQDAnalyticsEvent.POST_THIRD_PATH_INTEGRATION)
                trackerUseCase
                    .loginTracker(type, it)
                    .collectFlow(
                        onStart = { stateLiveData.postValue(SettingsTrackersState.Loading) },
                        onSuccess = {
                            if (it) {
                                getTrackers(null)
                            }
                        },
                        onError = { throwable ->
                            val sqdError = (throwable as? SQDException)?.error ?: SQDError()
                            stateLiveData.postValue(SettingsTrackersState.Error(sqdError))
                            SQRLogger.logThrowable(throwable)
                        },
                        onCompletion = { }
                    )
            }
        }
    }

    /**
     * Uses the first tracker whose id appears anywhere in the redirect data string, then
     * dispatches by id: STRAVA and FITBIT go to loginTracker, GARMIN goes to loginGarmin, and any
     * other id does nothing. Because the match uses contains, list order decides the result when
     * one id is part of another.
     */
    private fun handleTrackerRedirect(intent: Intent?, trackers: List<TrackerPresentationEntity>) {
        intent?.dataString?.let { uri ->
            trackers.firstOrNull { uri.contains(it.id) }?.let { uvm ->
                when(uvm.id) {
                    TrackerType.STRAVA.value, TrackerType.FITBIT.value -> loginTracker(TrackerType.fromName(uvm.id), uri, trackers)
                    TrackerType.GARMIN.value -> loginGarmin(uri, trackers)
                }
            }

            // Clearing the data means a later resume with the same Intent object finds no data
            // string and does not repeat the login. A null Intent, or one without data, skips both
            // the matching and the clearing.
            intent.data = null
        }
    }

    /**
     * Called on each resume of the screen. It records the view event and reloads the list, passing
     * the Intent so that any pending tracker redirect is completed.
     */
    fun onThirdPartyIntegrationResumed(intent: Intent?) {
        analyticsUseCase.trackView(SQDAnalyticsView.SETTINGS_THIRD_PART_INTEGRATION)
        getTrackers(intent)
    }
}
