package co.seldarel.squadr.database.entities.weather

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "weather_current")
data class WeatherCurrentDatabaseEntity(
    @PrimaryKey(autoGenerate = true) var id: Long = 0,
    var latitude: Double,
    var longitude: Double,
    var language: String,
    @Embedded var current: WeatherCurrentItemDatabaseEntity,
)
