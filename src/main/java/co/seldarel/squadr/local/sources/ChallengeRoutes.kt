/*
 * Supplies challenge data from three bundled JSON assets, one per getter, each parsed with Moshi
 * and wrapped by Utils.toResult. None of the getters take arguments, and each returns the same
 * file contents on every call.
 */
package co.seldarel.squadr.local.sources

import android.content.Context
import co.seldarel.squadr.common.readAssetText
import co.seldarel.squadr.local.Utils
import com.seldarel.squadr.remote.entities.challenge.ChallengeMarqueeRemoteEntity
import com.seldarel.squadr.remote.entities.challenge.ChallengeOverRemoteEntity
import com.seldarel.squadr.remote.entities.challenge.ChallengeRemoteEntity
import com.seldarel.squadr.remote.interfaces.ChallengeRemoteSource
import com.squareup.moshi.Moshi

class ChallengeRoutes(
    private val context: Context,
    private val moshi: Moshi
) : ChallengeRemoteSource {
    override suspend fun getChallengeOver(): Result<ChallengeOverRemoteEntity> {
        val data = context.readAssetText("payloads/ChallengeOver.json")
        // A null parse becomes Result.failure, while malformed JSON throws from fromJson instead.
        return Utils.toResult(moshi.adapter(ChallengeOverRemoteEntity::class.java).fromJson(data))
    }

    override suspend fun getChallenge(): Result<ChallengeRemoteEntity> {
        // The current challenge always comes from ChallengeCurrent.json, separate from the
        // finished-challenge file above.
        val data = context.readAssetText("payloads/ChallengeCurrent.json")
        return Utils.toResult(moshi.adapter(ChallengeRemoteEntity::class.java).fromJson(data))
    }

    override suspend fun getChallengeMarquee(): Result<ChallengeMarqueeRemoteEntity> {
        // The marquee content is parsed from its own ChallengeMarquee.json asset.
        val data = context.readAssetText("payloads/ChallengeMarquee.json")
        return Utils.toResult(moshi.adapter(ChallengeMarqueeRemoteEntity::class.java).fromJson(data))
    }
}
