/*
 * Serves the ranking calls of RankingRemoteSource from JSON files bundled as app assets instead of
 * from a network. Each method reads one fixed file, builds a Moshi adapter for the expected entity
 * type, parses the text and hands the parsed value to toResult. No state is kept between calls, so
 * they can run in any order. Parse errors from Moshi are not caught here and reach the caller as
 * exceptions.
 */
package co.seldarel.squadr.local.sources

import android.content.Context
import co.seldarel.squadr.common.readAssetText
import co.seldarel.squadr.local.Utils.toResult
import com.seldarel.squadr.remote.entities.ranking.RankingRemoteEntity
import com.seldarel.squadr.remote.entities.ranking.RankingSpecRemoteEntity
import com.seldarel.squadr.remote.entities.ranking.group.GroupRemoteEntity
import com.seldarel.squadr.remote.entities.ranking.group.RankingGroupRemoteEntity
import com.seldarel.squadr.remote.interfaces.RankingRemoteSource
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class RankingRoutes(
    private val context: Context,
    private val moshi: Moshi
) : RankingRemoteSource {

    override suspend fun getRankingGroups(): Result<List<GroupRemoteEntity>> {
        val payload = context.readAssetText("payloads/Groups.json")
        // The List type is built at runtime because List::class.java alone would lose the
        // GroupRemoteEntity element type, and Moshi would then not know how to read each entry.
        val groupListType = Types.newParameterizedType(List::class.java, GroupRemoteEntity::class.java)
        val groupListJsonAdapter: JsonAdapter<List<GroupRemoteEntity>> = moshi.adapter(groupListType)
        val result = groupListJsonAdapter.fromJson(payload)
        return toResult(result)
    }

    override suspend fun getRankingSpec(): Result<RankingSpecRemoteEntity> {
        val payload = context.readAssetText("payloads/RankingSpec.json")
        val jsonAdapter: JsonAdapter<RankingSpecRemoteEntity> = moshi.adapter(RankingSpecRemoteEntity::class.java)
        val result = jsonAdapter.fromJson(payload)
        return toResult(result)
    }

    /**
     * season is not read, so true and false both return the same Ranking.json contents.
     */
    override suspend fun getRanking(season: Boolean): Result<RankingRemoteEntity> {
        val payload = context.readAssetText("payloads/Ranking.json")
        val jsonAdapter: JsonAdapter<RankingRemoteEntity> = moshi.adapter(RankingRemoteEntity::class.java)
        val result = jsonAdapter.fromJson(payload)
        return toResult(result)
    }

    override suspend fun getRankingGroup(season: Boolean): Result<RankingGroupRemoteEntity> {
        val payload = context.readAssetText("payloads/RankingGroup.json")
        val jsonAdapter: JsonAdapter<RankingGroupRemoteEntity> = moshi.adapter(RankingGroupRemoteEntity::class.java)
        val result = jsonAdapter.fromJson(payload)
        return toResult(result)
    }
}
