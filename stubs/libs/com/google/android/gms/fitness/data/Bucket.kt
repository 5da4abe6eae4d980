// Stand-in for com.google.android.gms:play-services-fitness (Bucket): no registry serves the library.
package com.google.android.gms.fitness.data

import java.util.concurrent.TimeUnit

/**
 * The aggregated data sets of one time interval of a bucketed read.
 */
class Bucket(
    private val startTimeMillis: Long,
    private val endTimeMillis: Long,
    val dataSets: List<DataSet>
) {
    fun getStartTime(timeUnit: TimeUnit): Long = timeUnit.convert(startTimeMillis, TimeUnit.MILLISECONDS)

    fun getEndTime(timeUnit: TimeUnit): Long = timeUnit.convert(endTimeMillis, TimeUnit.MILLISECONDS)
}
