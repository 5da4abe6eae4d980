/*
 * Room table row for one weather item; Room replaces the default weatherItemId of 0 with a
 * generated key on insert.
 */
package co.seldarel.squadr.database.entities.weather

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class WeatherItemDatabaseEntity(
    @PrimaryKey(autoGenerate = true)
    val weatherItemId: Long = 0,
    val temperature: Double?,
    val dt: Long?,
    val description: String,
    val icon: String,
)
