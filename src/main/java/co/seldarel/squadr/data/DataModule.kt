/*
 * Wires the data-layer repositories into Koin, so that code asking for a domain repository
 * interface receives one shared concrete instance. Each local provide function builds a repository
 * from its collaborators, usually a data source plus SQRPreferences, or the Android context for
 * two of them. Each single block calls one provide function with arguments that Koin resolves by
 * type. Nothing is built until a repository type is first requested, and by then the data sources
 * and preferences must already be registered in the same Koin graph.
 */
package co.seldarel.squadr.data

import android.content.Context
import co.seldarel.squadr.common.SQRPreferences
import co.seldarel.squadr.data.interfaces.ActivityDataSource
import co.seldarel.squadr.data.interfaces.AirQualityDatabaseSource
import co.seldarel.squadr.data.interfaces.AuthDataSource
import co.seldarel.squadr.data.interfaces.ChallengeDataSource
import co.seldarel.squadr.data.interfaces.ChatDataSource
import co.seldarel.squadr.data.interfaces.CourseDataSource
import co.seldarel.squadr.data.interfaces.EnvironmentDataSource
import co.seldarel.squadr.data.interfaces.NotificationDataSource
import co.seldarel.squadr.data.interfaces.RankingDataSource
import co.seldarel.squadr.data.interfaces.SocialWallDataSource
import co.seldarel.squadr.data.interfaces.SportDataSource
import co.seldarel.squadr.data.interfaces.TeamDataSource
import co.seldarel.squadr.data.interfaces.TrackerDataSource
import co.seldarel.squadr.data.interfaces.UserDataSource
import co.seldarel.squadr.data.interfaces.WeatherDataSource
import co.seldarel.squadr.data.interfaces.WeatherDatabaseSource
import co.seldarel.squadr.data.repositories.ActivityRepository
import co.seldarel.squadr.data.repositories.AnalyticsRepository
import co.seldarel.squadr.data.repositories.AuthRepository
import co.seldarel.squadr.data.repositories.ChallengeRepository
import co.seldarel.squadr.data.repositories.ChatRepository
import co.seldarel.squadr.data.repositories.CourseRepository
import co.seldarel.squadr.data.repositories.EnvironmentRepository
import co.seldarel.squadr.data.repositories.GoogleRepository
import co.seldarel.squadr.data.repositories.NotificationRepository
import co.seldarel.squadr.data.repositories.RankingRepository
import co.seldarel.squadr.data.repositories.SocialWallRepository
import co.seldarel.squadr.data.repositories.TeamRepository
import co.seldarel.squadr.data.repositories.TrackerRepository
import co.seldarel.squadr.data.repositories.UserRepository
import co.seldarel.squadr.data.repositories.WeatherRepository
import co.seldarel.squadr.data.repositories.sport.SportGpsRepository
import co.seldarel.squadr.data.repositories.sport.SportRepository
import co.seldarel.squadr.domain.interfaces.ActivityRepositorySource
import co.seldarel.squadr.domain.interfaces.AnalyticsRepositorySource
import co.seldarel.squadr.domain.interfaces.AuthRepositorySource
import co.seldarel.squadr.domain.interfaces.ChallengeRepositorySource
import co.seldarel.squadr.domain.interfaces.ChatRepositorySource
import co.seldarel.squadr.domain.interfaces.CourseRepositorySource
import co.seldarel.squadr.domain.interfaces.EnvironmentRepositorySource
import co.seldarel.squadr.domain.interfaces.GoogleRepositorySource
import co.seldarel.squadr.domain.interfaces.NotificationRepositorySource
import co.seldarel.squadr.domain.interfaces.RankingRepositorySource
import co.seldarel.squadr.domain.interfaces.SocialWallRepositorySource
import co.seldarel.squadr.domain.interfaces.SportGpsRepositorySource
import co.seldarel.squadr.domain.interfaces.SportRepositorySource
import co.seldarel.squadr.domain.interfaces.TeamRepositorySource
import co.seldarel.squadr.domain.interfaces.TrackerRepositorySource
import co.seldarel.squadr.domain.interfaces.UserRepositorySource
import co.seldarel.squadr.domain.interfaces.WeatherRepositorySource
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * With createdAtStart set to false, no singleton here is created when Koin starts. Each one is
 * built on the first get or inject of its interface type and reused after that for the life of the
 * Koin container.
 */
val dataModule = module(createdAtStart = false) {

    // The provide functions are plain local helpers of the module lambda, not Koin definitions.
    // They only give each single block below a typed constructor call, and nothing outside this
    // lambda can call them.
    fun provideActivityRepository(source: ActivityDataSource, preferences: SQRPreferences): ActivityRepositorySource {
        return ActivityRepository(source, preferences)
    }

    // The context passed here is whatever Koin was started with, because the single block below
    // supplies it through androidContext().
    fun provideAnalyticsRepository(context: Context, preferences: SQRPreferences): AnalyticsRepositorySource {
        return AnalyticsRepository(context, preferences)
    }

    fun provideAuthRepository(preferences: SQRPreferences, source: AuthDataSource): AuthRepositorySource {
        return AuthRepository(preferences, source)
    }

    fun provideChallengeRepository(source: ChallengeDataSource, preferences: SQRPreferences): ChallengeRepositorySource {
        return ChallengeRepository(source, preferences)
    }

    fun provideChatRepository(source: ChatDataSource): ChatRepositorySource {
        return ChatRepository(source)
    }

    // preferences is accepted but not passed on to the repository
    fun provideCourseRepository(source: CourseDataSource, preferences: SQRPreferences): CourseRepositorySource {
        return CourseRepository(source)
    }

    fun provideEnvironmentRepository(preferences: SQRPreferences, source: EnvironmentDataSource): EnvironmentRepositorySource {
        return EnvironmentRepository(preferences, source)
    }

    fun provideGoogleRepository(context: Context): GoogleRepositorySource {
        return GoogleRepository(context)
    }

    fun provideNotificationRepository(source: NotificationDataSource, preferences: SQRPreferences): NotificationRepositorySource {
        return NotificationRepository(source, preferences)
    }

    fun provideRankingRepository(source: RankingDataSource): RankingRepositorySource {
        return RankingRepository(source)
    }

    fun provideSocialWallRepository(source: SocialWallDataSource): SocialWallRepositorySource {
        return SocialWallRepository(source)
    }

    // The sport and sport GPS repositories both ask for the SportDataSource type, so both get
    // whatever definition is registered for it. If that definition is a single, they share one
    // instance and any state it holds.
    fun provideSportRepository(source: SportDataSource, preferences: SQRPreferences): SportRepositorySource {
        return SportRepository(source, preferences)
    }

    fun provideSportGpsRepository(source: SportDataSource, preferences: SQRPreferences): SportGpsRepositorySource {
        return SportGpsRepository(source, preferences)
    }

    fun provideTeamRepository(preferences: SQRPreferences, source: TeamDataSource): TeamRepositorySource {
        return TeamRepository(preferences, source)
    }

    fun provideTrackerRepository(source: TrackerDataSource, preferences: SQRPreferences): TrackerRepositorySource {
        return TrackerRepository(source, preferences)
    }

    fun provideUserRepository(preferences: SQRPreferences, source: UserDataSource): UserRepositorySource {
        return UserRepository(preferences, source)
    }

    // Weather is the only repository that combines a remote source with two database sources. Each
    // parameter has a distinct type, so get() can resolve every one of them without a qualifier.
    fun provideWeatherRepository(
        weatherSource: WeatherDataSource,
        weatherDatabaseSource: WeatherDatabaseSource,
        airQualityDatabaseSource: AirQualityDatabaseSource,
        preferences: SQRPreferences
    ): WeatherRepositorySource {
        return WeatherRepository(weatherSource, weatherDatabaseSource, airQualityDatabaseSource, preferences)
    }

    // Binding under the interface type means only AuthRepositorySource can be injected, and a
    // request for AuthRepository itself finds no definition. Named arguments keep each get() tied
    // to its own parameter, so the argument order, which differs between blocks, has no effect.
    single<AuthRepositorySource> {
        provideAuthRepository(preferences = get(), source = get())
    }

    // androidContext() fails if the Koin application was started without an Android context, so
    // this singleton and the analytics singleton both depend on the context being set at startup.
    single<GoogleRepositorySource> {
        provideGoogleRepository(context = androidContext())
    }

    single<EnvironmentRepositorySource> {
        provideEnvironmentRepository(preferences = get(), source = get())
    }

    // If SQRPreferences or UserDataSource has no definition in the graph, the failure appears only
    // when this singleton is first requested, not at startup, because createdAtStart is false.
    single<UserRepositorySource> {
        provideUserRepository(preferences = get(), source = get())
    }

    single<TeamRepositorySource> {
        provideTeamRepository(preferences = get(),source = get())
    }

    single<ActivityRepositorySource> {
        provideActivityRepository(source = get(),preferences = get())
    }

    single<SportRepositorySource> {
        provideSportRepository(source = get(),preferences = get())
    }

    single<SportGpsRepositorySource> {
        provideSportGpsRepository(source = get(), preferences = get())
    }

    single<RankingRepositorySource> {
        provideRankingRepository(source = get())
    }

    single<ChallengeRepositorySource> {
        provideChallengeRepository(source = get(),preferences = get())
    }

    single<ChatRepositorySource> {
        provideChatRepository(source = get())
    }

    single<TrackerRepositorySource> {
        provideTrackerRepository(source = get(), preferences = get())
    }

    single<NotificationRepositorySource> {
        provideNotificationRepository(source = get(), preferences = get())
    }

    // Each of these four get() calls takes its target type from the parameter it fills.
    // WeatherDataSource, WeatherDatabaseSource, AirQualityDatabaseSource and SQRPreferences
    // therefore each need an unqualified definition.
    single<WeatherRepositorySource> {
        provideWeatherRepository(weatherSource = get(),weatherDatabaseSource = get(),airQualityDatabaseSource = get(),preferences = get())
    }

    single<SocialWallRepositorySource> {
        provideSocialWallRepository(source = get())
    }

    single<AnalyticsRepositorySource> {
        provideAnalyticsRepository(context = androidContext(),preferences = get())
    }

    // SQRPreferences is still resolved here, so a missing preferences definition would stop this
    // singleton from being created even though the repository is built from the source alone.
    single<CourseRepositorySource> {
        provideCourseRepository(source = get(), preferences = get())
    }

}
