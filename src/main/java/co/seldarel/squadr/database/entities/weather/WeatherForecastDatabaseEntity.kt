package co.seldarel.squadr.database.entities.weather

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "weather_forecast")
data class WeatherForecastDatabaseEntity(
    @PrimaryKey(autoGenerate = true) var id: Long = 0,
    var latitude: Double,
    var longitude: Double,
    var language: String,
    var hourly: List<WeatherCurrentItemDatabaseEntity>
)
