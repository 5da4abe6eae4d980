/*
 * Declares the Room database that caches weather and air-quality rows, listing its eight entity
 * tables and the converters Room uses for column types it cannot store directly; Room generates
 * the concrete subclass, which hands out the two DAOs used by the weather and air-quality sources.
 */
package co.seldarel.squadr.database.sources

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import co.seldarel.squadr.database.converters.AirQualityItemsConverter
import co.seldarel.squadr.database.converters.WeatherCurrentItemsConverter
import co.seldarel.squadr.database.converters.WeatherItemsConverter
import co.seldarel.squadr.database.entities.weather.AirQualityAQIDatabaseEntity
import co.seldarel.squadr.database.entities.weather.AirQualityComponentDatabaseEntity
import co.seldarel.squadr.database.entities.weather.AirQualityDatabaseEntity
import co.seldarel.squadr.database.entities.weather.AirQualityItemDatabaseEntity
import co.seldarel.squadr.database.entities.weather.WeatherCurrentDatabaseEntity
import co.seldarel.squadr.database.entities.weather.WeatherCurrentItemDatabaseEntity
import co.seldarel.squadr.database.entities.weather.WeatherForecastDatabaseEntity
import co.seldarel.squadr.database.entities.weather.WeatherItemDatabaseEntity
import co.seldarel.squadr.database.interfaces.AirQualityDAO
import co.seldarel.squadr.database.interfaces.WeatherDAO

/**
 * Raising this version means Room must be given a migration or allowed a destructive fallback when
 * the database is built, or opening an older file fails; with exportSchema off no schema file is
 * written for migration tests.
 */
@Database(entities = [WeatherCurrentDatabaseEntity::class, WeatherForecastDatabaseEntity::class, WeatherCurrentItemDatabaseEntity::class, WeatherItemDatabaseEntity::class, AirQualityDatabaseEntity::class, AirQualityItemDatabaseEntity::class, AirQualityAQIDatabaseEntity::class, AirQualityComponentDatabaseEntity::class], version = 3, exportSchema = false)
@TypeConverters(WeatherCurrentItemsConverter::class, WeatherItemsConverter::class, AirQualityItemsConverter::class)
internal abstract class SQDDatabase: RoomDatabase() {
    abstract fun airQualityDao(): AirQualityDAO
    abstract fun weatherDao(): WeatherDAO
}
