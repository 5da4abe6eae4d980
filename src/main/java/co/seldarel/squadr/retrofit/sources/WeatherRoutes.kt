package co.seldarel.squadr.retrofit.sources

import co.seldarel.squadr.retrofit.services.BaseService
import co.seldarel.squadr.retrofit.services.ServiceProvider
import com.seldarel.squadr.remote.entities.weather.AirQualityRemoteEntity
import com.seldarel.squadr.remote.entities.weather.WeatherCurrentRemoteEntity
import com.seldarel.squadr.remote.entities.weather.WeatherForecastRemoteEntity
import com.seldarel.squadr.remote.interfaces.WeatherRemoteSource

/**
 * Each method forwards its arguments to the weather service and returns the outcome as a Result
 * through apiCall.
 */
class WeatherRoutes(private val serviceProvider: ServiceProvider) : BaseService(), WeatherRemoteSource {

    override suspend fun getAirQuality(lat: Double, lon: Double): Result<AirQualityRemoteEntity> = apiCall {
        serviceProvider.weatherService.getAirQuality(lat, lon)
    }

    override suspend fun getAirQualityForecast(lat: Double, lon: Double): Result<AirQualityRemoteEntity> = apiCall {
        serviceProvider.weatherService.getAirQualityForecast(lat, lon)
    }

    /**
     * units is passed by name, so it binds to the service's units parameter wherever that sits.
     * The string is forwarded unchecked.
     */
    override suspend fun getWeather(lat: Double, lon: Double, units: String): Result<WeatherCurrentRemoteEntity> = apiCall {
        serviceProvider.weatherService.getWeather(lat, lon, units = units)
    }

    override suspend fun getWeatherForecast(lat: Double, lon: Double, units: String): Result<WeatherForecastRemoteEntity> = apiCall {
        serviceProvider.weatherService.getWeatherForecast(lat, lon, units = units)
    }
}
