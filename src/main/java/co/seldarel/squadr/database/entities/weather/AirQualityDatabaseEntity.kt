package co.seldarel.squadr.database.entities.weather

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "air_quality")
data class AirQualityDatabaseEntity(
    @PrimaryKey(autoGenerate = true) var id: Long = 0,
    var latitude: Double,
    var longitude: Double,
    var forecast: Boolean,
    val list: List<AirQualityItemDatabaseEntity>
)
