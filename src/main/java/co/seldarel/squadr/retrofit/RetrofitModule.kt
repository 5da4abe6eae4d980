/*
 * Wires the app's networking layer into one Koin module. It registers a Moshi-backed Retrofit
 * converter, a body-level logging setting, a fixed host environment, and a NetworkServiceFactory
 * built from the Android context plus five further dependencies resolved by type. A
 * ServiceProviderImpl is then handed to one Routes object per remote-source interface, and each
 * Routes object is kept as a singleton under that interface. Koin resolves definitions lazily, so
 * declaration order here does not matter, but every type requested through get() must be
 * registered in some loaded module.
 */
package co.seldarel.squadr.retrofit

import co.seldarel.squadr.retrofit.environments.Environment
import co.seldarel.squadr.retrofit.environments.hostUrl
import co.seldarel.squadr.retrofit.network.FitbitNetwork
import co.seldarel.squadr.retrofit.network.NetworkServiceFactory
import co.seldarel.squadr.retrofit.network.ServiceFactory
import co.seldarel.squadr.retrofit.network.StravaNetwork
import co.seldarel.squadr.retrofit.network.WeatherNetwork
import co.seldarel.squadr.retrofit.services.ServiceProvider
import co.seldarel.squadr.retrofit.services.ServiceProviderImpl
import co.seldarel.squadr.retrofit.sources.ActivityRoutes
import co.seldarel.squadr.retrofit.sources.AuthRoutes
import co.seldarel.squadr.retrofit.sources.ChallengeRoutes
import co.seldarel.squadr.retrofit.sources.ChatRoutes
import co.seldarel.squadr.retrofit.sources.CourseRoutes
import co.seldarel.squadr.retrofit.sources.EnvironmentRoutes
import co.seldarel.squadr.retrofit.sources.NotificationRoutes
import co.seldarel.squadr.retrofit.sources.RankingRoutes
import co.seldarel.squadr.retrofit.sources.SocialWallRoutes
import co.seldarel.squadr.retrofit.sources.SportRoutes
import co.seldarel.squadr.retrofit.sources.TeamRoutes
import co.seldarel.squadr.retrofit.sources.TrackerRoutes
import co.seldarel.squadr.retrofit.sources.UserRoutes
import co.seldarel.squadr.retrofit.sources.WeatherRoutes
import com.seldarel.squadr.remote.interfaces.ActivityRemoteSource
import com.seldarel.squadr.remote.interfaces.AuthRemoteSource
import com.seldarel.squadr.remote.interfaces.ChallengeRemoteSource
import com.seldarel.squadr.remote.interfaces.ChatRemoteSource
import com.seldarel.squadr.remote.interfaces.CourseRemoteSource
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
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import retrofit2.Converter
import retrofit2.converter.moshi.MoshiConverterFactory

val retrofitModule = module {
    // Declared with single, so every consumer that asks for SQRFlipper shares one instance.
    single<SQRFlipper> { provideSQRFlipper() }

    // Declared with factory, so each get() builds a new Moshi; KotlinJsonAdapterFactory lets it
    // map Kotlin classes by reflection. The only consumer shown is the converter singleton below,
    // so in practice it is built once there.
    factory {
        Moshi.Builder()
                .add(KotlinJsonAdapterFactory())
                .build()
    }

    // Bound under the Converter.Factory type, so any get() for that type receives this Moshi
    // converter rather than the concrete MoshiConverterFactory.
    single<Converter.Factory> { MoshiConverterFactory.create(get()) }

    // Level.BODY logs request and response headers and bodies; it is supplied to whichever
    // definition asks for a HttpLoggingInterceptor.Level.
    factory { HttpLoggingInterceptor.Level.BODY }

    // Each resolution creates a new Environment, but all of them point at the same host URL.
    factory { Environment(hostUrl("https://api.teamapp.example/api/2.0/")) }

    // androidContext() throws unless Koin was started with androidContext(...), so this singleton
    // can only be created after that setup.
    single<ServiceFactory> { NetworkServiceFactory(androidContext(), get(), get(), get(), get(), get()) }

    // The three network singletons each take two dependencies that are resolved by type.
    single { StravaNetwork(get(), get()) }
    single { FitbitNetwork(get(), get()) }
    single { WeatherNetwork(get(), get()) }

    // Declared with factory, so each of the fourteen remote-source singletons below receives its
    // own ServiceProviderImpl instance.
    factory<ServiceProvider> { ServiceProviderImpl(get(), get(), get(), get()) }

    // Each provider function declares the interface as its return type, so Koin binds the
    // singleton to that interface. Consumers must ask for AuthRemoteSource and the like, not for
    // the Routes classes.
    single { provideAuthRemoteSource(get()) }
    single { provideEnvironmentRemoteSource(get()) }
    single { provideUserRemoteSource(get()) }
    single { provideTeamRemoteSource(get()) }
    single { provideActivityRemoteSource(get()) }
    single { provideSportRemoteSource(get()) }
    single { provideRankingRemoteSource(get()) }
    single { provideChallengeRemoteSource(get()) }
    single { provideChatRemoteSource(get()) }
    single { provideTrackerRemoteSource(get()) }
    single { provideNotificationRemoteSource(get()) }
    single { provideWeatherRemoteSource(get()) }
    single { provideSocialWallRemoteSource(get()) }
    single { provideCourseRemoteSource(get()) }
}

/**
 * These private helpers exist only to fix the binding type for the definitions above; each one
 * wraps the shared ServiceProvider in the matching Routes class.
 */
private fun provideAuthRemoteSource(serviceProvider: ServiceProvider): AuthRemoteSource =
        AuthRoutes(serviceProvider)
private fun provideChallengeRemoteSource(serviceProvider: ServiceProvider): ChallengeRemoteSource =
        ChallengeRoutes(serviceProvider)
private fun provideEnvironmentRemoteSource(serviceProvider: ServiceProvider): EnvironmentRemoteSource =
        EnvironmentRoutes(serviceProvider)
private fun provideActivityRemoteSource(serviceProvider: ServiceProvider): ActivityRemoteSource =
        ActivityRoutes(serviceProvider)
private fun provideSportRemoteSource(serviceProvider: ServiceProvider): SportRemoteSource =
        SportRoutes(serviceProvider)
private fun provideRankingRemoteSource(serviceProvider: ServiceProvider): RankingRemoteSource =
        RankingRoutes(serviceProvider)
private fun provideUserRemoteSource(serviceProvider: ServiceProvider): UserRemoteSource =
        UserRoutes(serviceProvider)
private fun provideChatRemoteSource(serviceProvider: ServiceProvider): ChatRemoteSource =
        ChatRoutes(serviceProvider)
private fun provideNotificationRemoteSource(serviceProvider: ServiceProvider): NotificationRemoteSource =
        NotificationRoutes(serviceProvider)
private fun provideTeamRemoteSource(serviceProvider: ServiceProvider): TeamRemoteSource =
        TeamRoutes(serviceProvider)
private fun provideTrackerRemoteSource(serviceProvider: ServiceProvider): TrackerRemoteSource =
        TrackerRoutes(serviceProvider)
private fun provideWeatherRemoteSource(serviceProvider: ServiceProvider): WeatherRemoteSource =
        WeatherRoutes(serviceProvider)
/**
 * Takes no dependencies; its single definition at the top of the module keeps this instance
 * shared.
 */
private fun provideSQRFlipper(): SQRFlipper =
        SQRFlipper()

private fun provideSocialWallRemoteSource(serviceProvider: ServiceProvider): SocialWallRemoteSource =
        SocialWallRoutes(serviceProvider)

/**
 * As with the other helpers, the interface return type is the key under which Koin resolves this
 * singleton.
 */
private fun provideCourseRemoteSource(serviceProvider: ServiceProvider): CourseRemoteSource =
        CourseRoutes(serviceProvider)
