/*
 * Holds a required temperature and dt plus a list of weather items.
 */
package co.seldarel.squadr.domain.entities.weather

data class WeatherCurrentItemDomainEntity(
    val temperature: Double,
    val dt: Long,
    val weather: List<WeatherItemDomainEntity>,
)
