/*
 * Requests current weather and air quality for one location, pairs the two results, and posts a
 * condition icon resource with an air-quality message to the model's weather message.
 */
package co.seldarel.squadr.presentation.viewmodelstate.home

import co.seldarel.squadr.common.SQRLogger
import co.seldarel.squadr.common.entities.SQDWeatherCondition
import co.seldarel.squadr.presentation.collectFlow
import co.seldarel.squadr.presentation.utils.WeatherUtils
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.flow.zip

internal suspend fun loadHomeStateWeather(model: HomeStateViewModel, latLng: LatLng) {
    // zip pairs the Nth emission of each flow, so it emits only as many pairs as the shorter flow.
    // Only the weather call gets the locale as language.
    val flow =
        model.peekWeatherUseCase().getCurrentWeather(
            latitude = latLng.latitude,
            longitude = latLng.longitude,
            language = model.resourcesManager.locale.toString()
        ).zip(
            model.peekWeatherUseCase().getAirQuality(
                latitude = latLng.latitude,
                longitude = latLng.longitude
            )
        ) { weather, airQuality ->
            weather to airQuality
        }
    // onStart does nothing, and the error handler only logs, so nothing is posted on failure. If
    // there is no weather entry, a null icon code is passed to fromIconCode.
    flow.collectFlow(onStart = {}, onSuccess = { dataZip ->
        val weatherItem = dataZip.first.current.weather.firstOrNull()
        val conditionIconRes = WeatherUtils.getConditionIconRes(
            model.resourcesManager.iconPack,
            SQDWeatherCondition.fromIconCode(weatherItem?.icon)
        )
        val aqMessage =
            dataZip.second.items.firstOrNull()?.let {
                // The AQI value is built into a resource name, so aqi 3 looks up
                // aqi_title_level_3. With no items, the message is empty.
                model.resourcesManager.getStringByName("aqi_title_level_${it.main.aqi}")
            } ?: ""
        model.peekWeatherMessage().postValue(
            Pair(
                conditionIconRes,
                aqMessage
            )
        )
    }, onError = {
        SQRLogger.logThrowable(it)
    })
}
