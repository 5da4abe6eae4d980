/*
 * Temperature and dt may be null here, while description and icon must always be given.
 */
package co.seldarel.squadr.data.entities.weather

data class WeatherItemDataEntity(
    val temperature: Double?,
    val dt: Long?,
    val description: String,
    val icon: String
)
