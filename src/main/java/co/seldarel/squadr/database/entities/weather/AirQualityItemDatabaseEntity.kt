package co.seldarel.squadr.database.entities.weather

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class AirQualityItemDatabaseEntity(
    @PrimaryKey(autoGenerate = true) var airQualityItemId: Long = 0,
    val components: AirQualityComponentDatabaseEntity,
    val main: AirQualityAQIDatabaseEntity,
    var dt: Long,
)
