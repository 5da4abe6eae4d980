/*
 * Stores and finds air quality by latitude, longitude and a forecast flag; the lookup is not
 * suspending and may return null.
 */
package co.seldarel.squadr.data.interfaces

import co.seldarel.squadr.data.entities.weather.AirQualityDataEntity

interface AirQualityDatabaseSource {
    fun findAirQuality(latitude: Double, longitude: Double, forecast: Boolean): AirQualityDataEntity?
    suspend fun saveAirQuality(
        airQuality: AirQualityDataEntity,
        latitude: Double,
        longitude: Double,
        forecast: Boolean
    ): Long
}
