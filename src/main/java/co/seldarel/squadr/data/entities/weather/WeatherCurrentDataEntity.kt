/*
 * Wraps exactly one current-weather item, which cannot be null.
 */
package co.seldarel.squadr.data.entities.weather

data class WeatherCurrentDataEntity(
    val current: WeatherCurrentItemDataEntity,
)
