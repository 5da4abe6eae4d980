/*
 * Adapts the weather DAO to the data layer's source interface for current weather and forecasts,
 * each keyed by latitude, longitude and language. Reads map the nullable DAO row to a data entity,
 * and writes map the entity back to a database row stamped with that key and return the DAO's Long
 * result.
 */
package co.seldarel.squadr.database.sources

import co.seldarel.squadr.data.entities.weather.WeatherCurrentDataEntity
import co.seldarel.squadr.data.entities.weather.WeatherForecastDataEntity
import co.seldarel.squadr.data.interfaces.WeatherDatabaseSource
import co.seldarel.squadr.database.interfaces.WeatherDAO
import co.seldarel.squadr.database.mappers.weather.toWeatherCurrentData
import co.seldarel.squadr.database.mappers.weather.toWeatherCurrentDatabase
import co.seldarel.squadr.database.mappers.weather.toWeatherForecastData
import co.seldarel.squadr.database.mappers.weather.toWeatherForecastDatabase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class WeatherSource(private val weatherDao: WeatherDAO): WeatherDatabaseSource {
    override fun getForecast(latitude: Double, longitude: Double, language: String): WeatherForecastDataEntity? =
        weatherDao.findWeatherForecast(latitude, longitude, language)?.let { it.toWeatherForecastData() }

    override fun getCurrentWeather(latitude: Double, longitude: Double, language: String): WeatherCurrentDataEntity? =
        weatherDao.findWeatherCurrent(latitude, longitude, language)?.let { it.toWeatherCurrentData() }

    override suspend fun saveForecast(weather: WeatherForecastDataEntity, latitude: Double, longitude: Double, language: String): Long =
        weatherDao.insertWeatherForecast(weatherForecast = weather.toWeatherForecastDatabase(latitude, longitude, language))

    override suspend fun saveCurrentWeather(weather: WeatherCurrentDataEntity, latitude: Double, longitude: Double, language: String): Long =
        weatherDao.insertWeatherCurrent(weather = weather.toWeatherCurrentDatabase(latitude, longitude, language))

    /**
     * Cold flow: the DAO lookup runs only when a collector collects, and again on each new
     * collection; it emits a single value, null when nothing is stored for the key, then
     * completes, so later inserts are not observed.
     */
    fun getWeatherFlow(latitude: Double, longitude: Double, language: String): Flow<WeatherCurrentDataEntity?> = flow {
        val weather = weatherDao.findWeatherCurrent(latitude, longitude, language)?.let { it.toWeatherCurrentData() }
        emit(weather)
    }
}
