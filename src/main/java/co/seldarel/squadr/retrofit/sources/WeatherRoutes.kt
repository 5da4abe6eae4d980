/*
 * Provides air quality and weather lookups by coordinates through WeatherRemoteSource. Each method
 * asks ServiceProvider for the weather service on every call, forwards its arguments, and lets
 * apiCall wrap the response into a Result.
 */
package co.seldarel.squadr.retrofit.sources

import co.seldarel.squadr.retrofit.services.BaseService
import co.seldarel.squadr.retrofit.services.ServiceProvider
import com.seldarel.squadr.remote.entities.weather.AirQualityRemoteEntity
import com.seldarel.squadr.remote.entities.weather.WeatherCurrentRemoteEntity
import com.seldarel.squadr.remote.entities.weather.WeatherForecastRemoteEntity
import com.seldarel.squadr.remote.interfaces.WeatherRemoteSource

class WeatherRoutes(private val serviceProvider: ServiceProvider) : BaseService(), WeatherRemoteSource {

    /**
     * lat and lon are forwarded unchanged, with no range check here.
     */
    override suspend fun getAirQuality(lat: Double, lon: Double): Result<AirQualityRemoteEntity> = apiCall {
        serviceProvider.getWeatherService().getAirQuality(lat, lon)
    }

    /**
     * The forecast comes back as the same AirQualityRemoteEntity type as the current reading, so
     * callers cannot tell the two apart by type.
     */
    override suspend fun getAirQualityForecast(lat: Double, lon: Double): Result<AirQualityRemoteEntity> = apiCall {
        serviceProvider.getWeatherService().getAirQualityForecast(lat, lon)
    }

    /**
     * language is passed by name, since it follows the service's defaulted appid parameter.
     * The string is forwarded unchecked.
     */
    override suspend fun getCurrentWeather(lat: Double, lon: Double, language: String): Result<WeatherCurrentRemoteEntity> = apiCall {
        serviceProvider.getWeatherService().getWeather(lat, lon, language = language)
    }

    override suspend fun getWeatherForecast(lat: Double, lon: Double, language: String): Result<WeatherForecastRemoteEntity> = apiCall {
        // language is passed by name here for the same reason as in getCurrentWeather.
        serviceProvider.getWeatherService().getWeatherForecast(lat, lon, language = language)
    }
}
