/*
 * Immutable course record with a flat Double coordinate list, source and type strings, and
 * nullable title, route and metrics.
 */
package co.seldarel.squadr.data.entities.course

data class CourseDataEntity(
    val coordinates: List<Double>,
    val source: String,
    val type: String,
    val title: String?,
    val description: String?,
    val polyline: String?,
    val difficulty: Int?,

    val duration: Int?,
    val distance: Double?,
)
