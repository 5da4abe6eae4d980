/*
 * Declares weather and air-quality lookups by latitude and longitude, each returning a Flow.
 */
package co.seldarel.squadr.domain.interfaces

import co.seldarel.squadr.domain.entities.weather.AirQualityDomainEntity
import co.seldarel.squadr.domain.entities.weather.WeatherCurrentDomainEntity
import co.seldarel.squadr.domain.entities.weather.WeatherForecastDomainEntity
import kotlinx.coroutines.flow.Flow

interface WeatherRepositorySource {
    /**
     * Forecast and current weather also take a language String; the air-quality calls do not.
     */
    fun getWeatherForecast(
        latitude: Double,
        longitude: Double,
        language: String
    ): Flow<WeatherForecastDomainEntity>
    fun getCurrentWeather(
        latitude: Double,
        longitude: Double,
        language: String
    ): Flow<WeatherCurrentDomainEntity>
    fun getAirQuality(latitude: Double, longitude: Double): Flow<AirQualityDomainEntity>
    /**
     * Emits the same AirQualityDomainEntity type as getAirQuality, so one consumer can handle
     * both.
     */
    fun getAirQualityForecast(latitude: Double, longitude: Double): Flow<AirQualityDomainEntity>
}
