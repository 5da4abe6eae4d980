/*
 * Room access to cached current weather and hourly forecasts, one table each. Callers insert a
 * snapshot, then read back the newest one that matches the same coordinates and language.
 */
package co.seldarel.squadr.database.interfaces

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.RewriteQueriesToDropUnusedColumns
import androidx.room.Transaction
import co.seldarel.squadr.database.entities.weather.WeatherCurrentDatabaseEntity
import co.seldarel.squadr.database.entities.weather.WeatherForecastDatabaseEntity

@Dao
internal interface WeatherDAO {
    /**
     * Returns the row id Room assigns. Several inserts for one place can coexist, so the finders
     * below order by cachedAt to pick the latest.
     */
    @Insert
    suspend fun insertWeatherCurrent(weather: WeatherCurrentDatabaseEntity): Long

    @Insert
    suspend fun insertWeatherForecast(weatherForecast: WeatherForecastDatabaseEntity): Long

    /**
     * Needs an exact match on lat, lon and lang. Returns null when nothing matches, otherwise the
     * newest row. findWeatherForecast follows the same rule.
     */
    @RewriteQueriesToDropUnusedColumns
    @Transaction
    @Query("SELECT * FROM WeatherCurrentDatabaseEntity WHERE lat = :latitude AND lon = :longitude AND lang = :language ORDER BY cachedAt DESC LIMIT 1")
    fun findWeatherCurrent(latitude: Double, longitude: Double, language: String): WeatherCurrentDatabaseEntity?

    @RewriteQueriesToDropUnusedColumns
    @Transaction
    @Query("SELECT * FROM WeatherForecastDatabaseEntity WHERE lat = :latitude AND lon = :longitude AND lang = :language ORDER BY cachedAt DESC LIMIT 1")
    fun findWeatherForecast(latitude: Double, longitude: Double, language: String): WeatherForecastDatabaseEntity?
}
