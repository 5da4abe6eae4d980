/*
 * One air-quality sample, with its pollutant and index fields embedded as flat columns. Inside
 * AirQualityDatabaseEntity it is serialized as JSON instead.
 */
package co.seldarel.squadr.database.entities.weather

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class AirQualityItemDatabaseEntity(
    @PrimaryKey(autoGenerate = true) var airQualityItemId: Long = 0,
    @Embedded val components: AirQualityComponentDatabaseEntity,
    @Embedded val main: AirQualityAQIDatabaseEntity,
    var dt: Long,
)
