/*
 * Wraps the air quality item list under the field name items.
 */
package co.seldarel.squadr.domain.entities.weather

data class AirQualityDomainEntity(
    val items: List<AirQualityItemDomainEntity>,
)
