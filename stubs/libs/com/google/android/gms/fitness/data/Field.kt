// Stand-in for com.google.android.gms:play-services-fitness (Field): no registry serves the library.
package com.google.android.gms.fitness.data

/**
 * One named field of a data type, with the format of its values.
 */
class Field private constructor(val name: String, val format: Int) {

    override fun toString(): String = name

    companion object {
        const val FORMAT_INT32 = 1

        /** A number of steps. */
        @JvmField
        val FIELD_STEPS = Field("steps", FORMAT_INT32)
    }
}
