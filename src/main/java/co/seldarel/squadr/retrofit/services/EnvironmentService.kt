/*
 * Declares setup endpoints used around space selection: fetching settings, validating a space
 * code, listing languages, fetching the user's space and listing the groups of a space.
 */
package co.seldarel.squadr.retrofit.services

import com.seldarel.squadr.remote.entities.IdRemoteEntity
import com.seldarel.squadr.remote.entities.environment.SpaceCodeBodyRemoteEntity
import com.seldarel.squadr.remote.entities.environment.SpaceRemoteEntity
import com.seldarel.squadr.remote.entities.environment.WhiteLabelRemoteEntity
import com.seldarel.squadr.remote.entities.language.LanguageRemoteEntity
import com.seldarel.squadr.remote.entities.ranking.group.GroupRemoteEntity
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface EnvironmentService {

    @GET("settings")
    suspend fun getWhiteLabelSettings(): Response<WhiteLabelRemoteEntity>

    /**
     * A valid code is answered with an IdRemoteEntity; an invalid one shows up as an error
     * response for BaseService to turn into a failure.
     */
    @POST("landing/spaces/validate")
    suspend fun validateSpaceCode(@Body spaceCodeBody: SpaceCodeBodyRemoteEntity): Response<IdRemoteEntity>

    @GET("languages")
    suspend fun getLanguages(): Response<List<LanguageRemoteEntity>>

    @GET("my/space")
    suspend fun getMySpace(): Response<SpaceRemoteEntity>

    /**
     * Returns the same GroupRemoteEntity type that RankingService.getRankingGroups fetches from
     * the unparameterised entities path, but scoped to one space id.
     */
    @GET("entities/{spaceId}")
    suspend fun getSpaceGroups(@Path("spaceId") spaceId: String): Response<List<GroupRemoteEntity>>
}
