/*
 * Keeps positive and negative elevation totals beside the raw elevation readings.
 */
package co.seldarel.squadr.domain.entities.sport.run.gps

data class SportGpsElevationDomainEntity(
    var positiveCumulate: Double = 0.0,
    var negativeCumulate: Double = 0.0,
    val rawElevations: MutableList<Double> = mutableListOf(),
)
