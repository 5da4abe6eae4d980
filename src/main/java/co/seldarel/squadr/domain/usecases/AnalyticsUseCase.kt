/*
 * Sends analytics through AnalyticsRepositorySource and tags each event with an optional content
 * type. A locale update is split into language and country codes before it reaches the repository.
 * Screen views are forwarded as they are. Each event is mapped to a content type whose raw value
 * travels with it, or to null when it has none.
 */
package co.seldarel.squadr.domain.usecases

import co.seldarel.squadr.common.entities.SQDAnalyticsContentType
import co.seldarel.squadr.common.entities.SQDAnalyticsEvent
import co.seldarel.squadr.common.entities.SQDAnalyticsView
import co.seldarel.squadr.domain.interfaces.AnalyticsRepositorySource
import java.util.Locale

class AnalyticsUseCase(private val analyticsRepository: AnalyticsRepositorySource) {

    /**
     * Passes the two locale parts separately, for example Locale.FRANCE gives language fr and
     * country FR.
     */
    fun updateLocale(locale: Locale) {
        analyticsRepository.setDeviceLocale(locale.language, locale.country)
    }

    fun trackEvent(event: SQDAnalyticsEvent) {
        // The when is used as a value with no else branch, so the compiler requires every
        // SQDAnalyticsEvent case to appear. Adding a case to SQDAnalyticsEvent breaks the build
        // until it is placed in one of the three groups below.
        val contentType = when (event) {
            // Every event in this group maps to null, so the repository receives no content type
            // for it.
            SQDAnalyticsEvent.POST_LOGIN,
            SQDAnalyticsEvent.LOGOUT,
            SQDAnalyticsEvent.POST_SIGN_UP,
            SQDAnalyticsEvent.POST_FORGOT_PASSWORD,
            SQDAnalyticsEvent.DECLINE_ALERT_NOTIFICATION,
            SQDAnalyticsEvent.ACCEPT_ALERT_NOTIFICATION,
            SQDAnalyticsEvent.DECLINE_ALERT_LOCATION,
            SQDAnalyticsEvent.ACCEPT_ALERT_LOCATION,
            SQDAnalyticsEvent.LEAVE_TEAM,
            SQDAnalyticsEvent.POST_EDIT_TEAM,
            SQDAnalyticsEvent.POST_JOIN_TEAM,
            SQDAnalyticsEvent.POST_CHANGE_CAPTAIN,
            SQDAnalyticsEvent.POST_EXCLUDE_TEAMMATE,
            SQDAnalyticsEvent.POST_TEAMMATE_BOOST,
            SQDAnalyticsEvent.POST_CONVERSATION_MESSAGE,
            SQDAnalyticsEvent.POST_TEAM_CONVERSATION_MESSAGE,
            SQDAnalyticsEvent.START_GPS_ACTIVITY,
            SQDAnalyticsEvent.PAUSE_GPS_ACTIVITY,
            SQDAnalyticsEvent.CREATE_GPS_ACTIVITY,
            SQDAnalyticsEvent.CANCEL_GPS_ACTIVITY,
            SQDAnalyticsEvent.EDIT_USER_INFORMATION,
            SQDAnalyticsEvent.EDIT_VISIBILITY,
            SQDAnalyticsEvent.EDIT_PASSWORD_EDIT,
            SQDAnalyticsEvent.POST_DELETE_ACCOUNT,
            SQDAnalyticsEvent.EDIT_UNIT_SYSTEM,
            SQDAnalyticsEvent.EDIT_LOCALIZATION,
            SQDAnalyticsEvent.POST_THIRD_PATH_INTEGRATION,
            SQDAnalyticsEvent.REMOVE_THIRD_PART_INTEGRATION,
            SQDAnalyticsEvent.OPEN_FAQ_LINK,
            SQDAnalyticsEvent.OPEN_CGU_LINK,
            SQDAnalyticsEvent.OPEN_PRIVACY_LINK,
            SQDAnalyticsEvent.POST_QUIZ_ANSWER          ->  null
            // Photo uploads are tagged IMAGE.
            SQDAnalyticsEvent.POST_ONBOARDING_PHOTO,
            SQDAnalyticsEvent.POST_TEAM_PHOTO,
            SQDAnalyticsEvent.POST_USER_PHOTO           ->  SQDAnalyticsContentType.IMAGE
            // Social wall, course and itinerary events are all tagged POST.
            SQDAnalyticsEvent.POST_SOCIAL_WALL,
            SQDAnalyticsEvent.POST_SOCIAL_WALL_POST,
            SQDAnalyticsEvent.POST_SOCIAL_WALL_POST_COMMENT,
            SQDAnalyticsEvent.POST_SOCIAL_WALL_LIKE,
            SQDAnalyticsEvent.POST_SOCIAL_WALL_UNLIKE,
            SQDAnalyticsEvent.POST_SOCIAL_WALL_POST_COMMENT_LIKE,
            SQDAnalyticsEvent.POST_SOCIAL_WALL_POST_COMMENT_UNLIKE,
            SQDAnalyticsEvent.DELETE_SOCIAL_WALL_POST,
            SQDAnalyticsEvent.POST_COURSE_FILTER,
            SQDAnalyticsEvent.POST_COURSE_OPEN_DETAIL,
            SQDAnalyticsEvent.POST_COURSE_OPEN_ITINERARY,
            SQDAnalyticsEvent.POST_ITINERARY_START,
            SQDAnalyticsEvent.POST_ITINERARY_START_OTHER_APP  ->  SQDAnalyticsContentType.POST
        }
        // contentType?.value sends a null argument for the untagged group; otherwise the type's
        // value is sent together with the event.
        return analyticsRepository.trackEvent(event, contentType?.value)
    }

    fun trackView(screen: SQDAnalyticsView) {
        return analyticsRepository.trackScreen(screen)
    }
}
