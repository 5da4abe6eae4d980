package co.seldarel.squadr.data.mappers.weather

import co.seldarel.squadr.data.entities.weather.AirQualityAQIDataEntity
import co.seldarel.squadr.data.entities.weather.AirQualityComponentDataEntity
import co.seldarel.squadr.data.entities.weather.AirQualityDataEntity
import co.seldarel.squadr.data.entities.weather.AirQualityItemDataEntity
import co.seldarel.squadr.domain.entities.weather.AirQualityAQIDomainEntity
import co.seldarel.squadr.domain.entities.weather.AirQualityComponentDomainEntity
import co.seldarel.squadr.domain.entities.weather.AirQualityDomainEntity
import co.seldarel.squadr.domain.entities.weather.AirQualityItemDomainEntity

fun AirQualityAQIDataEntity.toAqiDomain(): AirQualityAQIDomainEntity {
    return AirQualityAQIDomainEntity(
        aqi = aqi,
    )
}

/**
 * Every value passes through unchanged, with no unit conversion or rounding. The component
 * dt is kept separate from the item's dt.
 */
fun AirQualityComponentDataEntity.toComponentDomain(): AirQualityComponentDomainEntity {
    return AirQualityComponentDomainEntity(
        api = api,
        dt = dt,
        co = co,
        no = no,
        no2 = no2,
        o3 = o3,
        so2 = so2,
        pm2_5 = pm2_5,
        pm10 = pm10,
        nh3 = nh3,
    )
}

fun AirQualityDataEntity.toDomain(): AirQualityDomainEntity {
    return AirQualityDomainEntity(
        items = list.toItemDomainList(),
    )
}

fun AirQualityItemDataEntity.toItemDomain(): AirQualityItemDomainEntity {
    return AirQualityItemDomainEntity(
        components = components.toComponentDomain(),
        main = main.toAqiDomain(),
        dt = dt,
    )
}

/**
 * This shares its name with the list mapper for WeatherItemDataEntity in this package, and the
 * receiver's element type decides which one runs. An empty list gives an empty list.
 */
fun List<AirQualityItemDataEntity>.toItemDomainList(): List<AirQualityItemDomainEntity> {
    return this.map { entity ->
        entity.toItemDomain()
    }
}
