/*
 * Holds a required temperature with a list of WeatherItemDataEntity values; no field is nullable.
 */
package co.seldarel.squadr.data.entities.weather

data class WeatherCurrentItemDataEntity(
    val temperature: Double,
    val dt: Long,
    val weather: List<WeatherItemDataEntity>,
)
