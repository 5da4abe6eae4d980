/*
 * Maps weather icon code strings to day or night condition constants, each constant holding the
 * code it matches.
 */
package co.seldarel.squadr.common.entities

enum class SQDWeatherCondition(val value: String) {
    CLEAR_SKY_DAY("01d"),
    FEW_CLOUDS_DAY("02d"),
    SCATTERED_CLOUDS_DAY("03d"),
    BROKEN_CLOUDS_DAY("04d"),
    SHOWER_RAIN_DAY("09d"),
    RAIN_DAY("10d"),
    THUNDER_STORM_DAY("11d"),
    SNOW_DAY("13d"),
    MIST_DAY("50d"),
    CLEAR_SKY_NIGHT("01n"),
    FEW_CLOUDS_NIGHT("02n"),
    SCATTERED_CLOUDS_NIGHT("03n"),
    BROKEN_CLOUDS_NIGHT("04n"),
    SHOWER_RAIN_NIGHT("09n"),
    RAIN_NIGHT("10n"),
    THUNDER_STORM_NIGHT("11n"),
    SNOW_NIGHT("13n"),
    MIST_NIGHT("50n");

    companion object {
        /**
         * Lowercases the input before comparing, so "01D" gives CLEAR_SKY_DAY; a null or unmatched
         * code falls back to CLEAR_SKY_DAY instead of failing.
         */
        fun fromIconCode(newWeatherCondition: String?) = values().find {
            it.value == newWeatherCondition?.lowercase()
        } ?: CLEAR_SKY_DAY
    }
}
