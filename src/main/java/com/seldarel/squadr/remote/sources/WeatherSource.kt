/*
 * Adapts a remote weather source to the data layer: each call forwards its coordinates, and the
 * language where taken, to the remote, then converts a successful response into a data entity.
 */
package com.seldarel.squadr.remote.sources

import co.seldarel.squadr.data.entities.weather.AirQualityDataEntity
import co.seldarel.squadr.data.entities.weather.WeatherCurrentDataEntity
import co.seldarel.squadr.data.entities.weather.WeatherForecastDataEntity
import co.seldarel.squadr.data.interfaces.WeatherDataSource
import com.seldarel.squadr.remote.interfaces.WeatherRemoteSource
import com.seldarel.squadr.remote.mappers.weather.toAirQualityDataEntity
import com.seldarel.squadr.remote.mappers.weather.toWeatherCurrentDataEntity
import com.seldarel.squadr.remote.mappers.weather.toWeatherForecastDataEntity

class WeatherSource(
    private val remote: WeatherRemoteSource,
) : WeatherDataSource {

    override suspend fun refreshAirQuality(latitude: Double, longitude: Double): Result<AirQualityDataEntity> {
        // mapCatching turns an exception thrown by the mapper into a failed Result, and a failure
        // from the remote passes through unmapped, so conversion errors reach callers as failures
        // rather than throws.
        return remote.getAirQuality(latitude, longitude).mapCatching { it.toAirQualityDataEntity() }
    }

    override suspend fun fetchAirQuality(latitude: Double, longitude: Double): Result<AirQualityDataEntity> {
        // Reads the forecast call yet yields the same entity type as refreshAirQuality, since both
        // go through toAirQualityDataEntity.
        return remote.getAirQualityForecast(latitude, longitude).mapCatching { it.toAirQualityDataEntity() }
    }

    override suspend fun fetchCurrentWeather(
        latitude: Double,
        longitude: Double,
        language: String
    ): Result<WeatherCurrentDataEntity> {
        // The language is passed to the remote unchanged; it is not checked here.
        return remote.getCurrentWeather(latitude, longitude, language).mapCatching { it.toWeatherCurrentDataEntity() }
    }

    override suspend fun fetchWeatherForecast(
        latitude: Double,
        longitude: Double,
        language: String
    ): Result<WeatherForecastDataEntity> {
        return remote.getWeatherForecast(latitude, longitude, language).mapCatching { it.toWeatherForecastDataEntity() }
    }
}
