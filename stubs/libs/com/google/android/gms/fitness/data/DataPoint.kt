// Stand-in for com.google.android.gms:play-services-fitness (DataPoint): no registry serves the library.
package com.google.android.gms.fitness.data

import java.util.concurrent.TimeUnit

/**
 * One reading over a time interval, kept in nanoseconds, with a value per field of its data type.
 */
class DataPoint(
    val dataSource: DataSource,
    val originalDataSource: DataSource,
    private val startTimeNanos: Long,
    private val endTimeNanos: Long,
    private val values: Map<Field, Value>
) {
    fun getStartTime(timeUnit: TimeUnit): Long = timeUnit.convert(startTimeNanos, TimeUnit.NANOSECONDS)

    fun getEndTime(timeUnit: TimeUnit): Long = timeUnit.convert(endTimeNanos, TimeUnit.NANOSECONDS)

    /**
     * Throws IllegalArgumentException for a field that is not in the data type.
     */
    fun getValue(field: Field): Value =
        requireNotNull(values[field]) { "No value for field $field in ${dataSource.dataType}" }
}
