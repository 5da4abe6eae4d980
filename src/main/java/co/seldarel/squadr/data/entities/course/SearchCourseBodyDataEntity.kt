/*
 * Immutable course search body holding Double point pairs plus difficulty and source lists.
 */
package co.seldarel.squadr.data.entities.course

import kotlin.Pair

data class SearchCourseBodyDataEntity(
    val points: List<Pair<Double, Double>>,
    val difficulties: List<Int>,
    val sources: List<String>
)
