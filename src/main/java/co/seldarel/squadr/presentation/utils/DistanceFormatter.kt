/*
 * Turns a distance in meters into a locale-formatted string, choosing metric or imperial from the
 * DistanceUnits value and then a sub-unit by size. formatDistance hands off to formatMetric or
 * formatImperial, and these pick one of the per-unit helpers. Every helper rounds to two decimals
 * with BigDecimal HALF_DOWN, passes the value to formatNumber with the caller's locale, and
 * appends a unit suffix only when withUnit is true. The object holds no state, so calls are
 * independent.
 */
package co.seldarel.squadr.presentation.utils

import co.seldarel.squadr.common.entities.DistanceUnits
import co.seldarel.squadr.presentation.formatNumber

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale
import kotlin.math.floor

object DistanceFormatter {

    fun formatDistance(
        distanceInMeters: Double,
        locale: Locale,
        units: DistanceUnits,
        withUnit: Boolean = true
    ): String {
        // Units other than IMPERIAL and METRIC yield the bare string "0", with no suffix even when
        // withUnit is true.
        return when (units) {
            DistanceUnits.IMPERIAL -> formatImperial(locale, distanceInMeters, withUnit)
            DistanceUnits.METRIC -> formatMetric(locale, distanceInMeters, withUnit)
            else -> "0"
        }
    }

    fun formatDistanceWithLocale(
        locale: Locale,
        distanceInMeters: Double,
        units: DistanceUnits,
        withUnit: Boolean = true
    ): String {
        return formatDistance(distanceInMeters, locale, units, withUnit)
    }

    private fun formatKilometers(locale: Locale, distanceInMeters: Double, withUnit: Boolean): String {
        val distance = distanceInMeters / 1000
        // BigDecimal(Double) keeps the exact binary value, so HALF_DOWN rounds that value rather
        // than the decimal literal; 1500 m becomes 1.5 before formatting.
        val formattedNumber = formatNumber(
            BigDecimal(distance).setScale(2, RoundingMode.HALF_DOWN).toDouble(), locale
        )
        return if (withUnit) "$formattedNumber km" else formattedNumber
    }

    private fun formatMiles(locale: Locale, distanceInMeters: Double, withUnit: Boolean): String {
        // Approximately 1609 meters per mile
        val distanceInMiles = distanceInMeters / 1609
        val formattedNumber = formatNumber(
            BigDecimal(distanceInMiles).setScale(2, RoundingMode.HALF_DOWN).toDouble(),
            locale
        )
        return if (withUnit) "$formattedNumber mi" else formattedNumber
    }

    private fun formatFeet(locale: Locale, distanceInFeet: Double, withUnit: Boolean): String {
        // Distances under 10 ft are floored to whole feet first, so the two-decimal scale adds
        // nothing: 6.56 ft becomes 6.
        val feet = floor(distanceInFeet)
        val formattedNumber = formatNumber(
            BigDecimal(feet).setScale(2, RoundingMode.HALF_DOWN).toDouble(),
            locale
        )
        return if (withUnit) "$formattedNumber ft" else formattedNumber
    }

    private fun formatRoundedFeet(locale: Locale, distanceInFeet: Double, withUnit: Boolean): String {
        val feet = roundToTens(distanceInFeet)
        val formattedNumber = formatNumber(
            BigDecimal(feet.toDouble()).setScale(2, RoundingMode.HALF_DOWN).toDouble(),
            locale
        )
        return if (withUnit) "$formattedNumber ft" else formattedNumber
    }

    private fun formatMeters(locale: Locale, distanceInMeters: Double, withUnit: Boolean): String {
        val formattedNumber = formatNumber(
            BigDecimal(distanceInMeters).setScale(2, RoundingMode.HALF_DOWN).toDouble(),
            locale
        )
        return if (withUnit) String.format(locale, "%s m", formattedNumber) else
            String.format(locale, "%s", formattedNumber)
    }

    private fun formatMetric(locale: Locale, distanceInMeters: Double, withUnit: Boolean): String {
        // The threshold tests the unrounded value, so 999.999 m stays in meters and rounds to
        // 1000.00 there.
        return if (distanceInMeters >= 1000) {
            formatKilometers(locale, distanceInMeters, withUnit)
        } else {
            formatMeters(locale, distanceInMeters, withUnit)
        }
    }

    private fun formatImperial(locale: Locale, distanceInMeters: Double, withUnit: Boolean): String {
        // Example: 100 m is 328.08 ft, which falls in the rounded-feet band and shows as 320 ft;
        // 1000 m is 3280.8 ft and goes to miles as 0.62.
        val distanceInFeet = distanceInMeters / 0.3048
        // Below a tenth of a mile (528 ft) the distance is shown in feet
        return if (distanceInFeet < 10) {
            formatFeet(locale, distanceInFeet, withUnit)
        } else if (distanceInFeet < 528) {
            formatRoundedFeet(locale, distanceInFeet, withUnit)
        } else {
            formatMiles(locale, distanceInMeters, withUnit)
        }
    }

    /**
     * Floors to the lower multiple of ten: 527.4 gives 520, and 9.9 would give 0.
     */
    private fun roundToTens(distance: Double): Int {
        return (floor(distance / 10).toInt()) * 10
    }
}
