// Stand-in for com.google.android.gms:play-services-fitness (DataType): no registry serves the library.
package com.google.android.gms.fitness.data

/**
 * A kind of fitness data, its fields and the OAuth scopes that read and write it.
 */
class DataType private constructor(
    val name: String,
    val fields: List<Field>,
    internal val readScope: String,
    internal val writeScope: String
) {
    override fun toString(): String = "DataType{$name$fields}"

    companion object {
        private const val ACTIVITY_READ = "https://www.googleapis.com/auth/fitness.activity.read"
        private const val ACTIVITY_WRITE = "https://www.googleapis.com/auth/fitness.activity.write"

        /** Steps taken since the previous reading. */
        @JvmField
        val TYPE_STEP_COUNT_DELTA = DataType(
            "com.google.step_count.delta", listOf(Field.FIELD_STEPS), ACTIVITY_READ, ACTIVITY_WRITE
        )

        /** The sum of the step deltas over a time interval. */
        @JvmField
        val AGGREGATE_STEP_COUNT_DELTA = DataType(
            "com.google.step_count.delta", listOf(Field.FIELD_STEPS), ACTIVITY_READ, ACTIVITY_WRITE
        )
    }
}
