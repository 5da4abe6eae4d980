/*
 * Declares local storage for current weather and forecasts keyed by latitude, longitude and
 * language, so a read needs the same three values the matching save used.
 */
package co.seldarel.squadr.data.interfaces

import co.seldarel.squadr.data.entities.weather.WeatherCurrentDataEntity
import co.seldarel.squadr.data.entities.weather.WeatherForecastDataEntity

interface WeatherDatabaseSource {
    suspend fun saveCurrentWeather(
        weather: WeatherCurrentDataEntity,
        latitude: Double,
        longitude: Double,
        language: String
    ): Long

    /**
     * Not suspend, so it runs on the caller's thread; the nullable result means callers must
     * handle an absent entry.
     */
    fun getCurrentWeather(
        latitude: Double,
        longitude: Double,
        language: String
    ): WeatherCurrentDataEntity?

    suspend fun saveForecast(
        weather: WeatherForecastDataEntity,
        latitude: Double,
        longitude: Double,
        language: String
    ): Long

    fun getForecast(
        latitude: Double,
        longitude: Double,
        language: String
    ): WeatherForecastDataEntity?

}
