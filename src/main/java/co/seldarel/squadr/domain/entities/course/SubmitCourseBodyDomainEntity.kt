/*
 * Fields for submitting a course; all are non-null and held as mutable vars.
 */
package co.seldarel.squadr.domain.entities.course

data class SubmitCourseBodyDomainEntity(
    var id: String,
    var activityType: String,
    var difficulty: Int,
    var title: String,
    var description: String,
)
