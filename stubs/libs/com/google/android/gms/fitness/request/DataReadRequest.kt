// Stand-in for com.google.android.gms:play-services-fitness (DataReadRequest): no registry serves the library.
package com.google.android.gms.fitness.request

import com.google.android.gms.fitness.data.DataType
import java.util.concurrent.TimeUnit

/**
 * A history read: the data types to aggregate, the time range and the bucket length.
 */
class DataReadRequest private constructor(
    val aggregatedDataTypes: List<DataType>,
    private val startTimeMillis: Long,
    private val endTimeMillis: Long,
    private val bucketDurationMillis: Long
) {
    fun getStartTime(timeUnit: TimeUnit): Long = timeUnit.convert(startTimeMillis, TimeUnit.MILLISECONDS)

    fun getEndTime(timeUnit: TimeUnit): Long = timeUnit.convert(endTimeMillis, TimeUnit.MILLISECONDS)

    fun getBucketDuration(timeUnit: TimeUnit): Long = timeUnit.convert(bucketDurationMillis, TimeUnit.MILLISECONDS)

    class Builder {
        private val aggregated = mutableListOf<DataType>()
        private var startTimeMillis = 0L
        private var endTimeMillis = 0L
        private var bucketDurationMillis = 0L

        fun aggregate(dataType: DataType): Builder {
            if (dataType !in aggregated) aggregated.add(dataType)
            return this
        }

        fun bucketByTime(duration: Int, timeUnit: TimeUnit): Builder {
            require(duration > 0) { "Bucket duration must be positive: $duration" }
            bucketDurationMillis = timeUnit.toMillis(duration.toLong())
            return this
        }

        fun setTimeRange(start: Long, end: Long, timeUnit: TimeUnit): Builder {
            startTimeMillis = timeUnit.toMillis(start)
            endTimeMillis = timeUnit.toMillis(end)
            return this
        }

        /**
         * Throws IllegalStateException without a data type or a valid time range.
         */
        fun build(): DataReadRequest {
            check(aggregated.isNotEmpty()) { "No data type to aggregate" }
            check(startTimeMillis > 0 && endTimeMillis > startTimeMillis) { "The time range is not set or ends before it starts" }
            return DataReadRequest(aggregated.toList(), startTimeMillis, endTimeMillis, bucketDurationMillis)
        }
    }
}
