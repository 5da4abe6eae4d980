/*
 * Immutable course submission body in which every field is required and non-null.
 */
package co.seldarel.squadr.data.entities.course

data class SubmitCourseBodyDataEntity(
    val id: String,
    val activityType: String,
    val difficulty: Int,
    val title: String,
    val description: String,
)
