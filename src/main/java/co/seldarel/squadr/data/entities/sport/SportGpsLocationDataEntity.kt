/*
 * One GPS path point: coordinates, whole-number elevation and a Joda-Time timestamp.
 */
package co.seldarel.squadr.data.entities.sport

import org.joda.time.DateTime

data class SportGpsLocationDataEntity(
  val latitude: Double,
  val longitude: Double,
  val elevation: Int,
  val time: DateTime
)
