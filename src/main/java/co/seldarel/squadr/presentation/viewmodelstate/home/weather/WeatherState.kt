/*
 * Screen states the weather view model publishes: loading, a back-navigation request, a failure
 * carrying an SQDError, or success holding both air quality and forecast.
 */
package co.seldarel.squadr.presentation.viewmodelstate.home.weather

import co.seldarel.squadr.common.entities.SQDError
import co.seldarel.squadr.presentation.entities.weather.AirQualityPresentationEntity
import co.seldarel.squadr.presentation.entities.weather.WeatherForecastPresentationEntity

sealed class WeatherState {
    object Loading : WeatherState()
    object Back : WeatherState()
    class Error(val error: SQDError) : WeatherState()
    class Success(val airQuality: AirQualityPresentationEntity, val weather: WeatherForecastPresentationEntity) : WeatherState()
}
