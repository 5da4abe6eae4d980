/*
 * Gives one access point for every Retrofit service interface the app uses. Callers depend on this
 * interface rather than on how each service is built, which ServiceProviderImpl decides.
 */
package co.seldarel.squadr.retrofit.services

import co.seldarel.squadr.retrofit.services.tracker.FitbitService
import co.seldarel.squadr.retrofit.services.tracker.StravaService
import co.seldarel.squadr.retrofit.services.tracker.TrackerService

interface ServiceProvider {

    fun getSportService(): SportService

    fun getAuthService(): AuthService

    fun getCourseService(): CourseService

    fun getTrackerService(): TrackerService

    fun getSocialWallService(): SocialWallService

    fun getUserService(): UserService

    fun getNotificationService(): NotificationService

    /**
     * The weather, Strava and Fitbit services are built from separate network objects in the
     * implementation; the rest come from the main service factory.
     */
    fun getWeatherService(): WeatherService

    fun getTeamService(): TeamService

    fun getRankingService(): RankingService

    fun getStravaService(): StravaService

    fun getChatService(): ChatService

    fun getChallengeService(): ChallengeService

    fun getEnvironmentService(): EnvironmentService

    fun getFitbitService(): FitbitService

    fun getActivityService(): ActivityService
}
