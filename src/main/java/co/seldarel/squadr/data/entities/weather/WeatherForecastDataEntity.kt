/*
 * The forecast is a list of hourly items that reuse the current-weather item type.
 */
package co.seldarel.squadr.data.entities.weather

data class WeatherForecastDataEntity(
    val hourly: List<WeatherCurrentItemDataEntity>,
)
