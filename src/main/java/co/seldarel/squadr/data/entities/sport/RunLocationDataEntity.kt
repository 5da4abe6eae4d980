/*
 * One sample on a run path: coordinates, altitude, distance, duration, speed, a numeric timestamp
 * and a path type string.
 */
package co.seldarel.squadr.data.entities.sport

data class RunLocationDataEntity(
  var latitude: Double,
  var longitude: Double,
  var altitude: Double,
  var distance: Double,
  var duration: Double,
  var speed: Double,
  var timestamp: Double,
  var pathType: String
)
