/*
 * Maps a weather condition to an icon resource from the icon pack passed in, so the same condition
 * can be drawn differently for each pack.
 */
package co.seldarel.squadr.presentation.utils

import co.seldarel.squadr.common.entities.SQDWeatherCondition
import co.seldarel.squadr.presentation.entities.iconPack.ISQDIconPack

object WeatherUtils {
    /**
     * Each night condition returns the icon of its day counterpart; for example, RAIN_NIGHT gives
     * iconPack.rainDay. The when has no else, so as an expression it must cover every
     * SQDWeatherCondition, and adding a constant requires a new branch here.
     */
    fun getConditionIconRes(iconPack: ISQDIconPack, condition: SQDWeatherCondition): Int {
        return when(condition) {
            SQDWeatherCondition.CLEAR_SKY_DAY,
            -> iconPack.clearSkyDay
            SQDWeatherCondition.CLEAR_SKY_NIGHT,
            -> iconPack.clearSkyDay
            SQDWeatherCondition.FEW_CLOUDS_DAY,
            -> iconPack.fewCloudsDay
            SQDWeatherCondition.FEW_CLOUDS_NIGHT,
            -> iconPack.fewCloudsDay
            SQDWeatherCondition.SCATTERED_CLOUDS_DAY,
            -> iconPack.scatteredCloudsDay
            SQDWeatherCondition.SCATTERED_CLOUDS_NIGHT,
            -> iconPack.scatteredCloudsDay
            SQDWeatherCondition.BROKEN_CLOUDS_DAY,
            -> iconPack.brokenCloudsDay
            SQDWeatherCondition.BROKEN_CLOUDS_NIGHT,
            -> iconPack.brokenCloudsDay
            SQDWeatherCondition.SHOWER_RAIN_DAY,
            -> iconPack.showerRainDay
            SQDWeatherCondition.SHOWER_RAIN_NIGHT,
            -> iconPack.showerRainDay
            SQDWeatherCondition.RAIN_DAY,
            -> iconPack.rainDay
            SQDWeatherCondition.RAIN_NIGHT,
            -> iconPack.rainDay
            SQDWeatherCondition.THUNDER_STORM_DAY,
            -> iconPack.thunderstormDay
            SQDWeatherCondition.THUNDER_STORM_NIGHT,
            -> iconPack.thunderstormDay
            SQDWeatherCondition.SNOW_DAY,
            -> iconPack.snowDay
            SQDWeatherCondition.SNOW_NIGHT,
            -> iconPack.snowDay
            SQDWeatherCondition.MIST_DAY,
            -> iconPack.mistDay
            SQDWeatherCondition.MIST_NIGHT,
            -> iconPack.mistDay
        }
    }
}
