package co.seldarel.squadr.presentation

import android.util.Patterns
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The number with the locale's grouping and decimal separators, e.g. 1234.5 -> "1,234.5" (en). */
fun formatNumber(value: Number, locale: Locale): String = NumberFormat.getInstance(locale).format(value)

fun Int.formatNumber(locale: Locale): String = formatNumber(this, locale)

fun Double.formatNumber(locale: Locale): String = formatNumber(this, locale)

/** A rank as a locale-formatted number. */
fun formatRank(rank: Int, locale: Locale): String = formatNumber(rank, locale)

fun Int.formatWithLocale(locale: Locale): String = formatNumber(this, locale)

/** The value as a plain locale number, without grouping, e.g. 1500.0 -> "1500". */
fun Number.formatPlainValue(locale: Locale): String =
    NumberFormat.getInstance(locale).apply { isGroupingUsed = false }.format(this)

/** The date in the given SimpleDateFormat pattern and locale. */
fun Date.formatDate(pattern: String, locale: Locale): String = SimpleDateFormat(pattern, locale).format(this)

fun String.isValidEmail(): Boolean = Patterns.EMAIL_ADDRESS.matcher(this).matches()

/** At least 8 characters. */
fun String.isValidPassword(): Boolean = length >= 8

/** A speed in meters per second as kilometers per hour. */
fun toKilometersRate(speedMetersPerSecond: Double): Double = speedMetersPerSecond * 3.6

/** A speed in meters per second as miles per hour. */
fun toMilesRate(speedMetersPerSecond: Double): Double = speedMetersPerSecond * 3600 / 1609.344
