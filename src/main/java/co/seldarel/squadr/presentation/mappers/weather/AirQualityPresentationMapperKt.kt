/*
 * Builds the air-quality screen model from a list of timed readings. Future readings become up to
 * five hourly chart points. The reading stamped exactly at the start of the current hour supplies
 * the status level, its colour, its recommendation and the pollutant list. When that reading is
 * missing, the status fields fall back to zero or empty strings and the pollutant list stays
 * empty.
 */
package co.seldarel.squadr.presentation.mappers.weather

import co.seldarel.squadr.domain.entities.weather.AirQualityDomainEntity
import co.seldarel.squadr.presentation.entities.weather.AirQualityPollutantPresentationEntity
import co.seldarel.squadr.presentation.entities.weather.AirQualityPresentationEntity
import co.seldarel.squadr.presentation.utils.ResourcesManager
import org.joda.time.DateTime

fun AirQualityDomainEntity.toAirQualityPresentationEntity(
    resourcesManager: ResourcesManager
): AirQualityPresentationEntity {
    // Truncates now to the whole hour, because the current reading is found by an exact time match
    // below.
    val localDate = DateTime.now().withMinuteOfHour(0).withSecondOfMinute(0).withMillisOfSecond(0)
    val listLabelAndValue = if (items.isNotEmpty()) {
        // dt is in seconds and is multiplied by 1000 for milliseconds. Only readings strictly
        // after the present moment are kept.
        val itemsForecast =
            items.filter { DateTime(it.dt * 1000).isAfterNow }
        // Sorted by time, then capped. With seven future readings the end index is 5, so five are
        // kept; with three readings all three are kept.
        val viewItems =
            itemsForecast.sortedWith(compareBy { it.dt })
                .subList(0, if (itemsForecast.size > 4) 5 else itemsForecast.size)
        // Each point pairs the AQI with an hour label. For example, a reading at 14:00 in the
        // default time zone becomes "14h".
        viewItems.map {
            Pair(
                it.main.aqi, "${DateTime(it.dt * 1000).hourOfDay}h"
            )
        }
    } else emptyList()
    // Null unless some reading's timestamp equals the truncated hour exactly.
    val airQuality =
        items.find { DateTime(it.dt * 1000).isEqual(localDate) }
    val pollutants = mutableListOf<AirQualityPollutantPresentationEntity>()
    val status = airQuality?.main
    val statusIndex: String
    val aqi: String
    val index: Int
    val color: Int
    val recommendation: String
    // Resource names are built from the AQI number. An AQI of 3 looks up the string and colour
    // named "aqi_level_3" and the string "aqi_recommendation_3".
    if (status != null) {
        statusIndex = status.aqi.toString()
        aqi = resourcesManager.getStringByName("aqi_level_${statusIndex}")
        index = status.aqi
        color = resourcesManager.getColorByName("aqi_level_${statusIndex}")
        recommendation =
            resourcesManager.getStringByName("aqi_recommendation_${statusIndex}")
    } else {
        // Without a current reading, index and colour are 0 and the texts are empty.
        index = 0
        color = 0
        statusIndex = ""
        aqi = ""
        recommendation = ""
    }
    val components = airQuality?.components
    // Each component is added only when present and nonzero. CO, NO, NO2, O3 and SO2 are labelled
    // "ppb", and PM 2.5, PM 10 and NH3 are labelled "ug/m3".
    components?.co?.toDouble()?.let {
        if (it != 0.0) pollutants.add(
            AirQualityPollutantPresentationEntity(
                "CO",
                it,
                "ppb"
            )
        )
    }
    components?.no?.toDouble()?.let {
        if (it != 0.0) pollutants.add(
            AirQualityPollutantPresentationEntity(
                "NO",
                it,
                "ppb"
            )
        )
    }
    components?.no2?.toDouble()?.let {
        if (it != 0.0) pollutants.add(
            AirQualityPollutantPresentationEntity(
                "NO 2",
                it,
                "ppb"
            )
        )
    }
    components?.o3?.toDouble()?.let {
        if (it != 0.0) pollutants.add(
            AirQualityPollutantPresentationEntity(
                "O 3",
                it,
                "ppb"
            )
        )
    }
    components?.so2?.toDouble()?.let {
        if (it != 0.0) pollutants.add(
            AirQualityPollutantPresentationEntity(
                "SO 2",
                it,
                "ppb"
            )
        )
    }
    components?.pm2_5?.toDouble()?.let {
        if (it != 0.0) pollutants.add(
            AirQualityPollutantPresentationEntity(
                "PM 2.5",
                it,
                "ug/m3"
            )
        )
    }
    components?.pm10?.toDouble()?.let {
        if (it != 0.0) pollutants.add(
            AirQualityPollutantPresentationEntity(
                "PM 10",
                it,
                "ug/m3"
            )
        )
    }
    components?.nh3?.toDouble()?.let {
        if (it != 0.0) pollutants.add(
            AirQualityPollutantPresentationEntity(
                "NH 3",
                it,
                "ug/m3"
            )
        )
    }
    // The ordering compares raw values regardless of each entry's unit label.
    if (pollutants.size > 1) pollutants.sortByDescending { it.value }
    return AirQualityPresentationEntity(
        statusIndex,
        aqi,
        index,
        color,
        recommendation,
        listLabelAndValue,
        pollutants
    )
}
