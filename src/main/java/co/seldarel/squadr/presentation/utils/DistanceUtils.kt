/*
 * Formats speed, pace and elapsed time for display, first converting meters per second with
 * toMilesRate or toKilometersRate. Zero or negative inputs produce fixed placeholder strings
 * instead of numbers.
 */
package co.seldarel.squadr.presentation.utils

import co.seldarel.squadr.presentation.toKilometersRate
import co.seldarel.squadr.presentation.toMilesRate

object DistanceUtils {

    fun formatSpeed(speedMetersPeerSeconds: Double, isMiles: Boolean): String {
        return if (speedMetersPeerSeconds > 0) {
            val speed: Double = if (isMiles) {
                toMilesRate(speedMetersPeerSeconds)
            } else {
                toKilometersRate(speedMetersPeerSeconds)
            }
            // String.format without a locale uses the default locale, so the decimal separator
            // follows the device.
            String.format("%.02f", speed)
        } else {
            "0"
        }
    }

    fun formatPace(
        distanceInMeters: Double,
        speedMetersPeerSeconds: Double,
        isMiles: Boolean
    ): String {
        return if (distanceInMeters > 0 && speedMetersPeerSeconds > 0) {
            val duration: Double = if (isMiles) {
                toMilesRate(speedMetersPeerSeconds)
            } else {
                toKilometersRate(speedMetersPeerSeconds)
            }

            // Pace is 60 divided by the converted rate, split into whole minutes and truncated
            // seconds: a rate of 8 gives 7.5, shown as 7'30".
            val minutes = (60 / duration).toInt()
            val seconds = ((60 / duration - minutes) * 60).toInt()
            String.format("%01d'%02d\"", minutes, seconds)
        } else {
            "-'-\""
        }
    }

    fun formatPaceFromDuration(
        distanceInMeters: Double,
        durationInSeconds: Int,
        isMiles: Boolean
    ): String {
        return if (distanceInMeters > 0 && durationInSeconds > 0) {
            // Average speed comes from distance over time, then the same pace arithmetic as
            // formatPace is applied.
            val speedMetersPeerSeconds = distanceInMeters / durationInSeconds
            val duration: Double = if (isMiles) {
                toMilesRate(speedMetersPeerSeconds)
            } else {
                toKilometersRate(speedMetersPeerSeconds)
            }

            val minutes = (60 / duration).toInt()
            val seconds = ((60 / duration - minutes) * 60).toInt()
            String.format("%01d'%02d\"", minutes, seconds)
        } else {
            "-'-\""
        }
    }

    fun formatDuration(seconds: Int): String {
        if (seconds == 0) {
            return "-:-"
        }

        // Example: 3725 s gives 1 h, 2 min and 5 s, formatted as 01:02:05; 125 s has no hours and
        // shows as 02:05.
        val hours = seconds / 3600
        val minutes = (seconds % 3600) / 60
        val secs = seconds % 60

        return if (hours == 0) {
            String.format("%02d:%02d", minutes, secs)
        } else {
            String.format("%02d:%02d:%02d", hours, minutes, secs)
        }
    }
}
