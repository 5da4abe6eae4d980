/*
 * Binds each remote-source interface to a route class from the local sources package through a
 * Koin module, so a caller asking for, say, a UserRemoteSource receives a UserRoutes object. Each
 * private create function narrows a concrete route class to its interface type. The module's
 * single definitions call those functions with the Android context and a Moshi instance resolved
 * from the module's own factory. Because the module is not created at start, each route object is
 * built on first resolution and reused afterwards.
 */
package co.seldarel.squadr.local

import android.content.Context
import co.seldarel.squadr.local.sources.ActivityRoutes
import co.seldarel.squadr.local.sources.AuthRoutes
import co.seldarel.squadr.local.sources.ChallengeRoutes
import co.seldarel.squadr.local.sources.ChatRoutes
import co.seldarel.squadr.local.sources.EnvironmentRoutes
import co.seldarel.squadr.local.sources.NotificationRoutes
import co.seldarel.squadr.local.sources.RankingRoutes
import co.seldarel.squadr.local.sources.SocialWallRoutes
import co.seldarel.squadr.local.sources.SportRoutes
import co.seldarel.squadr.local.sources.TeamRoutes
import co.seldarel.squadr.local.sources.TrackerRoutes
import co.seldarel.squadr.local.sources.UserRoutes
import co.seldarel.squadr.local.sources.WeatherRoutes
import com.seldarel.squadr.remote.interfaces.ActivityRemoteSource
import com.seldarel.squadr.remote.interfaces.AuthRemoteSource
import com.seldarel.squadr.remote.interfaces.ChallengeRemoteSource
import com.seldarel.squadr.remote.interfaces.ChatRemoteSource
import com.seldarel.squadr.remote.interfaces.EnvironmentRemoteSource
import com.seldarel.squadr.remote.interfaces.NotificationRemoteSource
import com.seldarel.squadr.remote.interfaces.RankingRemoteSource
import com.seldarel.squadr.remote.interfaces.SocialWallRemoteSource
import com.seldarel.squadr.remote.interfaces.SportRemoteSource
import com.seldarel.squadr.remote.interfaces.TeamRemoteSource
import com.seldarel.squadr.remote.interfaces.TrackerRemoteSource
import com.seldarel.squadr.remote.interfaces.UserRemoteSource
import com.seldarel.squadr.remote.interfaces.WeatherRemoteSource
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * Each create function below only constructs the route class and returns it typed as its
 * interface, so the module's definitions bind the interface type rather than the concrete class.
 */
private fun createActivityRoutes(
    context: Context,
    moshi: Moshi
): ActivityRemoteSource = ActivityRoutes(context, moshi)

private fun createAuthRoutes(
    context: Context,
    moshi: Moshi
): AuthRemoteSource = AuthRoutes(context, moshi)

private fun createChallengeRoutes(
    context: Context,
    moshi: Moshi
): ChallengeRemoteSource = ChallengeRoutes(context, moshi)

private fun createChatRoutes(
    context: Context,
    moshi: Moshi
): ChatRemoteSource = ChatRoutes(context, moshi)

private fun createEnvironmentRoutes(
    context: Context,
    moshi: Moshi
): EnvironmentRemoteSource = EnvironmentRoutes(context, moshi)

private fun createNotificationRoutes(
    context: Context,
    moshi: Moshi
): NotificationRemoteSource = NotificationRoutes(context, moshi)

private fun createRankingRoutes(
    context: Context,
    moshi: Moshi
): RankingRemoteSource = RankingRoutes(context, moshi)

private fun createSocialWallRoutes(
    context: Context,
    moshi: Moshi
): SocialWallRemoteSource = SocialWallRoutes(context, moshi)

/**
 * SportRoutes is the one route built with neither a context nor Moshi, so its definition pulls
 * nothing from the container.
 */
private fun createSportRoutes(): SportRemoteSource = SportRoutes()

private fun createTeamRoutes(
    context: Context,
    moshi: Moshi
): TeamRemoteSource = TeamRoutes(context, moshi)

private fun createTrackerRoutes(
    context: Context,
    moshi: Moshi
): TrackerRemoteSource = TrackerRoutes(context, moshi)

private fun createUserRoutes(
    context: Context,
    moshi: Moshi
): UserRemoteSource = UserRoutes(context, moshi)

private fun createWeatherRoutes(
    context: Context,
    moshi: Moshi
): WeatherRemoteSource = WeatherRoutes(context, moshi)

/**
 * Koin module that provides the local route implementations of the remote source interfaces.
 */
private val localModule = module(createdAtStart = false) {
    // A new Moshi instance is built on every request
    factory<Moshi> {
        // KotlinJsonAdapterFactory lets Moshi convert Kotlin classes by reflection, honouring
        // default parameter values and nullability, without generated adapters.
        Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()
    }

    // Singles are created lazily on the first get or inject and then shared. The Moshi factory is
    // consulted once per single, so every route object keeps its own Moshi, built when that route
    // is first resolved.
    single<AuthRemoteSource> {
        // androidContext() needs the context registered when Koin is started; without it,
        // resolving any of these singles except SportRemoteSource fails.
        createAuthRoutes(androidContext(), get())
    }
    single<EnvironmentRemoteSource> {
        createEnvironmentRoutes(androidContext(), get())
    }
    single<UserRemoteSource> {
        createUserRoutes(androidContext(), get())
    }
    single<TeamRemoteSource> {
        createTeamRoutes(androidContext(), get())
    }
    single<ActivityRemoteSource> {
        createActivityRoutes(androidContext(), get())
    }
    single<SportRemoteSource> {
        createSportRoutes()
    }
    single<RankingRemoteSource> {
        createRankingRoutes(androidContext(), get())
    }
    single<ChallengeRemoteSource> {
        createChallengeRoutes(androidContext(), get())
    }
    single<ChatRemoteSource> {
        createChatRoutes(androidContext(), get())
    }
    single<TrackerRemoteSource> {
        createTrackerRoutes(androidContext(), get())
    }
    single<NotificationRemoteSource> {
        createNotificationRoutes(androidContext(), get())
    }
    single<WeatherRemoteSource> {
        createWeatherRoutes(androidContext(), get())
    }
    single<SocialWallRemoteSource> {
        createSocialWallRoutes(androidContext(), get())
    }
}
