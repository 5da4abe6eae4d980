/*
 * Serves weather forecasts, current weather, current air quality and air-quality forecasts as cold
 * flows that run on the IO dispatcher. Each public method reads a last-update timestamp from the
 * preferences under its own key and, when it is missing or stale, stamps the current time and
 * fetches from the remote source. Otherwise it emits the cached entry, falling back to the remote
 * fetch on a cache miss. The remote helpers emit the mapped domain entity to the collector first
 * and then write the raw result to the matching database source.
 */
package co.seldarel.squadr.data.repositories

import co.seldarel.squadr.common.SQRPreferences
import co.seldarel.squadr.common.parseDateTime
import co.seldarel.squadr.data.interfaces.AirQualityDatabaseSource
import co.seldarel.squadr.data.interfaces.WeatherDataSource
import co.seldarel.squadr.data.interfaces.WeatherDatabaseSource
import co.seldarel.squadr.data.mappers.weather.toCurrentDomain
import co.seldarel.squadr.data.mappers.weather.toDomain
import co.seldarel.squadr.data.mappers.weather.toForecastDomain
import co.seldarel.squadr.domain.entities.weather.AirQualityDomainEntity
import co.seldarel.squadr.domain.entities.weather.WeatherCurrentDomainEntity
import co.seldarel.squadr.domain.entities.weather.WeatherForecastDomainEntity
import co.seldarel.squadr.domain.interfaces.WeatherRepositorySource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.joda.time.DateTime
import org.joda.time.Period
import org.joda.time.PeriodType

/**
 * The timestamps are kept per data kind, not per coordinate or language. A call for a new location
 * inside the window reads the cache for that location and reaches the remote only if that lookup
 * returns null.
 */
class WeatherRepository(
    private val weatherSource: WeatherDataSource,
    private val weatherCacheSource: WeatherDatabaseSource,
    private val airQualityCacheSource: AirQualityDatabaseSource,
    private val preferences: SQRPreferences
) : WeatherRepositorySource {

    override fun getWeatherForecast(latitude: Double, longitude: Double, language: String) = flow {
        val now = DateTime()
        val lastUpdate = preferences.getAll()["weather_forecast_last_update"] as? String
        // Period with PeriodType.hours() counts whole hours only, so the data is stale once at
        // least two hours have passed. For example, 1h59m gives 1, which is not above 1, so the
        // cache is used, while 2h00m gives 2, so the remote is fetched.
        if (lastUpdate == null || Period(lastUpdate.parseDateTime(), now, PeriodType.hours()).hours > 1) {
            // no or stale timestamp: record the update and pull new data
            preferences.put("weather_forecast_last_update", now.toString())
            // The timestamp is written before the fetch, so if this fetch throws, later calls
            // inside the window still go to the cache first.
            getWeatherForecastFromRemote(this, latitude, longitude, language)
            // The return ends the flow so the cache branch below does not also emit, which keeps
            // each collection to exactly one emission.
            return@flow
        }

        // else we try to pull from cache
        val cached = weatherCacheSource.getForecast(latitude, longitude, language)?.toForecastDomain()
        // A cache miss goes to the remote without touching the timestamp.
        cached?.let {
            emit(it)
        } ?: getWeatherForecastFromRemote(this, latitude, longitude, language)
    }.flowOn(Dispatchers.IO)

    /**
     * Same pattern as the forecast, but with the separate key and the current-weather cache and
     * mapper.
     */
    override fun getCurrentWeather(latitude: Double, longitude: Double, language: String) = flow {
        val now = DateTime()
        val lastUpdate = preferences.getAll()["weather_last_update"] as? String
        if (lastUpdate == null || Period(lastUpdate.parseDateTime(), now, PeriodType.hours()).hours > 1) {
            // no or stale timestamp: record the update and pull new data
            preferences.put("weather_last_update", now.toString())
            getWeatherFromRemote(this, latitude, longitude, language)
            return@flow
        }

        // else we try to pull from cache
        val cached = weatherCacheSource.getCurrentWeather(latitude, longitude, language)?.toCurrentDomain()
        cached?.let {
            emit(it)
        } ?: getWeatherFromRemote(this, latitude, longitude, language)
    }.flowOn(Dispatchers.IO)

    override fun getAirQuality(latitude: Double, longitude: Double) = flow {
        val now = DateTime()
        val lastUpdate = preferences.getAll()["air_quality_last_update"] as? String
        if (lastUpdate == null || Period(lastUpdate.parseDateTime(), now, PeriodType.hours()).hours > 1) {
            // no or stale timestamp: record the update and pull new data
            preferences.put("air_quality_last_update", now.toString())
            getAirQualityFromRemote(this, latitude, longitude)
            return@flow
        }

        // else we try to pull from cache
        val cached = airQualityCacheSource.findAirQuality(latitude, longitude, false)?.toDomain()
        cached?.let { emit(it) } ?: getAirQualityFromRemote(this, latitude, longitude)
    }.flowOn(Dispatchers.IO)

    override fun getAirQualityForecast(latitude: Double, longitude: Double) = flow {
        val now = DateTime()
        val lastUpdate = preferences.getAll()["air_quality_forecast_last_update"] as? String
        if (lastUpdate == null || Period(lastUpdate.parseDateTime(), now, PeriodType.hours()).hours > 1) {
            // no or stale timestamp: record the update and pull new data
            preferences.put("air_quality_forecast_last_update", now.toString())
            getAirQualityForecastFromRemote(this, latitude, longitude)
            return@flow
        }

        // else we try to pull from cache
        val cached = airQualityCacheSource.findAirQuality(latitude, longitude, true)?.toDomain()
        cached?.let { emit(it) } ?: getAirQualityForecastFromRemote(this, latitude, longitude)
    }.flowOn(Dispatchers.IO)

    /**
     * The FlowCollector is passed in explicitly because emit is called from outside the flow
     * builder's lambda.
     */
    private suspend fun getWeatherForecastFromRemote(
        flow: FlowCollector<WeatherForecastDomainEntity>,
        latitude: Double,
        longitude: Double,
        language: String
    ) {
        // getOrThrow rethrows a failed Result, so the exception propagates to the collector and
        // nothing is emitted or cached.
        val forecast = weatherSource.fetchWeatherForecast(latitude, longitude, language).getOrThrow()
        // The collector receives the data before the cache write runs.
        flow.emit(forecast.toForecastDomain())
        weatherCacheSource.saveForecast(forecast, latitude, longitude, language)
    }

    private suspend fun getWeatherFromRemote(
        flow: FlowCollector<WeatherCurrentDomainEntity>,
        latitude: Double,
        longitude: Double,
        language: String
    ) {
        val current = weatherSource.fetchCurrentWeather(latitude, longitude, language).getOrThrow()
        flow.emit(current.toCurrentDomain())
        weatherCacheSource.saveCurrentWeather(current, latitude, longitude, language)
    }

    private suspend fun getAirQualityForecastFromRemote(
        flow: FlowCollector<AirQualityDomainEntity>,
        latitude: Double,
        longitude: Double
    ) {
        val airQuality = weatherSource.fetchAirQuality(latitude, longitude).getOrThrow()
        flow.emit(airQuality.toDomain())
        airQualityCacheSource.saveAirQuality(airQuality, latitude, longitude, true)
    }

    private suspend fun getAirQualityFromRemote(flow: FlowCollector<AirQualityDomainEntity>, latitude: Double, longitude: Double) {
        // The current air-quality path calls refreshAirQuality, while the forecast path above
        // calls fetchAirQuality.
        val airQuality = weatherSource.refreshAirQuality(latitude, longitude).getOrThrow()
        flow.emit(airQuality.toDomain())
        airQualityCacheSource.saveAirQuality(airQuality, latitude, longitude, false)
    }

    companion object
}
