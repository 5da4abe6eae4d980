/*
 * Data-layer activity record with a nullable image and its nested missions.
 */
package co.seldarel.squadr.data.entities.activity

data class ActivityDataEntity(
    val id: String,
    val type: String,
    val image: String?,
    val value: Int,
    val missions: List<MissionDataEntity>
)
