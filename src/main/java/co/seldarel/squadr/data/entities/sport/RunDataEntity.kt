/*
 * Holds one run's id, time, distance and ordered list of location samples.
 */
package co.seldarel.squadr.data.entities.sport

data class RunDataEntity (
  var id: String,
  var time: Double,
  var distance: Double,
  var path: List<RunLocationDataEntity>
)
