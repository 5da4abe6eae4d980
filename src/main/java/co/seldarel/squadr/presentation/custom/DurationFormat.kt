package co.seldarel.squadr.presentation.custom

import android.icu.text.MeasureFormat
import android.icu.util.Measure
import android.icu.util.MeasureUnit
import java.util.Locale
import kotlin.time.Duration

/**
 * Formats a duration as localized short units, from days down to smallestUnit, leaving out the
 * parts that are zero, e.g. 3725 s -> "1 hr, 2 min, 5 sec" (en). A zero duration gives "0" of
 * smallestUnit.
 */
class DurationFormat(private val locale: Locale) {

    enum class Unit(val measureUnit: MeasureUnit, val seconds: Long) {
        DAY(MeasureUnit.DAY, 86400),
        HOUR(MeasureUnit.HOUR, 3600),
        MINUTE(MeasureUnit.MINUTE, 60),
        SECOND(MeasureUnit.SECOND, 1)
    }

    fun format(duration: Duration, smallestUnit: Unit = Unit.SECOND): String {
        var remaining = duration.inWholeSeconds
        val measures = mutableListOf<Measure>()
        for (unit in Unit.values()) {
            val count = remaining / unit.seconds
            remaining %= unit.seconds
            if (count > 0) measures.add(Measure(count, unit.measureUnit))
            if (unit == smallestUnit) break
        }
        if (measures.isEmpty()) measures.add(Measure(0, smallestUnit.measureUnit))
        return MeasureFormat.getInstance(locale, MeasureFormat.FormatWidth.SHORT)
            .formatMeasures(*measures.toTypedArray())
    }
}
