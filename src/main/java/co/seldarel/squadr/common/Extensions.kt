/*
 * Small extension helpers used across the app: a unit check, a coroutine that repeats an action at
 * a fixed period, a dump of a named SharedPreferences file into a map, asset text loading, and
 * ISO-8601 parsing and formatting with Joda-Time. The functions are independent and share no
 * state.
 */
package co.seldarel.squadr.common

import android.content.Context
import co.seldarel.squadr.common.entities.DistanceUnits
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import org.joda.time.DateTime
import org.joda.time.format.ISODateTimeFormat

fun DistanceUnits.isImperial(): Boolean = this == DistanceUnits.IMPERIAL

fun CoroutineScope.launchPeriodicAsync(
    start: CoroutineStart = CoroutineStart.DEFAULT,
    period: Long,
    action: () -> Unit
): Deferred<Unit> = async(start = start) {
    // A zero or negative period runs the action once and then completes instead of looping.
    if (period <= 0L) {
        action()
    } else {
        // The action runs before each wait, so with period 1000 it runs at about 0, 1000 and 2000
        // ms, until the Deferred is cancelled.
        while (isActive) {
            action()
            delay(period)
        }
    }
}

fun String.getAllPreferences(applicationContext: Context): Map<String, Any> {
    val sharedPrefs = applicationContext.getSharedPreferences(this, Context.MODE_PRIVATE)
    // The receiver string is the preferences file name, and entries with null values are dropped.
    return sharedPrefs.all.keys.map {
        sharedPrefs.all[it]?.run {
            it to this
        }
    }.filterNotNull().toMap()
}

fun Context.readAssetText(fileName: String) = applicationContext.assets.open(fileName)
    .bufferedReader().use { it.readText() }

fun String.parseDateTime(): DateTime =
    ISODateTimeFormat.dateTimeParser().parseDateTime(this)

/**
 * Will output a string similar to 2017-02-08T16:23:15.000Z
 */
fun DateTime.formatDateTime(): String = toString(ISODateTimeFormat.dateTime())
