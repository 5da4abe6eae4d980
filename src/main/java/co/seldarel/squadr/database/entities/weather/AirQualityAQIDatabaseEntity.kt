/*
 * Single air quality index value, embedded as the main part of each air-quality item.
 */
package co.seldarel.squadr.database.entities.weather

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class AirQualityAQIDatabaseEntity(
    @PrimaryKey(autoGenerate = true) var airQualityAQIId: Long = 0,
    val aqi: Int
)
