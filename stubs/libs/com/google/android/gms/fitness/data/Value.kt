// Stand-in for com.google.android.gms:play-services-fitness (Value): no registry serves the library.
package com.google.android.gms.fitness.data

/**
 * The value of one field of a data point.
 */
class Value(private val format: Int, private val intValue: Int = 0) {

    /**
     * Throws IllegalStateException when the field does not hold an integer.
     */
    fun asInt(): Int {
        check(format == Field.FORMAT_INT32) { "This value does not hold an integer" }
        return intValue
    }
}
