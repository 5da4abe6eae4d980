/*
 * Declares a Koin module that registers fourteen remote implementations as singletons under their
 * data-layer interface types, so code that asks Koin for an interface receives the remote class.
 * Each constructor argument is filled by get(), which resolves by the parameter's type from the
 * modules loaded with this one. If no definition exists, the failure appears only when that source
 * is first requested.
 */
package com.seldarel.squadr.remote

import co.seldarel.squadr.data.interfaces.ActivityDataSource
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

import com.seldarel.squadr.remote.sources.ActivitySource
import com.seldarel.squadr.remote.sources.AuthSource
import com.seldarel.squadr.remote.sources.ChallengeSource
import com.seldarel.squadr.remote.sources.ChatSource
import com.seldarel.squadr.remote.sources.CourseSource
import com.seldarel.squadr.remote.sources.EnvironmentSource
import com.seldarel.squadr.remote.sources.NotificationSource
import com.seldarel.squadr.remote.sources.RankingSource
import com.seldarel.squadr.remote.sources.SocialWallSource
import com.seldarel.squadr.remote.sources.SportSource
import com.seldarel.squadr.remote.sources.TeamSource
import com.seldarel.squadr.remote.sources.TrackerSource
import com.seldarel.squadr.remote.sources.UserSource
import com.seldarel.squadr.remote.sources.WeatherSource

import org.koin.dsl.module

// Binds each data-layer source interface to its remote-backed implementation.
val remoteModule = module {
    // The type argument is the lookup key. Only the interface is registered, so asking Koin for
    // AuthSource itself would not match this definition.
    single<AuthDataSource> { AuthSource(get()) }
    single<EnvironmentDataSource> { EnvironmentSource(get()) }
    single<UserDataSource> { UserSource(get()) }
    single<TeamDataSource> { TeamSource(get()) }
    single<ActivityDataSource> { ActivitySource(get()) }
    single<SportDataSource> { SportSource(get()) }
    // The order of these lines does not matter. Koin builds each single on first request and then
    // gives every caller that same instance for the container's lifetime.
    single<RankingDataSource> { RankingSource(get()) }
    single<ChallengeDataSource> { ChallengeSource(get()) }
    single<ChatDataSource> { ChatSource(get()) }
    single<TrackerDataSource> { TrackerSource(get()) }
    single<NotificationDataSource> { NotificationSource(get()) }
    single<WeatherDataSource> { WeatherSource(get()) }
    single<SocialWallDataSource> { SocialWallSource(get()) }
    // A new source needs its own interface binding here, and its constructor's dependency must be
    // declared in some loaded module.
    single<CourseDataSource> { CourseSource(get()) }
}
