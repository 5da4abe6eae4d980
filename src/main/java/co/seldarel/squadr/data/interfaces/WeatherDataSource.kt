/*
 * Declares suspend lookups for current weather, forecast and air quality at a point; being
 * suspend, each must be called from a coroutine, and the two air quality calls take only
 * coordinates, with no language.
 */
package co.seldarel.squadr.data.interfaces

import co.seldarel.squadr.data.entities.weather.AirQualityDataEntity
import co.seldarel.squadr.data.entities.weather.WeatherCurrentDataEntity
import co.seldarel.squadr.data.entities.weather.WeatherForecastDataEntity

/**
 * Remote weather lookups take coordinates, plus a language for weather text. Failures come back
 * inside Result.
 */
interface WeatherDataSource {

    suspend fun fetchCurrentWeather(
        latitude: Double,
        longitude: Double,
        language: String
    ): Result<WeatherCurrentDataEntity>

    suspend fun fetchWeatherForecast(
        latitude: Double,
        longitude: Double,
        language: String
    ): Result<WeatherForecastDataEntity>

    suspend fun fetchAirQuality(
        latitude: Double,
        longitude: Double
    ): Result<AirQualityDataEntity>

    /**
     * Same parameters and result type as fetchAirQuality; nothing in the interface itself tells
     * the two apart.
     */
    suspend fun refreshAirQuality(
        latitude: Double,
        longitude: Double
    ): Result<AirQualityDataEntity>
}
