/*
 * Registers the domain use cases with Koin, so that each is built once, when first requested, from
 * repository sources and preferences that other modules bind. Each `single` block calls a public
 * provide function, and Koin fills every `get()` by the type of the matching parameter. The
 * provide function forwards to a private create function, which calls the use case constructor.
 * Changing a use case constructor therefore means editing its create function, its provide
 * function and the number of `get()` calls in its `single` block. A missing binding for a source
 * type only shows up when that use case is first injected, not when the module loads.
 */
package co.seldarel.squadr.domain

import co.seldarel.squadr.common.SQRPreferences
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
import co.seldarel.squadr.domain.usecases.ActivityUseCase
import co.seldarel.squadr.domain.usecases.AnalyticsUseCase
import co.seldarel.squadr.domain.usecases.AuthUseCase
import co.seldarel.squadr.domain.usecases.ChallengeUseCase
import co.seldarel.squadr.domain.usecases.ChatUseCase
import co.seldarel.squadr.domain.usecases.CourseUseCase
import co.seldarel.squadr.domain.usecases.GoogleAuthUseCase
import co.seldarel.squadr.domain.usecases.LaunchUseCase
import co.seldarel.squadr.domain.usecases.NotificationUseCase
import co.seldarel.squadr.domain.usecases.RankingUseCase
import co.seldarel.squadr.domain.usecases.SocialWallUseCase
import co.seldarel.squadr.domain.usecases.TeamUseCase
import co.seldarel.squadr.domain.usecases.TrackerUseCase
import co.seldarel.squadr.domain.usecases.UserUseCase
import co.seldarel.squadr.domain.usecases.WeatherUseCase
import co.seldarel.squadr.domain.usecases.sport.SportGpsUseCase
import co.seldarel.squadr.domain.usecases.sport.SportUseCase
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * Load this module together with the modules that bind the ...RepositorySource interfaces and
 * SQRPreferences, or resolving any definition that needs them will throw.
 */
val domainModule = module {

    // The three `get()` calls become AuthRepositorySource, EnvironmentRepositorySource and
    // UserRepositorySource. Koin picks each type from provideLaunchUseCase's signature, so the
    // order in which other modules register them does not matter.
    single { provideLaunchUseCase(get(), get(), get()) }

    // AuthUseCase takes the same three sources as LaunchUseCase, plus NotificationRepositorySource
    // as a fourth.
    single { provideAuthUseCase(get(), get(), get(), get()) }

    single { provideGoogleAuthUseCase(get()) }

    single { provideUserUseCase(get(), get()) }

    single { provideTeamUseCase(get(), get(), get()) }

    single { provideActivityUseCase(get(), get()) }

    // SportUseCase and ActivityUseCase both receive whatever instance Koin binds for
    // GoogleRepositorySource.
    single { provideSportUseCase(get(), get()) }

    // androidContext() returns the Context given to Koin at startup and throws if none was given.
    // The third `get()` resolves SQRPreferences. Because this is a single, the resolved Context is
    // held for as long as the Koin container lives.
    single { provideSportGpsUseCase(androidContext(), get(), get()) }

    // From here to the end of the module, each definition wraps exactly one repository source in
    // its matching use case.
    single { provideRankingUseCase(get()) }

    single { provideChallengeUseCase(get()) }

    single { provideChatUseCase(get()) }

    single { provideTrackerUseCase(get()) }

    single { provideNotificationUseCase(get()) }

    single { provideWeatherUseCase(get()) }

    single { provideSocialWallUseCase(get()) }

    single { provideAnalyticsUseCase(get()) }

    single { provideCourseUseCase(get()) }
}

// Accessor functions for each UseCase
fun provideLaunchUseCase(authRepository: AuthRepositorySource, environmentRepository: EnvironmentRepositorySource, userRepository: UserRepositorySource): LaunchUseCase = createLaunchUseCase(authRepository, environmentRepository, userRepository)
/**
 * The provide functions are public and take explicit parameters. A use case can therefore be built
 * without Koin, for example with fake sources, by calling one directly.
 */
fun provideAuthUseCase(authRepository: AuthRepositorySource, environmentRepository: EnvironmentRepositorySource, userRepository: UserRepositorySource, notificationRepository: NotificationRepositorySource): AuthUseCase = createAuthUseCase(authRepository, environmentRepository, userRepository, notificationRepository)
fun provideGoogleAuthUseCase(source: GoogleRepositorySource): GoogleAuthUseCase = createGoogleAuthUseCase(source)
fun provideUserUseCase(userRepository: UserRepositorySource, environmentRepository: EnvironmentRepositorySource): UserUseCase = createUserUseCase(userRepository, environmentRepository)
fun provideTeamUseCase(teamRepository: TeamRepositorySource, userRepository: UserRepositorySource, environmentRepository: EnvironmentRepositorySource): TeamUseCase = createTeamUseCase(teamRepository, userRepository, environmentRepository)
fun provideActivityUseCase(activityRepository: ActivityRepositorySource, googleRepository: GoogleRepositorySource): ActivityUseCase = createActivityUseCase(activityRepository, googleRepository)
fun provideSportUseCase(sportRepository: SportRepositorySource, googleRepository: GoogleRepositorySource): SportUseCase = createSportUseCase(sportRepository, googleRepository)
/**
 * Context is the first parameter here, matching the order of the androidContext() argument in the
 * module.
 */
fun provideSportGpsUseCase(context: android.content.Context, sportGpsRepository: SportGpsRepositorySource, preferences: SQRPreferences): SportGpsUseCase = createSportGpsUseCase(context, sportGpsRepository, preferences)
fun provideRankingUseCase(rankingRepository: RankingRepositorySource): RankingUseCase = createRankingUseCase(rankingRepository)
fun provideChallengeUseCase(challengeRepository: ChallengeRepositorySource): ChallengeUseCase = createChallengeUseCase(challengeRepository)
fun provideChatUseCase(chatRepository: ChatRepositorySource): ChatUseCase = createChatUseCase(chatRepository)
fun provideTrackerUseCase(trackerRepository: TrackerRepositorySource): TrackerUseCase = createTrackerUseCase(trackerRepository)
fun provideNotificationUseCase(notificationRepository: NotificationRepositorySource): NotificationUseCase = createNotificationUseCase(notificationRepository)
fun provideWeatherUseCase(weatherRepository: WeatherRepositorySource): WeatherUseCase = createWeatherUseCase(weatherRepository)
fun provideSocialWallUseCase(socialWallRepository: SocialWallRepositorySource): SocialWallUseCase = createSocialWallUseCase(socialWallRepository)
fun provideAnalyticsUseCase(analyticsRepository: AnalyticsRepositorySource): AnalyticsUseCase = createAnalyticsUseCase(analyticsRepository)
fun provideCourseUseCase(courseRepository: CourseRepositorySource): CourseUseCase = createCourseUseCase(courseRepository)


// Private factory functions
private fun createLaunchUseCase(authRepository: AuthRepositorySource, environmentRepository: EnvironmentRepositorySource, userRepository: UserRepositorySource): LaunchUseCase {
    // A create function returns a new instance on every call. Sharing one instance comes only from
    // the `single` wrapper, so two direct calls to a provide function give two separate use cases.
    return LaunchUseCase(authRepository, environmentRepository, userRepository)
}

/**
 * Each argument has a different interface type, so passing them in the wrong order fails to
 * compile instead of wiring the wrong source.
 */
private fun createAuthUseCase(authRepository: AuthRepositorySource, environmentRepository: EnvironmentRepositorySource, userRepository: UserRepositorySource, notificationRepository: NotificationRepositorySource): AuthUseCase {
    return AuthUseCase(authRepository, environmentRepository, userRepository, notificationRepository)
}

private fun createGoogleAuthUseCase(source: GoogleRepositorySource): GoogleAuthUseCase {
    return GoogleAuthUseCase(source)
}

/**
 * UserUseCase takes the user source before the environment source, the opposite of the order used
 * by LaunchUseCase and AuthUseCase.
 */
private fun createUserUseCase(userRepository: UserRepositorySource, environmentRepository: EnvironmentRepositorySource): UserUseCase {
    return UserUseCase(userRepository, environmentRepository)
}

/**
 * The team use case reads from the team, user and environment sources, in that constructor order.
 */
private fun createTeamUseCase(teamRepository: TeamRepositorySource, userRepository: UserRepositorySource, environmentRepository: EnvironmentRepositorySource): TeamUseCase {
    return TeamUseCase(teamRepository, userRepository, environmentRepository)
}

private fun createActivityUseCase(activityRepository: ActivityRepositorySource, googleRepository: GoogleRepositorySource): ActivityUseCase {
    return ActivityUseCase(activityRepository, googleRepository)
}

private fun createSportUseCase(sportRepository: SportRepositorySource, googleRepository: GoogleRepositorySource): SportUseCase {
    return SportUseCase(sportRepository, googleRepository)
}

/**
 * The use case is built from the Context and the GPS source, and the constructor receives only
 * these two.
 */
private fun createSportGpsUseCase(context: android.content.Context, sportGpsRepository: SportGpsRepositorySource, preferences: SQRPreferences): SportGpsUseCase {
    return SportGpsUseCase(context, sportGpsRepository)
}

private fun createRankingUseCase(rankingRepository: RankingRepositorySource): RankingUseCase {
    return RankingUseCase(rankingRepository)
}

private fun createChallengeUseCase(challengeRepository: ChallengeRepositorySource): ChallengeUseCase {
    return ChallengeUseCase(challengeRepository)
}

private fun createChatUseCase(chatRepository: ChatRepositorySource): ChatUseCase {
    return ChatUseCase(chatRepository)
}

private fun createTrackerUseCase(trackerRepository: TrackerRepositorySource): TrackerUseCase {
    return TrackerUseCase(trackerRepository)
}

private fun createNotificationUseCase(notificationRepository: NotificationRepositorySource): NotificationUseCase {
    return NotificationUseCase(notificationRepository)
}

private fun createWeatherUseCase(weatherRepository: WeatherRepositorySource): WeatherUseCase {
    return WeatherUseCase(weatherRepository)
}

private fun createSocialWallUseCase(socialWallRepository: SocialWallRepositorySource): SocialWallUseCase {
    return SocialWallUseCase(socialWallRepository)
}

private fun createAnalyticsUseCase(analyticsRepository: AnalyticsRepositorySource): AnalyticsUseCase {
    return AnalyticsUseCase(analyticsRepository)
}

/**
 * To add a use case, add a `single` line to domainModule, a public provide function and a private
 * create function like this one.
 */
private fun createCourseUseCase(courseRepository: CourseRepositorySource): CourseUseCase {
    return CourseUseCase(courseRepository)
}
