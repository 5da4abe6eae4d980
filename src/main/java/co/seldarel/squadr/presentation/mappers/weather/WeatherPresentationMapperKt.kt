/*
 * Builds the weather screen model from timed forecast items. Up to five sorted items after the
 * earliest become hourly entries, each with a label, an icon and a temperature. The item stamped
 * exactly at the current hour supplies the headline temperature, description and icon, with
 * fallbacks when no such item exists.
 */
package co.seldarel.squadr.presentation.mappers.weather

import android.icu.text.MeasureFormat
import android.icu.text.MeasureFormat.FormatWidth.SHORT
import android.icu.util.Measure
import android.icu.util.MeasureUnit
import co.seldarel.squadr.common.entities.SQDWeatherCondition
import co.seldarel.squadr.domain.entities.weather.WeatherForecastDomainEntity
import co.seldarel.squadr.presentation.R
import co.seldarel.squadr.presentation.entities.weather.WeatherForecastPresentationEntity
import co.seldarel.squadr.presentation.utils.ResourcesManager
import co.seldarel.squadr.presentation.utils.WeatherUtils
import org.joda.time.DateTime

fun WeatherForecastDomainEntity.toWeatherForecastPresentationEntity(
    resourcesManager: ResourcesManager
): WeatherForecastPresentationEntity {
    // Truncated to the hour so the exact-time match below can hit an item stamped on the hour.
    val localDate = DateTime.now().withMinuteOfHour(0).withSecondOfMinute(0).withMillisOfSecond(0)
    // Worked through: one item gives subList(1, 1), which is empty. Three items give indices 1 to
    // 2. Eight items give subList(1, 6), which is indices 1 to 5.
    val listLabelAndImageAndTemp = if (items.isNotEmpty()) {
        // Skips the first item and keeps at most five of the following ones
        val viewItems =
            items.sortedWith(compareBy { it.dt })
                .subList(1, (if (items.isEmpty() || items.size == 1) 0 else if (items.size > 5) 5 else items.size - 1) + 1)
        viewItems.map {
            // The temperature is truncated to an Int and formatted as a short-width Celsius
            // measure in the resource locale. The icon comes from the first weather entry's icon
            // code and the current icon pack.
            Triple(
                "${DateTime(it.dt * 1000).hourOfDay}h",
                WeatherUtils.getConditionIconRes(
                    resourcesManager.iconPack,
                    condition = SQDWeatherCondition.fromIconCode(it.weather[0].icon)
                ),
                MeasureFormat.getInstance(resourcesManager.locale, SHORT)
                    .format(Measure(it.temperature.toInt(), MeasureUnit.CELSIUS))
            )
        }
    } else emptyList()
    val weatherDescription: String
    val icon: Int
    val weatherForecast =
        items.find { DateTime(it.dt * 1000).isEqual(localDate) }
    // "0" is shown when no item matches the current hour.
    val temp = weatherForecast?.let {
        MeasureFormat.getInstance(resourcesManager.locale, SHORT)
            .format(Measure(it.temperature.toInt(), MeasureUnit.CELSIUS))
    } ?: "0"
    // The description falls back to an empty string when there is no matching item or it has no
    // weather entries.
    weatherDescription = weatherForecast?.weather?.firstOrNull()?.description ?: ""
    // The icon falls back to the unknown-type drawable when there is no current item.
    icon = weatherForecast?.let {
        WeatherUtils.getConditionIconRes(
            resourcesManager.iconPack,
            condition = SQDWeatherCondition.fromIconCode(it.weather[0].icon)
        )
    } ?: R.drawable.ic_type_unknown
    return WeatherForecastPresentationEntity(
        temp,
        weatherDescription,
        icon,
        listLabelAndImageAndTemp
    )
}
