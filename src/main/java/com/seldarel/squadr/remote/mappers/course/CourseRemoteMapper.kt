/*
 * Translates course types between layers: fetched courses map from remote to data, while search
 * and submit bodies map from data to their remote form.
 */
package com.seldarel.squadr.remote.mappers.course

import co.seldarel.squadr.data.entities.course.CourseDataEntity
import co.seldarel.squadr.data.entities.course.SearchCourseBodyDataEntity
import co.seldarel.squadr.data.entities.course.SubmitCourseBodyDataEntity
import com.seldarel.squadr.remote.entities.course.CourseRemoteEntity
import com.seldarel.squadr.remote.entities.course.SearchCourseBodyRemoteEntity
import com.seldarel.squadr.remote.entities.course.SubmitCourseBodyRemoteEntity

/**
 * Duration and distance are passed by name, so their position in the data constructor does not
 * matter.
 */
fun CourseRemoteEntity.toCourseDataEntity() =
    CourseDataEntity(coordinates, source, type, title, description, polyline, difficulty, duration = duration, distance = distance)

fun List<CourseRemoteEntity>.toCourseDataEntities() = map { it.toCourseDataEntity() }

/**
 * Each point pair becomes a two-element list in the same order, e.g. Pair(a, b) becomes [a, b].
 */
fun SearchCourseBodyDataEntity.toSearchCourseBodyRemoteEntity() =
    SearchCourseBodyRemoteEntity(points.map { listOf(it.first, it.second) }, difficulties, sources)

/**
 * Copies the five submit fields in order with no conversion.
 */
fun SubmitCourseBodyDataEntity.toSubmitCourseBodyRemoteEntity() =
    SubmitCourseBodyRemoteEntity(id, activityType, difficulty, title, description)
