/*
 * Builds each service interface on demand by passing its class to one of four builders.
 * ServiceFactory creates the app's own API services, while StravaNetwork, FitbitNetwork and
 * WeatherNetwork each create only their one matching service. There is no caching here: every
 * getter calls createService again, so whether instances are reused depends on those builders.
 */
package co.seldarel.squadr.retrofit.services

import co.seldarel.squadr.retrofit.network.FitbitNetwork
import co.seldarel.squadr.retrofit.network.ServiceFactory
import co.seldarel.squadr.retrofit.network.StravaNetwork
import co.seldarel.squadr.retrofit.network.WeatherNetwork
import co.seldarel.squadr.retrofit.services.tracker.FitbitService
import co.seldarel.squadr.retrofit.services.tracker.StravaService
import co.seldarel.squadr.retrofit.services.tracker.TrackerService

/**
 * The four builders are injected and only stored; this class does no network setup of its own.
 */
class ServiceProviderImpl(
    private val serviceFactory: ServiceFactory,
    private val stravaNetwork: StravaNetwork,
    private val fitbitNetwork: FitbitNetwork,
    private val weatherNetwork: WeatherNetwork): ServiceProvider {

    override fun getSportService(): SportService {
        return serviceFactory.createService(SportService::class.java)
    }

    override fun getAuthService(): AuthService {
        return serviceFactory.createService(AuthService::class.java)
    }

    override fun getCourseService(): CourseService {
        return serviceFactory.createService(CourseService::class.java)
    }

    /**
     * TrackerService comes from the main serviceFactory even though it sits in the tracker package
     * beside the Strava and Fitbit services.
     */
    override fun getTrackerService(): TrackerService {
        return serviceFactory.createService(TrackerService::class.java)
    }

    override fun getSocialWallService(): SocialWallService {
        return serviceFactory.createService(SocialWallService::class.java)
    }

    override fun getUserService(): UserService {
        return serviceFactory.createService(UserService::class.java)
    }

    override fun getNotificationService(): NotificationService {
        return serviceFactory.createService(NotificationService::class.java)
    }

    /**
     * Uses weatherNetwork instead of serviceFactory, so this service's requests go through
     * whatever configuration that object provides.
     */
    override fun getWeatherService(): WeatherService {
        return weatherNetwork.createService(WeatherService::class.java)
    }

    override fun getTeamService(): TeamService {
        return serviceFactory.createService(TeamService::class.java)
    }

    override fun getRankingService(): RankingService {
        return serviceFactory.createService(RankingService::class.java)
    }

    /**
     * Built by stravaNetwork, not the main factory.
     */
    override fun getStravaService(): StravaService {
        return stravaNetwork.createService(StravaService::class.java)
    }

    override fun getChatService(): ChatService {
        return serviceFactory.createService(ChatService::class.java)
    }

    override fun getChallengeService(): ChallengeService {
        return serviceFactory.createService(ChallengeService::class.java)
    }

    override fun getEnvironmentService(): EnvironmentService {
        return serviceFactory.createService(EnvironmentService::class.java)
    }

    /**
     * Built by fitbitNetwork, not the main factory.
     */
    override fun getFitbitService(): FitbitService {
        return fitbitNetwork.createService(FitbitService::class.java)
    }

    /**
     * Routed through the main factory like most other getters.
     */
    override fun getActivityService(): ActivityService {
        return serviceFactory.createService(ActivityService::class.java)
    }
}
