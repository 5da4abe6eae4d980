/*
 * Builds the storable form of a recorded GPS activity from its domain entity, working out
 * elevation summary values from the raw elevation list and converting path, pauses and signal-lost
 * spans with their own mappers.
 */
package co.seldarel.squadr.data.mappers.sport.gps

import co.seldarel.squadr.data.entities.sport.SportGpsDataEntity
import co.seldarel.squadr.data.entities.sport.SportGpsElevationDataEntity
import co.seldarel.squadr.data.mappers.sport.gps.location.SportGpsLocationDataMapper
import co.seldarel.squadr.data.mappers.sport.gps.noSignal.SportGpsSignalLostDataMapper
import co.seldarel.squadr.data.mappers.sport.gps.pause.SportGpsPauseDataMapper
import co.seldarel.squadr.domain.entities.sport.run.gps.SportGpsDomainEntity

/**
 * Example: rawElevations [100, 120, 90, 110] gives global 110 - 100 = 10, min 90, max 120 and
 * average 30; an empty list gives zeros everywhere.
 */
fun SportGpsDomainEntity.toSportGpsDataEntity(): SportGpsDataEntity {
    val globalElevationEnd = elevation.rawElevations.lastOrNull() ?: 0.0
    val globalElevationStart = elevation.rawElevations.firstOrNull() ?: 0.0
    val globalElevationDiff = globalElevationEnd - globalElevationStart
    val minElevation = elevation.rawElevations.minOrNull() ?: 0.0
    val maxElevation = elevation.rawElevations.maxOrNull() ?: 0.0
    var elevationDiff = maxElevation - minElevation
    // Clamped so the stored span is never negative.
    elevationDiff = if (elevationDiff > 0) elevationDiff else 0.0
    // The average field holds the max minus min span, not a mean.
    val newElevation = SportGpsElevationDataEntity(
        global = globalElevationDiff,
        average = elevationDiff,
        min = minElevation,
        max = maxElevation,
        positiveCumulate = elevation.positiveCumulate,
        negativeCumulate = elevation.negativeCumulate,
        rawElevations = elevation.rawElevations
    )
    // distance and the span are truncated to Int, so 30.9 becomes 30.
    return SportGpsDataEntity(
        startAt = startAt,
        endAt = endAt,
        duration = duration,
        distance = distance.toInt(),
        elevation = newElevation.average.toInt(),
        elevations = newElevation,
        totalStep = this.totalStep,
        polyline = this.polyline,
        path = SportGpsLocationDataMapper().mapListToDataEntity(this.path),
        pauses = SportGpsPauseDataMapper().mapListToDataEntity(this.pauses),
        stepsWhenGPSLost = SportGpsSignalLostDataMapper().mapListToDataEntity(this.stepsWhenGPSLost)
    )
}
