/*
 * Elevation statistics: global, average, min, max, positive and negative cumulative totals, plus
 * the raw elevation values.
 */
package co.seldarel.squadr.data.entities.sport

data class SportGpsElevationDataEntity(
  val global: Double,
  val average: Double,
  val min: Double,
  val max: Double,
  val positiveCumulate: Double,
  val negativeCumulate: Double,
  val rawElevations: List<Double>
)
