/*
 * Converts course data between the domain and data layers using top-level extension functions.
 * Search and submit request bodies go from domain to data, and course results come back from data
 * to domain. Every field is copied unchanged except a course's source, which is turned into an
 * SQDCourseSource.
 */
package co.seldarel.squadr.data.mappers.course

import co.seldarel.squadr.common.entities.SQDCourseSource
import co.seldarel.squadr.data.entities.course.CourseDataEntity
import co.seldarel.squadr.data.entities.course.SearchCourseBodyDataEntity
import co.seldarel.squadr.data.entities.course.SubmitCourseBodyDataEntity
import co.seldarel.squadr.domain.entities.course.CourseDomainEntity
import co.seldarel.squadr.domain.entities.course.SearchCourseBodyDomainEntity
import co.seldarel.squadr.domain.entities.course.SubmitCourseBodyDomainEntity

fun SearchCourseBodyDomainEntity.toSearchCourseBodyDataEntity(): SearchCourseBodyDataEntity {
    return SearchCourseBodyDataEntity(
        points = points,
        difficulties = difficulties,
        sources = sources
    )
}

fun SubmitCourseBodyDomainEntity.toSubmitCourseBodyDataEntity(): SubmitCourseBodyDataEntity {
    return SubmitCourseBodyDataEntity(
        id = id,
        activityType = activityType,
        difficulty = difficulty,
        title = title,
        description = description
    )
}

/**
 * Only the source field is converted, through SQDCourseSource.fromValue. Coordinates, polyline,
 * duration, distance and the other fields are copied unchanged.
 */
fun CourseDataEntity.toCourseDomainEntity(): CourseDomainEntity {
    return CourseDomainEntity(
        coordinates = coordinates,
        source = SQDCourseSource.fromValue(source),
        type = type,
        title = title,
        description = description,
        polyline = polyline,
        difficulty = difficulty,
        duration = duration,
        distance = distance
    )
}

/**
 * Keeps the input's order and size, so an empty list gives an empty list.
 */
fun List<CourseDataEntity>.toCourseDomainEntities(): List<CourseDomainEntity> {
    return map { it.toCourseDomainEntity() }
}
