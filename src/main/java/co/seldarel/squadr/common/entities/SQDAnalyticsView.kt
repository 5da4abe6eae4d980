/*
 * Holds the string identifiers for screens reported to analytics, one per constant in value.
 * Nearly every value begins with view_, and DEFAULT is the one constant whose value lacks that
 * prefix. Values do not always mirror constant names, so always read value rather than building it
 * from the name.
 */
package co.seldarel.squadr.common.entities

enum class SQDAnalyticsView (val value: String) {
    LAUNCH("view_launch"),
    LOGIN("view_login"),
    FORGOT_PASSWORD("view_forgot_password"),
    FORGOT_PASSWORD_SUCCESS("view_forgot_password_success"),
    BANNED("view_banned"),
    ONBOARDING_CODE("view_onboarding_code"),
    ONBOARDING_PROFILE("view_onboarding_profile"),
    ONBOARDING_PHOTO("view_onboarding_photo"),
    ONBOARDING_TEAM("view_onboarding_team"),
    /**
     * The value uses singular detail although the constant says DETAILS.
     */
    ONBOARDING_TEAM_DETAILS("view_onboarding_team_detail"),
    ONBOARDING_TEAM_CREATE("view_onboarding_team_create"),
    /**
     * The constant is spelled AUTHORISATION but its value is view_authorization.
     */
    AUTHORISATION("view_authorization"),
    ALERT_NOTIFICATION("view_alert_notification"),
    ALERT_LOCALIZATION("view_alert_localization"),
    TEAM("view_team"),
    TEAM_POINTS("view_team_points"),
    TEAM_EDIT("view_edit_team"),
    TEAM_CHANGE_CAPTAIN("view_change_team_captain"),
    TEAM_EXCLUDE_TEAMMATE("view_exclude_teammate"),
    USER("view_user"),
    /**
     * Word order differs from the constant here and on the next line: SEARCH_USER sends
     * view_user_search.
     */
    SEARCH_USER("view_user_search"),
    SEARCH_TEAM("view_team_search"),
    STATS_DETAILS("view_statistics"),
    RANKING_NOT_STARTED("view_ranking_not_started"),
    RANKING_SEASON("view_ranking_season"),
    RANKING_TOTAL("view_ranking_total"),
    RANKING_ENTITY_NOT_STARTED("view_ranking_entity_not_started"),
    RANKING_ENTITY_SEASON("view_ranking_entity_season"),
    RANKING_ENTITY_TOTAL("view_ranking_entity_total"),
    CONVERSATION("view_conversation"),
    CONVERSATION_DIRECT("view_direct_conversation"),
    CONVERSATION_TEAM("view_team_conversation"),
    CONVERSATION_BROADCAST("view_broadcast_conversation"),
    PERFORMANCE("view_performance"),
    ACTIVITY_DETAILS("view_activity_detail"),
    HOME("view_home"),
    GPS_ACTIVITY("view_GPS_activity"),
    SETTINGS("view_settings"),
    SETTINGS_USER_INFORMATION("view_user_information"),
    SETTINGS_VISIBILITY("view_visibility"),
    SETTINGS_PASSWORD_EDIT("view_password_edit"),
    SETTINGS_DELETE_ACCOUNT("view_delete_account"),
    SETTINGS_UNIT_SYSTEM("view_unit_system"),
    SETTINGS_LOCALIZATION("view_localization"),
    SETTINGS_THIRD_PART_INTEGRATION("view_third_part_integration"),
    SETTINGS_CONTACT_US("view_contact_us"),
    SETTINGS_RATING("view_rating"),
    QUIZ("view_quiz"),
    SOCIAL_WALL("view_social_wall"),
    SOCIAL_WALL_POST("view_new_social_wall_post"),
    SOCIAL_WALL_POST_COMMENT("view_new_social_wall_comment"),
    WEATHER("view_weather"),
    CHALLENGE_CURRENT("view_challenge_current"),
    CHALLENGE_OVER("view_challenge_over"),
    TUTO_BOOST("view_tuto_boost"),
    COURSE("view_course"),
    COURSE_FILTER("view_course_filter"),
    COURSE_DETAIL("view_course_detail"),
    ITINERARY_SEARCH("view_itinerary_search"),
    ITINERARY_DETAIL("view_itinerary_detail"),
    /**
     * DEFAULT sends the plain string default, without the view_ prefix.
     */
    DEFAULT("default");

    /**
     * The empty companion declares nothing itself; it gives a target for extension functions
     * called as SQDAnalyticsView.name().
     */
    companion object
}
