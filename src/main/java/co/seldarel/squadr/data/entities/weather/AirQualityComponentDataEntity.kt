/*
 * Holds one set of air quality readings; every field is nullable, so any may be absent.
 */
package co.seldarel.squadr.data.entities.weather

data class AirQualityComponentDataEntity(
    val api: Int?,
    val dt: Long?,
    val co: Double?,
    val no: Double?,
    val no2: Double?,
    val o3: Double?,
    val so2: Double?,
    val pm2_5: Double?,
    val pm10: Double?,
    val nh3: Double?
)
