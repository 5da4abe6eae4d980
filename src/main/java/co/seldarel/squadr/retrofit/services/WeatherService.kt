/*
 * Declares weather and air-quality calls keyed by latitude and longitude. Every path starts with
 * "/", so Retrofit resolves it against the host of the base URL and drops any path the base URL
 * carries. The appid key, units and exclude list have defaults, so callers normally pass only
 * coordinates and, where required, language.
 */
package co.seldarel.squadr.retrofit.services

import com.seldarel.squadr.remote.entities.weather.AirQualityRemoteEntity
import com.seldarel.squadr.remote.entities.weather.WeatherCurrentRemoteEntity
import com.seldarel.squadr.remote.entities.weather.WeatherForecastRemoteEntity
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface WeatherService {
    /**
     * Differs from getWeather only in its exclude list, which drops "current" here and "hourly"
     * there, and in the response type it decodes. Language has no default but follows a defaulted
     * parameter, so a caller that skips key must pass language by name.
     */
    @GET("/data/2.5/onecall")
    suspend fun getWeatherForecast(
        @Query("lat") latitude: Double,
        @Query("lon") longitude: Double,
        @Query("appid") key: String = "YOUR_OPENWEATHERMAP_API_KEY",
        @Query("lang") language: String,
        @Query("units") units: String = "metric",
        @Query("exclude") exclude: String = "minutely,minutely,daily,alerts,current"
    ): Response<WeatherForecastRemoteEntity>

    @GET("/data/2.5/onecall")
    suspend fun getWeather(
        @Query("lat") latitude: Double,
        @Query("lon") longitude: Double,
        @Query("appid") key: String = "YOUR_OPENWEATHERMAP_API_KEY",
        @Query("lang") language: String,
        @Query("units") units: String = "metric",
        @Query("exclude") exclude: String = "minutely,minutely,daily,alerts,hourly"
    ): Response<WeatherCurrentRemoteEntity>

    /**
     * Forecast and current air quality take the same parameters and decode to the same entity
     * type; only the path differs.
     */
    @GET("/data/2.5/air_pollution/forecast")
    suspend fun getAirQualityForecast(
        @Query("lat") latitude: Double,
        @Query("lon") longitude: Double,
        @Query("appid") key: String = "YOUR_OPENWEATHERMAP_API_KEY"
    ): Response<AirQualityRemoteEntity>

    @GET("/data/2.5/air_pollution")
    suspend fun getAirQuality(
        @Query("lat") latitude: Double,
        @Query("lon") longitude: Double,
        @Query("appid") key: String = "YOUR_OPENWEATHERMAP_API_KEY"
    ): Response<AirQualityRemoteEntity>
}
