/*
 * Pairs a components reading with a main entity and a non-null dt.
 */
package co.seldarel.squadr.domain.entities.weather

data class AirQualityItemDomainEntity(
    val components: AirQualityComponentDomainEntity,
    val main: AirQualityAQIDomainEntity,
    val dt: Long,
)
