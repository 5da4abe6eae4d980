/*
 * Weather item whose temperature and dt may be null, unlike description and icon.
 */
package co.seldarel.squadr.domain.entities.weather

data class WeatherItemDomainEntity(
    val temperature: Double?,
    val dt: Long?,
    val description: String,
    val icon: String,
)
