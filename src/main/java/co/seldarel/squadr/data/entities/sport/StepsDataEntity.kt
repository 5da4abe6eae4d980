/*
 * A step count paired with its start time, kept as a string.
 */
package co.seldarel.squadr.data.entities.sport

data class StepsDataEntity(
  val startTime: String,
  val steps: Int
)
