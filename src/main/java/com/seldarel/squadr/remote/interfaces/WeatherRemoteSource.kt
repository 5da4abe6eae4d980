/*
 * Declares suspend calls for air quality, current weather, the weather forecast and the
 * air-quality forecast at a given latitude and longitude, each wrapped in a Result.
 */
package com.seldarel.squadr.remote.interfaces

import com.seldarel.squadr.remote.entities.weather.AirQualityRemoteEntity
import com.seldarel.squadr.remote.entities.weather.WeatherCurrentRemoteEntity
import com.seldarel.squadr.remote.entities.weather.WeatherForecastRemoteEntity

interface WeatherRemoteSource {

    suspend fun getAirQuality(latitude: Double, longitude: Double): Result<AirQualityRemoteEntity>

    /**
     * Only the two weather calls take a language string, and both air-quality calls return the
     * same AirQualityRemoteEntity type.
     */
    suspend fun getCurrentWeather(
        latitude: Double, longitude: Double, language: String
    ): Result<WeatherCurrentRemoteEntity>

    suspend fun getWeatherForecast(
        latitude: Double, longitude: Double, language: String
    ): Result<WeatherForecastRemoteEntity>

    suspend fun getAirQualityForecast(
        latitude: Double, longitude: Double
    ): Result<AirQualityRemoteEntity>
}
