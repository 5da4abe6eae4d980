/*
 * An interval without GPS signal and its step count; only steps is mutable.
 */
package co.seldarel.squadr.data.entities.sport

import org.joda.time.DateTime

data class SportGpsSignalLostDataEntity(
  val startAt: DateTime,
  val endAt: DateTime,
  var steps: Int
)
