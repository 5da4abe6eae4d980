/*
 * Holds the string identifiers for analytics events, one per constant in value. The string is what
 * identifies the event, and it does not always follow the constant's name, so look up value rather
 * than deriving it from the name.
 */
package co.seldarel.squadr.common.entities

enum class SQDAnalyticsEvent (val value: String) {
    /**
     * Account events: only the first three use bare values without a post_ or view-style prefix.
     */
    POST_LOGIN("login"),
    LOGOUT("logout"),
    POST_SIGN_UP("sign_up"),
    POST_FORGOT_PASSWORD("post_forgot_password"),
    POST_ONBOARDING_PHOTO("post_onboarding_photo"),
    DECLINE_ALERT_NOTIFICATION("decline_alert_notification"),
    ACCEPT_ALERT_NOTIFICATION("accept_alert_notification"),
    DECLINE_ALERT_LOCATION("decline_alert_location"),
    ACCEPT_ALERT_LOCATION("accept_alert_location"),
    LEAVE_TEAM("leave_team"),
    POST_EDIT_TEAM("post_edit_team"),
    POST_JOIN_TEAM("post_join_team"),
    POST_TEAM_PHOTO("post_team_photo"),
    POST_CHANGE_CAPTAIN("post_change_team_captain"),
    POST_EXCLUDE_TEAMMATE("post_exclude_teammate"),
    POST_TEAMMATE_BOOST("post_teammate_boost"),
    POST_CONVERSATION_MESSAGE("post_conversation_message"),
    POST_TEAM_CONVERSATION_MESSAGE("post_team_conversation_message"),
    /**
     * These values keep GPS in upper case inside otherwise lowercase strings; comparisons against
     * them are case-sensitive, so the exact casing matters.
     */
    START_GPS_ACTIVITY("start_GPS_activity"),
    PAUSE_GPS_ACTIVITY("pause_GPS_activity"),
    CREATE_GPS_ACTIVITY("create_GPS_activity"),
    CANCEL_GPS_ACTIVITY("cancel_GPS_activity"),
    EDIT_USER_INFORMATION("edit_user_information"),
    POST_USER_PHOTO("post_user_photo"),
    EDIT_VISIBILITY("edit_visibility"),
    EDIT_PASSWORD_EDIT("edit_password_edit"),
    POST_DELETE_ACCOUNT("post_delete_account"),
    EDIT_UNIT_SYSTEM("edit_unit_system"),
    EDIT_LOCALIZATION("edit_localization"),
    /**
     * The constant reads THIRD_PATH while its value reads third_part, like the removal event
     * below.
     */
    POST_THIRD_PATH_INTEGRATION("post_third_part_integration"),
    REMOVE_THIRD_PART_INTEGRATION("remove_third_part_integration"),
    OPEN_FAQ_LINK("open_FAQ_link"),
    OPEN_CGU_LINK("open_CGU_link"),
    OPEN_PRIVACY_LINK("open_privacy_link"),
    POST_QUIZ_ANSWER("post_quiz_answer"),
    /**
     * POST_SOCIAL_WALL sends post_social_wall_post, while POST_SOCIAL_WALL_POST sends
     * post_new_social_wall_post; the two are distinct events despite similar names.
     */
    POST_SOCIAL_WALL("post_social_wall_post"),
    POST_SOCIAL_WALL_POST("post_new_social_wall_post"),
    POST_SOCIAL_WALL_POST_COMMENT("post_new_social_wall_comment"),
    POST_SOCIAL_WALL_LIKE("post_social_wall_like"),
    POST_SOCIAL_WALL_UNLIKE("post_social_wall_unlike"),
    POST_SOCIAL_WALL_POST_COMMENT_LIKE("post_social_wall_comment_like"),
    POST_SOCIAL_WALL_POST_COMMENT_UNLIKE("post_social_wall_comment_unlike"),
    DELETE_SOCIAL_WALL_POST("delete_social_wall_post"),
    /**
     * Course and itinerary events cover filtering, opening details, and starting an itinerary in
     * this app or in another app.
     */
    POST_COURSE_FILTER("post_course_filter"),
    POST_COURSE_OPEN_DETAIL("post_course_open_detail"),
    POST_COURSE_OPEN_ITINERARY("post_course_open_itinerary"),
    POST_ITINERARY_START("post_itinerary_start"),
    POST_ITINERARY_START_OTHER_APP("post_itinerary_start_other_app")
}
