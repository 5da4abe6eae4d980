package co.seldarel.squadr.data.repositories

import co.seldarel.squadr.common.SQRPreferences
import co.seldarel.squadr.common.entities.RegisterStatus
import co.seldarel.squadr.common.entities.SQDFeature
import co.seldarel.squadr.data.interfaces.EnvironmentDataSource
import co.seldarel.squadr.data.mappers.environment.language.LanguageDataMapper
import co.seldarel.squadr.data.mappers.environment.whiteLabel.toWhiteLabelDomainEntity
import co.seldarel.squadr.data.mappers.ranking.group.toDomainEntities
import co.seldarel.squadr.domain.entities.distanceUnit.DistanceUnitDomainEntity
import co.seldarel.squadr.domain.entities.environment.WhiteLabelDomainEntity
import co.seldarel.squadr.domain.entities.language.LanguageDomainEntity
import co.seldarel.squadr.domain.entities.ranking.group.GroupDomainEntity
import co.seldarel.squadr.domain.interfaces.EnvironmentRepositorySource

import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Concrete implementation of [EnvironmentRepositorySource]. It handles cached and updated
 * information about the current environment.
 *
 * @property preferences Is used to store the retrieved information related to the environment.
 * @property environmentSource Is used to get the environment information.
 */
class EnvironmentRepository(private val preferences: SQRPreferences,
                           private val environmentSource: EnvironmentDataSource): EnvironmentRepositorySource {

    /**
     * Gets the stored white label logo url.
     *
     * @return The logo url, or null if none has been stored.
     */
    override fun getBaseUrl() : String? {
        // This key is written by getWhiteLabel, so it stays null until that flow has completed
        // once. A non-String value under the key throws ClassCastException.
        return preferences.all["white_label_logo_url"] as String?
    }

    /**
     * Retrieves the current space and stores its settings and enabled features.
     *
     * @return An observable boolean emitting true once the space settings have been stored.
     */
    override fun isAvailable(): Flow<Boolean> = flow {
        // getOrThrow runs before any write, so a failed fetch throws to the collector, stores
        // nothing and never emits true.
        val space = environmentSource.getSpace().getOrThrow()
        val isTeamCreationEnabled = space.features.contains(SQDFeature.CAN_CREATE_TEAM.value)
        val isChatEnabled = space.features.contains(SQDFeature.CHAT.value)
        val isWeatherEnabled = space.features.contains(SQDFeature.WEATHER.value)
        val isSocialWallEnabled = space.features.contains(SQDFeature.SOCIAL_WALL.value)
        val isBlogEnabled = space.features.contains(SQDFeature.BLOG.value)
        val isItineraryEnabled = space.features.contains(SQDFeature.ITINERARY.value)
        val isCourseEnabled = space.features.contains(SQDFeature.COURSE.value)
        val isSocialTagEnabled = space.features.contains(SQDFeature.SOCIAL_TAG.value)
        // The flow is cold, so each collection fetches the space again and overwrites these keys.
        preferences.put("space_id", space.id)
        preferences.put("space_team_capacity", space.membersInTeamMax)
        // isTrackingEnabled reads this key back.
        preferences.put("space_team_creation", isTeamCreationEnabled)
        preferences.put("space_boost_duration", space.boostDuration)
        preferences.put("space_boost_percentage", space.boostPercentage)
        preferences.put("space_boost_max", space.maxReceivedBoosts)
        preferences.put("feature_chat", isChatEnabled)
        preferences.put("feature_social_wall", isSocialWallEnabled)
        preferences.put("feature_blog", isBlogEnabled)
        preferences.put("feature_weather_enabled", isWeatherEnabled)
        preferences.put("feature_itinerary", isItineraryEnabled)
        preferences.put("feature_course", isCourseEnabled)
        preferences.put("feature_social_tag", isSocialTagEnabled)
        emit(true)
    }.flowOn(Dispatchers.IO)

    /**
     * Retrieves all the available groups for a space.
     *
     * @param spaceId The space id used to filter the returned groups.
     *
     * @return An observable list of ranking groups in the given space.
     */
    override fun getGroups(spaceId: String): Flow<List<GroupDomainEntity>> = flow {
        // A failed lookup throws from getOrThrow and reaches the collector, and no list is
        // emitted.
        return@flow emit(environmentSource.listGroups(spaceId).getOrThrow().toDomainEntities())
    }.flowOn(Dispatchers.IO)

    /**
     * Retrieves all the data related to the current white label properties used by your current
     * engine and stores them. The information returned usually is used to customize the branding,
     * theming and features settings.
     *
     * @return An observable white label domain entity of the current environment.
     */
    override fun getWhiteLabel(): Flow<WhiteLabelDomainEntity> = flow {
        // getOrThrow runs before any write, so a failed fetch reaches the collector as an
        // exception and leaves the previously stored white label values untouched.
        val environment = environmentSource.getWhiteLabel().getOrThrow()
        // A provider counts as enabled only when every one of its credentials is non-null and
        // non-empty. For example, a Strava client id and secret with an empty redirect URI stores
        // false.
        val isStravaEnabled = !environment.stravaClientId.isNullOrEmpty() && !environment.stravaClientSecret.isNullOrEmpty() && !environment.stravaRedirectUri.isNullOrEmpty()
        val isGarminEnabled = !environment.garminKey.isNullOrEmpty() && !environment.garminSecret.isNullOrEmpty()
        val isFitbitEnabled = !environment.fitbitId.isNullOrEmpty() && !environment.fitbitSecret.isNullOrEmpty() && !environment.fitbitUri.isNullOrEmpty()
        preferences.put("white_label_name", environment.name)
        // getRegion reads this key back.
        preferences.put("white_label_splashscreen", environment.splashScreen)
        preferences.put("white_label_support_mail", environment.supportEmail)
        // The shape, font and icon pack are stored by their value fields, not by the enum
        // constants themselves.
        preferences.put("white_label_shape", environment.shape.value)
        preferences.put("white_label_font", environment.font.value)
        preferences.put("white_label_icon_pack", environment.iconPack.value)
        preferences.put("white_label_strava_client_id", environment.stravaClientId)
        preferences.put("white_label_strava_client_secret", environment.stravaClientSecret)
        preferences.put("white_label_strava_redirect_uri", environment.stravaRedirectUri)
        preferences.put("white_label_strava_enabled", isStravaEnabled)
        preferences.put("white_label_garmin_key", environment.garminKey)
        preferences.put("white_label_garmin_secret", environment.garminSecret)
        preferences.put("white_label_garmin_enabled", isGarminEnabled)
        preferences.put("white_label_fitbit_id", environment.fitbitId)
        preferences.put("white_label_fitbit_secret", environment.fitbitSecret)
        preferences.put("white_label_fitbit_redirect_uri", environment.fitbitUri)
        preferences.put("white_label_fitbit_enabled", isFitbitEnabled)
        // getBaseUrl reads this key back.
        preferences.put("white_label_logo_url", environment.logoUrl)
        preferences.put("white_label_faq_url", environment.faqUrl)
        preferences.put("white_label_cgu_url", environment.cguUrl)
        preferences.put("white_label_privacy_url", environment.privacyUrl)
        // getRegisterStatus reads this stored value back.
        preferences.put("white_label_register_status", environment.registerStatus.value)
        // Analytics collection follows the white label flag and is applied again on every
        // collection of this flow, so the latest fetched value wins.
        Firebase.analytics.setAnalyticsCollectionEnabled(environment.isAnalyticsEnabled)
        return@flow emit(environment.toWhiteLabelDomainEntity())
    }.flowOn(Dispatchers.IO)

    /**
     * Returns the available distance units: miles and kilometers.
     *
     * @return An observable list of usable distance units.
     */
    override fun getDistanceUnits(): Flow<List<DistanceUnitDomainEntity>> = flow {
        // The list is fixed in code, so this flow does no I/O and has no flowOn. The ids "0" and
        // "1" are the only ones defined here.
        return@flow emit(listOf(
                DistanceUnitDomainEntity("0", "settings_units_ml"),
                DistanceUnitDomainEntity("1", "settings_units_km")
        ))
    }

    /**
     * Retrieves the registered languages related to the current engine.
     *
     * @return An observable list of usable languages.
     */
    override fun getLanguages(): Flow<List<LanguageDomainEntity>> = flow {
        // A failed lookup throws from getOrThrow, and a new mapper is created on every collection.
        return@flow emit(LanguageDataMapper().toDomainEntities(environmentSource.listLanguages().getOrThrow()))
    }.flowOn(Dispatchers.IO)

    /**
     * Looks up a space by its code.
     *
     * @param code The code of the space to look up.
     *
     * @return An observable string returned by the data source for the given code.
     */
    override fun getTranslation(code: String): Flow<String> = flow {
        // The string emitted is whatever the data source resolves for the code. A failure throws
        // to the collector.
        emit(environmentSource.resolveSpaceCode(code).getOrThrow())
    }.flowOn(Dispatchers.IO)

    /**
     * Gets the current environment's way to handle new users.
     *
     * @return An instance of enum value describing how this environment handles new users.
     */
    override fun getRegisterStatus(): RegisterStatus {
        // When getWhiteLabel has never stored a status, null is passed to fromValue.
        return RegisterStatus.fromValue(preferences.all["white_label_register_status"] as String?)
    }

    /**
     * Gets whether or not team creation is enabled in the current space, as last stored.
     *
     * @return If team creation is enabled; false when nothing has been stored.
     */
    override fun isTrackingEnabled(): Boolean {
        // A missing key yields false. A stored value of another type throws ClassCastException.
        return preferences.all["space_team_creation"] as Boolean? ?: false
    }


    /**
     * Gets the stored white label splash screen.
     *
     * @return The splash screen value. It can be null.
     */
    override fun getRegion(): String? {
        return preferences.all["white_label_splashscreen"] as String?
    }
}
