/*
 * Holds one integer air quality index on the domain side.
 */
package co.seldarel.squadr.domain.entities.weather

data class AirQualityAQIDomainEntity(
    val aqi: Int,
)
