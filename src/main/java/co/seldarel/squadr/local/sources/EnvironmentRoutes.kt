/*
 * Returns space, settings, group and language data from local assets through Moshi and
 * Utils.toResult. Space lookup by code skips assets entirely and succeeds with a fixed id.
 * Arguments are never read, so each method's result is constant across calls and spaces.
 */
package co.seldarel.squadr.local.sources

import android.content.Context
import co.seldarel.squadr.common.readAssetText
import co.seldarel.squadr.local.Utils
import com.seldarel.squadr.remote.entities.IdRemoteEntity
import com.seldarel.squadr.remote.entities.environment.SpaceRemoteEntity
import com.seldarel.squadr.remote.entities.environment.WhiteLabelRemoteEntity
import com.seldarel.squadr.remote.entities.language.LanguageRemoteEntity
import com.seldarel.squadr.remote.entities.ranking.group.GroupRemoteEntity
import com.seldarel.squadr.remote.interfaces.EnvironmentRemoteSource
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class EnvironmentRoutes(
    private val context: Context,
    private val moshi: Moshi
): EnvironmentRemoteSource {
    override suspend fun getSpaceIdByCode(code: String): Result<IdRemoteEntity> {
        // The code is not checked, so any input, including an empty string, resolves to this same
        // id.
        return Result.success(IdRemoteEntity("007"))
    }

    override suspend fun getSpace(): Result<SpaceRemoteEntity> {
        val payload = context.readAssetText("payloads/Space.json")
        return Utils.toResult(moshi.adapter(SpaceRemoteEntity::class.java).fromJson(payload))
    }

    override suspend fun getWhiteLabel(): Result<WhiteLabelRemoteEntity> {
        // WhiteLabelRemoteEntity is parsed from Settings.json; a null parse becomes
        // Result.failure.
        val payload = context.readAssetText("payloads/Settings.json")
        return Utils.toResult(moshi.adapter(WhiteLabelRemoteEntity::class.java).fromJson(payload))
    }

    /**
     * spaceId is unused, so every space lists the groups in Groups.json.
     */
    override suspend fun getSpaceGroups(spaceId: String): Result<List<GroupRemoteEntity>> {
        val payload = context.readAssetText("payloads/Groups.json")
        val listType = Types.newParameterizedType(List::class.java, GroupRemoteEntity::class.java)
        return Utils.toResult(moshi.adapter<List<GroupRemoteEntity>>(listType).fromJson(payload))
    }

    override suspend fun getLanguages(): Result<List<LanguageRemoteEntity>> {
        val payload = context.readAssetText("payloads/Languages.json")
        // The parameterized List type tells Moshi the element type of the languages array.
        val listType = Types.newParameterizedType(List::class.java, LanguageRemoteEntity::class.java)
        return Utils.toResult(moshi.adapter<List<LanguageRemoteEntity>>(listType).fromJson(payload))
    }
}
