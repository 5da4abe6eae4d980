/*
 * Describes one course: coordinates, source and type are required, while title, description,
 * polyline, difficulty, duration and distance may be null.
 */
package co.seldarel.squadr.domain.entities.course

import co.seldarel.squadr.common.entities.SQDCourseSource

data class CourseDomainEntity(
    val coordinates: List<Double>,
    val source: SQDCourseSource,
    val type: String,
    val title: String?,
    val description: String?,
    val polyline: String?,
    val difficulty: Int?,
    val duration: Int?,
    val distance: Double?,
)
