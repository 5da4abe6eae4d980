package co.seldarel.squadr.data.entities.weather

/**
 * Pairs the component readings with an AirQualityAQIDataEntity; none of these three fields is
 * nullable.
 */
data class AirQualityItemDataEntity(
    val components: AirQualityComponentDataEntity,
    val main: AirQualityAQIDataEntity,
    val dt: Long
)
