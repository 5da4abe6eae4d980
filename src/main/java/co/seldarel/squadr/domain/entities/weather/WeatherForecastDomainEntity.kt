/*
 * The forecast is a list of items that reuse the current-weather item type.
 */
package co.seldarel.squadr.domain.entities.weather

data class WeatherForecastDomainEntity(
    val items: List<WeatherCurrentItemDomainEntity>,
)
