/*
 * Serves tracker calls from bundled assets and fixed successes. getTrackers and the two code
 * exchanges read JSON files and decode them with Moshi before handing the value to toResult, while
 * removal and the link calls succeed without side effects. Credentials and codes passed in never
 * reach the result, so any input gives the same answer.
 */
package co.seldarel.squadr.local.sources

import android.content.Context
import co.seldarel.squadr.common.readAssetText
import co.seldarel.squadr.local.Utils.toResult
import com.seldarel.squadr.remote.entities.tracker.FitbitAuthRemoteEntity
import com.seldarel.squadr.remote.entities.tracker.StravaAuthRemoteEntity
import com.seldarel.squadr.remote.entities.tracker.TrackerRemoteEntity
import com.seldarel.squadr.remote.interfaces.TrackerRemoteSource
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class TrackerRoutes(
    private val context: Context,
    private val moshi: Moshi
) : TrackerRemoteSource {

    override suspend fun getTrackers(): Result<List<TrackerRemoteEntity>> {
        val payload = context.readAssetText("payloads/Trackers.json")
        // The runtime List type keeps the TrackerRemoteEntity element type that Moshi needs to
        // decode each array entry.
        val trackerListType = Types.newParameterizedType(List::class.java, TrackerRemoteEntity::class.java)
        val trackerListJsonAdapter: JsonAdapter<List<TrackerRemoteEntity>> = moshi.adapter(trackerListType)
        val result = trackerListJsonAdapter.fromJson(payload)
        return toResult(result)
    }

    override suspend fun removeTracker(trackerId: String): Result<Boolean> {
        return Result.success(true)
    }

    override suspend fun exchangeStravaCode(
        clientId: String,
        clientSecret: String,
        code: String
    ): Result<StravaAuthRemoteEntity> {
        val payload = context.readAssetText("payloads/StravaAuth.json")
        val jsonAdapter: JsonAdapter<StravaAuthRemoteEntity> = moshi.adapter(StravaAuthRemoteEntity::class.java)
        val result = jsonAdapter.fromJson(payload)
        return toResult(result)
    }

    override suspend fun exchangeFitbitCode(
        clientId: String,
        clientSecret: String,
        redirectUri: String,
        code: String
    ): Result<FitbitAuthRemoteEntity> {
        // Reads the same StravaAuth.json as exchangeStravaCode but decodes it as a
        // FitbitAuthRemoteEntity, so what the result holds depends on how the fields of that file
        // map onto the Fitbit entity.
        val payload = context.readAssetText("payloads/StravaAuth.json")
        val jsonAdapter: JsonAdapter<FitbitAuthRemoteEntity> = moshi.adapter(FitbitAuthRemoteEntity::class.java)
        val result = jsonAdapter.fromJson(payload)
        return toResult(result)
    }

    /**
     * The trackerId and auth object are discarded, and linking always reports true.
     */
    override suspend fun linkStravaAuth(trackerId: String, auth: StravaAuthRemoteEntity): Result<Boolean> {
        return Result.success(true)
    }

    override suspend fun linkFitbitAuth(trackerId: String, auth: FitbitAuthRemoteEntity): Result<Boolean> {
        return Result.success(true)
    }

    /**
     * The token and secret are neither checked nor kept; true is returned for any values.
     */
    override suspend fun linkTrackerToken(trackerId: String, accessToken: String, accessTokenSecret: String): Result<Boolean> {
        return Result.success(true)
    }
}
