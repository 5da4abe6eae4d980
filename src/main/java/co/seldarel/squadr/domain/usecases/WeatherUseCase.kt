/*
 * Forwards air quality and weather requests for a latitude and longitude pair to the weather
 * repository and returns its flows unchanged, with no caching, validation or mapping here. Current
 * weather and forecast also take a language string, which is passed through as given.
 */
package co.seldarel.squadr.domain.usecases

import co.seldarel.squadr.domain.entities.weather.AirQualityDomainEntity
import co.seldarel.squadr.domain.entities.weather.WeatherCurrentDomainEntity
import co.seldarel.squadr.domain.entities.weather.WeatherForecastDomainEntity
import co.seldarel.squadr.domain.interfaces.WeatherRepositorySource

import kotlinx.coroutines.flow.Flow

class WeatherUseCase(private val weatherRepository: WeatherRepositorySource) {

    fun getAirQuality(
        latitude: Double,
        longitude: Double
    ): Flow<AirQualityDomainEntity> {
        return weatherRepository.getAirQuality(latitude, longitude)
    }

    /**
     * Takes the same coordinates as getAirQuality but asks the repository for the forecast values.
     */
    fun getAirQualityForecast(
        latitude: Double,
        longitude: Double
    ): Flow<AirQualityDomainEntity> {
        return weatherRepository.getAirQualityForecast(latitude, longitude)
    }

    //Get current weather
    fun getCurrentWeather(
        latitude: Double,
        longitude: Double,
        language: String
    ): Flow<WeatherCurrentDomainEntity> {
        return weatherRepository.getCurrentWeather(latitude, longitude, language)
    }

    fun getWeatherForecast(
        latitude: Double,
        longitude: Double,
        language: String
    ): Flow<WeatherForecastDomainEntity> {
        return weatherRepository.getWeatherForecast(latitude, longitude, language)
    }

}
