/*
 * Names content kinds for analytics as lowercase strings.
 */
package co.seldarel.squadr.common.entities

enum class SQDAnalyticsContentType (val value: String) {
    IMAGE("image"),
    POST("post"),
    COMMENT("comment")
}
