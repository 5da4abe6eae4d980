/*
 * Lists features by string key; key casing varies, as in userCanCreateTeam and socialtag.
 */
package co.seldarel.squadr.common.entities

enum class SQDFeature (val value: String) {
    CAN_CREATE_TEAM("userCanCreateTeam"),
    CHAT("chat"),
    WEATHER("weather"),
    SOCIAL_WALL("socialWall"),
    BLOG("blog"),
    ITINERARY("itinerary"),
    COURSE("course"),
    SOCIAL_TAG("socialtag")
}
