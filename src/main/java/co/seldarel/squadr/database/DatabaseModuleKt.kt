/*
 * Koin wiring for the local Room cache: one database singleton is built with Moshi-backed type
 * converters, the weather and air-quality DAOs are taken from that shared instance, and each DAO
 * is wrapped in a source exposed through a data-layer interface. Koin resolves these lazily, so a
 * dependency is created on first request and reused.
 */
package co.seldarel.squadr.database

import android.app.Application

import androidx.room.Room
import androidx.room.RoomDatabase

import co.seldarel.squadr.data.interfaces.AirQualityDatabaseSource
import co.seldarel.squadr.data.interfaces.WeatherDatabaseSource
import co.seldarel.squadr.database.converters.AirQualityItemsConverter
import co.seldarel.squadr.database.converters.WeatherCurrentItemsConverter
import co.seldarel.squadr.database.interfaces.AirQualityDAO
import co.seldarel.squadr.database.interfaces.WeatherDAO
import co.seldarel.squadr.database.sources.AirQualitySource
import co.seldarel.squadr.database.sources.SQDDatabase
import co.seldarel.squadr.database.sources.WeatherSource

import com.squareup.moshi.Moshi

import java.util.concurrent.Executors

import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module

private val databaseModule =
    module {
        // The inner get() needs a Moshi definition from another loaded module; without one,
        // resolution fails when the database is first requested.
        single { provideSQDDatabase(androidApplication(), get()) }
        single { provideWeatherDao(get()) }
        single { provideAirQualityDao(get()) }

        single { provideWeatherSource(get()) }
        single { provideAirQualitySource(get()) }
    }

/**
 * Exposes the private module so application startup can load it into Koin.
 */
fun getDatabaseModule() = databaseModule

private fun provideSQDDatabase(application: Application, moshi: Moshi): SQDDatabase {
    val weatherCurrentItemsConverter =
        WeatherCurrentItemsConverter(moshi)
    val airQualityCurrentItemsConverter = AirQualityItemsConverter(moshi)

    // Room uses these converter instances instead of creating its own, and the destructive
    // fallback drops and recreates tables when the schema version changes without a migration,
    // discarding cached rows.
    return Room
        .databaseBuilder(application, SQDDatabase::class.java, "weather-db")
        .addTypeConverter(weatherCurrentItemsConverter)
        .addTypeConverter(airQualityCurrentItemsConverter)
        .setQueryCallback(RoomDatabase.QueryCallback { sqlQuery, bindArgs -> Unit }, Executors.newSingleThreadExecutor())
        .fallbackToDestructiveMigration()
        .build()
}

private fun provideWeatherDao(database: SQDDatabase) = database.weatherDao()

private fun provideWeatherSource(dao: WeatherDAO): WeatherDatabaseSource = WeatherSource(dao)

private fun provideAirQualityDao(database: SQDDatabase) = database.airQualityDao()

private fun provideAirQualitySource(dao: AirQualityDAO): AirQualityDatabaseSource = AirQualitySource(dao)
