/*
 * Holds one pollutant's name, numeric reading and unit for display.
 */
package co.seldarel.squadr.presentation.entities.weather

data class AirQualityPollutantPresentationEntity(
    val name: String,
    val value: Double,
    val unit: String,
)
