/*
 * Holds one air quality index value as a plain integer.
 */
package co.seldarel.squadr.data.entities.weather

data class AirQualityAQIDataEntity(
    val aqi: Int,
)
