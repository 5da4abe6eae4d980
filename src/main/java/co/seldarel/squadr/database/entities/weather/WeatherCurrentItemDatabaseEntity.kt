/*
 * Temperature and a list of weather entries at one timestamp. The list is stored as JSON by
 * WeatherItemsConverter.
 */
package co.seldarel.squadr.database.entities.weather

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class WeatherCurrentItemDatabaseEntity(
    @PrimaryKey(autoGenerate = true) var weatherCurrentItemId: Long = 0,
    var temperature: Double,
    var dt: Long,
    var weather: List<WeatherItemDatabaseEntity>
)
