/*
 * Serves the weather remote-source interface from JSON files bundled in the app's assets instead
 * of a network call, so the latitude, longitude and language arguments are accepted but never
 * read. Every method follows the same path: it reads an asset file as text, parses it with a Moshi
 * adapter for the expected entity class, and hands the possibly-null result to Utils.toResult.
 */
package co.seldarel.squadr.local.sources

import android.content.Context
import co.seldarel.squadr.common.readAssetText
import co.seldarel.squadr.local.Utils
import com.seldarel.squadr.remote.entities.weather.AirQualityRemoteEntity
import com.seldarel.squadr.remote.entities.weather.WeatherCurrentRemoteEntity
import com.seldarel.squadr.remote.entities.weather.WeatherForecastRemoteEntity
import com.seldarel.squadr.remote.interfaces.WeatherRemoteSource
import com.squareup.moshi.Moshi

/**
 * The Moshi instance must be able to build adapters for all three entity classes, and an adapter
 * is looked up on every call rather than kept in a field.
 */
class WeatherRoutes(private val context: Context, private val moshi: Moshi) :
    WeatherRemoteSource {
    override suspend fun getAirQuality(
        latitude: Double,
        longitude: Double
    ): Result<AirQualityRemoteEntity> {
        val fileContent = context.readAssetText("payloads/AirQualityCurrent.json")
        // fromJson returns null when the file holds a JSON null literal and throws on malformed
        // JSON. The throw happens before Utils.toResult is reached, so a bad payload leaves this
        // suspend call as an exception rather than inside the returned Result.
        val response =
            moshi.adapter(AirQualityRemoteEntity::class.java).fromJson(fileContent)
        return Utils.toResult(response)
    }

    override suspend fun getAirQualityForecast(
        latitude: Double,
        longitude: Double
    ): Result<AirQualityRemoteEntity> {
        val fileContent = context.readAssetText("payloads/AirQualityCurrent.json")
        val response =
            moshi.adapter(AirQualityRemoteEntity::class.java).fromJson(fileContent)
        return Utils.toResult(response)
    }

    override suspend fun getCurrentWeather(
        latitude: Double,
        longitude: Double,
        language: String
    ): Result<WeatherCurrentRemoteEntity> {
        val fileContent = context.readAssetText("payloads/WeatherCurrent.json")
        val response =
            moshi.adapter(WeatherCurrentRemoteEntity::class.java).fromJson(fileContent)
        return Utils.toResult(response)
    }

    override suspend fun getWeatherForecast(
        latitude: Double,
        longitude: Double,
        language: String
    ): Result<WeatherForecastRemoteEntity> {
        val fileContent = context.readAssetText("payloads/WeatherCurrent.json")
        val response =
            moshi.adapter(WeatherForecastRemoteEntity::class.java).fromJson(fileContent)
        return Utils.toResult(response)
    }

}
