/*
 * Groups one GPS sport session's timing, distance, elevation statistics, step total, polyline
 * string, sampled path points, pauses and step counts recorded while the signal was lost.
 */
package co.seldarel.squadr.data.entities.sport

import org.joda.time.DateTime

data class SportGpsDataEntity(
  var startAt: DateTime,
  var endAt: DateTime?,
  var duration: Long,
  var distance: Int,
  var elevation: Int,
  var elevations: SportGpsElevationDataEntity,
  var totalStep: Int,
  val polyline: String,
  val path: List<SportGpsLocationDataEntity>,
  val pauses: List<SportGpsPauseDataEntity>,
  val stepsWhenGPSLost: List<SportGpsSignalLostDataEntity>
)
