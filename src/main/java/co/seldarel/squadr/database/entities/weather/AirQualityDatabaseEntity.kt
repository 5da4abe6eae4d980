/*
 * Cached air-quality response for one coordinate pair and request type.
 */
package co.seldarel.squadr.database.entities.weather

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class AirQualityDatabaseEntity(
    @PrimaryKey(autoGenerate = true) var id: Long = 0,
    var latitude: Double,
    var longitude: Double,
    @ColumnInfo(name = "forecastRequest") var forecast: Boolean,
    val list: List<AirQualityItemDatabaseEntity>,
    var cachedAt: Long = System.currentTimeMillis()
)
