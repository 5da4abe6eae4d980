/*
 * Pollutant readings for one air-quality item, embedded into its parent. Every reading is
 * nullable, so missing values are stored as nulls rather than zeros.
 */
package co.seldarel.squadr.database.entities.weather

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class AirQualityComponentDatabaseEntity(
    @PrimaryKey(autoGenerate = true) var airQualityComponentId: Long = 0,
    val api: Int?,
    val date: Long?,
    val co: Double?,
    val no: Double?,
    val no2: Double?,
    val o3: Double?,
    val so2: Double?,
    val pm2_5: Double?,
    val pm10: Double?,
    val nh3: Double?,
)
