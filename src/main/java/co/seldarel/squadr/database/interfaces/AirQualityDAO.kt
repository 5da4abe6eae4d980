/*
 * Room access to cached air quality: one call stores a row, and the other reads back the newest
 * row for a given position and forecast flag.
 */
package co.seldarel.squadr.database.interfaces

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.RewriteQueriesToDropUnusedColumns
import androidx.room.Transaction
import co.seldarel.squadr.database.entities.weather.AirQualityDatabaseEntity

@Dao
internal interface AirQualityDAO {
    @Insert
    suspend fun insertAirQuality(airQuality: AirQualityDatabaseEntity): Long

    /**
     * Returns null when no row matches. Coordinates must be exactly equal, and if several rows
     * match, the one with the latest cachedAt wins.
     */
    @RewriteQueriesToDropUnusedColumns
    @Transaction
    @Query("SELECT * FROM AirQualityDatabaseEntity WHERE latitude = :latitude AND longitude = :longitude AND forecastRequest = :forecast ORDER BY cachedAt DESC LIMIT 1")
    fun findAirQuality(latitude: Double, longitude: Double, forecast: Boolean): AirQualityDatabaseEntity?
}
