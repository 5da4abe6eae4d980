/*
 * Wraps the air quality items under the field name list.
 */
package co.seldarel.squadr.data.entities.weather

data class AirQualityDataEntity(
    val list: List<AirQualityItemDataEntity>,
)
