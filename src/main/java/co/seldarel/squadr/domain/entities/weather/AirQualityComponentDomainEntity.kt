/*
 * Groups eight nullable Double component values with a nullable Int api and Long dt.
 */
package co.seldarel.squadr.domain.entities.weather

data class AirQualityComponentDomainEntity(
    val api: Int?,
    val dt: Long?,
    val co: Double?,
    val no: Double?,
    val no2: Double?,
    val o3: Double?,
    val so2: Double?,
    val pm2_5: Double?,
    val pm10: Double?,
    val nh3: Double?,
)
