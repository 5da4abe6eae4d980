/*
 * Carries the current temperature, description and icon, plus hourly entries as triples.
 */
package co.seldarel.squadr.presentation.entities.weather

data class WeatherForecastPresentationEntity(
    val currentTemperature: String,
    val currentDescription: String,
    val currentIcon: Int,
    val weatherByHour: List<Triple<String, Int, String>>,
)
