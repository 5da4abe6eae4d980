/*
 * One pause interval within a session, bounded by Joda-Time start and end.
 */
package co.seldarel.squadr.data.entities.sport

import org.joda.time.DateTime

data class SportGpsPauseDataEntity(
  val startAt: DateTime,
  val endAt: DateTime
)
