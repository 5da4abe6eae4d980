/*
 * Search input for courses: coordinate pairs plus difficulty and source filter lists.
 */
package co.seldarel.squadr.domain.entities.course

data class SearchCourseBodyDomainEntity(
    val points: List<Pair<Double, Double>>,
    val difficulties: List<Int>,
    val sources: List<String>,
)
