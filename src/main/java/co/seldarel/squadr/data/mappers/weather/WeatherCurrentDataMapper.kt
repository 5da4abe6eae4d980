/*
 * Builds domain weather objects for the current conditions and the hourly forecast from their data
 * entities. Both paths end in toCurrentItemDomain, so a current reading and each hourly entry
 * become the same domain item type. That item's weather list is mapped by the list mapper in
 * WeatherItemDataMapper.
 */
package co.seldarel.squadr.data.mappers.weather

import co.seldarel.squadr.data.entities.weather.WeatherCurrentDataEntity
import co.seldarel.squadr.data.entities.weather.WeatherCurrentItemDataEntity
import co.seldarel.squadr.data.entities.weather.WeatherForecastDataEntity
import co.seldarel.squadr.domain.entities.weather.WeatherCurrentDomainEntity
import co.seldarel.squadr.domain.entities.weather.WeatherCurrentItemDomainEntity
import co.seldarel.squadr.domain.entities.weather.WeatherForecastDomainEntity

fun WeatherCurrentDataEntity.toCurrentDomain(): WeatherCurrentDomainEntity {
    return WeatherCurrentDomainEntity(
        current = current.toCurrentItemDomain(),
    )
}

fun WeatherCurrentItemDataEntity.toCurrentItemDomain(): WeatherCurrentItemDomainEntity {
    return WeatherCurrentItemDomainEntity(
        temperature = temperature,
        dt = dt,
        weather = weather.toItemDomainList(),
    )
}

/**
 * The hourly list becomes the items list in the same order, one item per entry.
 */
fun WeatherForecastDataEntity.toForecastDomain(): WeatherForecastDomainEntity {
    return WeatherForecastDomainEntity(
        items = hourly.toCurrentItemDomainList(),
    )
}

fun List<WeatherCurrentItemDataEntity>.toCurrentItemDomainList(): List<WeatherCurrentItemDomainEntity> {
    return this.map { entity ->
        entity.toCurrentItemDomain()
    }
}
