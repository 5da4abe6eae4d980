/*
 * Wraps exactly one current-weather item, which cannot be null.
 */
package co.seldarel.squadr.domain.entities.weather

data class WeatherCurrentDomainEntity(
    val current: WeatherCurrentItemDomainEntity,
)
