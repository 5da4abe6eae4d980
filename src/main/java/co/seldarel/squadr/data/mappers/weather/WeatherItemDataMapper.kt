/*
 * Copies single weather entries, and lists of them, into domain form field by field.
 * WeatherCurrentDataMapper uses the list version for the weather list of each reading.
 */
package co.seldarel.squadr.data.mappers.weather

import co.seldarel.squadr.data.entities.weather.WeatherItemDataEntity
import co.seldarel.squadr.domain.entities.weather.WeatherItemDomainEntity

fun WeatherItemDataEntity.toItemDomain(): WeatherItemDomainEntity {
    return WeatherItemDomainEntity(
        temperature = temperature,
        dt = dt,
        description = description,
        icon = icon,
    )
}

fun List<WeatherItemDataEntity>.toItemDomainList(): List<WeatherItemDomainEntity> {
    return this.map { entity ->
        entity.toItemDomain()
    }
}
