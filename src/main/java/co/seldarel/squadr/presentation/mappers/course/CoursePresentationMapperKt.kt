/*
 * Turns course domain entities into display-ready presentation entities. Coordinates become an
 * optional map position. The source picks both a logo drawable and a text looked up by name.
 * Distance, duration and difficulty become text through the resources manager's locale,
 * preferences and string lookup. The list form maps each element the same way with one shared
 * manager.
 */
package co.seldarel.squadr.presentation.mappers.course

import co.seldarel.squadr.common.entities.DistanceUnits
import co.seldarel.squadr.common.entities.SQDCourseSource
import co.seldarel.squadr.domain.entities.course.CourseDomainEntity
import co.seldarel.squadr.presentation.R
import co.seldarel.squadr.presentation.entities.course.CoursePresentationEntity
import co.seldarel.squadr.presentation.utils.DistanceFormatter
import co.seldarel.squadr.presentation.utils.DistanceUtils
import co.seldarel.squadr.presentation.utils.ResourcesManager

import com.google.android.gms.maps.model.LatLng

fun CourseDomainEntity.toPresentation(resourcesManager: ResourcesManager): CoursePresentationEntity {
    // At least two coordinates are needed, read as latitude then longitude; with zero or one the
    // location stays null.
    val location = if (coordinates.size > 1) {
        LatLng(coordinates[0].toDouble(), coordinates[1].toDouble())
    } else {
        null
    }

    // Any source other than the three listed falls back to the default drawable.
    val sourceLogo = when(source) {
        SQDCourseSource.FFC_ROUTE -> R.drawable.s
        SQDCourseSource.FFC_VTT -> R.drawable.t
        SQDCourseSource.FFVELO -> R.drawable.r
        else -> R.drawable.q
    }

    val sourceText = resourcesManager.getStringByName(source.value)

    val distanceUnits = DistanceUnits.fromPreferences(resourcesManager.preferences, resourcesManager.locale)

    val formattedDistance = distance?.let {
        DistanceFormatter.formatDistanceWithLocale(resourcesManager.locale, it, distanceUnits)}

    // The string resource name is built from the difficulty value, so difficulty 2 looks up
    // course_difficulty_2.
    val difficultyText = resourcesManager.getStringByName("course_difficulty_$difficulty")

    val formattedDuration = duration?.let { DistanceUtils.formatDuration(it.toInt()) }

    return CoursePresentationEntity(
            location,
            sourceLogo,
            sourceText,
            type, title,
            description,
            polyline,
            difficultyText,
            formattedDuration,
            formattedDistance
    )
}

fun List<CourseDomainEntity>.toPresentationList(resourcesManager: ResourcesManager): List<CoursePresentationEntity> = this.map { it.toPresentation(resourcesManager) }
