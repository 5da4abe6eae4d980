/*
 * Bundles display-ready values for the current air quality index with an index list of integer and
 * text pairs and the pollutant rows.
 */
package co.seldarel.squadr.presentation.entities.weather

data class AirQualityPresentationEntity(
    val currentAqiValue: String,
    val currentAqiShortText: String,
    val currentAqiPercent: Int,
    val currentAqiColor: Int,
    val currentAqiRecommendation: String,
    val aqiList: List<Pair<Int, String>>,
    val pollutants: List<AirQualityPollutantPresentationEntity>,
)
