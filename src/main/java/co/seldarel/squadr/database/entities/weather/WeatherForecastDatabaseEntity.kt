/*
 * Cached hourly forecast for one coordinate pair and language, with lat, lon and lang as column
 * names.
 */
package co.seldarel.squadr.database.entities.weather

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class WeatherForecastDatabaseEntity(
    @PrimaryKey(autoGenerate = true) var id: Long = 0,
    @ColumnInfo(name = "lat") var latitude: Double,
    @ColumnInfo(name = "lon") var longitude: Double,
    @ColumnInfo(name = "lang") var language: String,
    var hourly: List<WeatherCurrentItemDatabaseEntity>,
    var cachedAt: Long = System.currentTimeMillis()
)
